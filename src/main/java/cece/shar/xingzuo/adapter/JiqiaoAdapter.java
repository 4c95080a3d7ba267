/*
 * Shows the title of each DataModel as a plain text row in item_text.
 */
package cece.shar.xingzuo.adapter;

import androidx.annotation.NonNull;

import cece.shar.xingzuo.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rclft.olai.oki.bosm.R;

/**
 * A list of article titles.
 */
public class JiqiaoAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public JiqiaoAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        // Only the title is shown. Tapping hands the full DataModel to the click listener set by
        // the caller.
        holder.setText(R.id.title, item.title);
    }
}

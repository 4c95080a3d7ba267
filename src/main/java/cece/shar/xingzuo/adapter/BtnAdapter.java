/*
 * Shows a list of BtnModel entries as plain title rows in item_text.
 */
package cece.shar.xingzuo.adapter;

import androidx.annotation.NonNull;

import cece.shar.xingzuo.entity.BtnModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import rclft.olai.oki.bosm.R;

public class BtnAdapter extends BaseQuickAdapter<BtnModel, BaseViewHolder> {

    public BtnAdapter(List<BtnModel> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BtnModel item) {
        // Only the title is bound. Taps are handled by whoever sets the adapter's click listener.
        holder.setText(R.id.title, item.title);
    }
}

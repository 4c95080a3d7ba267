/*
 * Shows pictures alone in item_article rows, loading each from the DataModel's content field.
 */
package cece.shar.xingzuo.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cece.shar.xingzuo.entity.DataModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rclft.olai.oki.bosm.R;

/**
 * Pictures, each loaded from its content address.
 */
public class ImageAdapter2 extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ImageAdapter2() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        Glide.with(getContext()).load(item.content).into((ImageView) holder.getView(R.id.img));
    }
}

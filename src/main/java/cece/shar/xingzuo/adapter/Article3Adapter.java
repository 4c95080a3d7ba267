/*
 * Binds each DataModel to the shared item_article row: the title text and the picture loaded by
 * Glide from img.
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
 * Articles with their picture and title.
 */
public class Article3Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public Article3Adapter() {
        // item_article is also the row of ImageAdapter2 and VideoAdapter, so its title and img ids
        // serve all three.
        super(R.layout.item_article);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.title, item.title);
        // The load runs asynchronously and is bound to the adapter's context.
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.img));
    }
}

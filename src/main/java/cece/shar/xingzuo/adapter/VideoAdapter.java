/*
 * Shows each VideoModel in an item_article row: the title as text and a picture Glide draws from
 * the video's url.
 */
package cece.shar.xingzuo.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cece.shar.xingzuo.entity.VideoModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import rclft.olai.oki.bosm.R;

/**
 * Videos with a frame of each and its title.
 */
public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter(List<VideoModel> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoModel item) {
        holder.setText(R.id.title, item.title);
        // Glide gets the same address that SimplePlayer plays, not a separate thumbnail.
        Glide.with(getContext()).load(item.url).into((ImageView) holder.getView(R.id.img));
    }
}

/*
 * Shows each ChatModel's des sentence in an item_chat row.
 */
package cece.shar.xingzuo.adapter;

import androidx.annotation.NonNull;

import cece.shar.xingzuo.entity.ChatModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rclft.olai.oki.bosm.R;

/**
 * Sentences, each with a copy view.
 */
public class ChatAdapter extends BaseQuickAdapter<ChatModel, BaseViewHolder> {

    public ChatAdapter() {
        super(R.layout.item_chat);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChatModel item) {
        // The des text fills the title view. No other field of ChatModel exists.
        holder.setText(R.id.title, item.des);
    }
}

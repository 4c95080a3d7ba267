/*
 * Shows strings in item_check rows and marks one position as checked: white text on a purple
 * background, with the rest dark grey on transparent.
 */
package cece.shar.xingzuo.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import rclft.olai.oki.bosm.R;

/**
 * Options of which one is checked, the first at start.
 */
public class CheckAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first option shows as checked before any selection.
     */
    private int checkedPosition = 0;

    public CheckAdapter(List<String> data) {
        super(R.layout.item_check, data);
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        // Redraws every row, so both the old and the new checked rows repaint.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // The position comes from looking the string up in the data, not from the holder, so equal
        // strings share the first one's position.
        boolean checked = getItemPosition(item) == checkedPosition;
        holder.setText(R.id.title, item)
                .setTextColor(R.id.title, checked ? Color.WHITE : Color.DKGRAY)
                .setBackgroundColor(R.id.title, checked ? Color.parseColor("#7E57C2") : Color.TRANSPARENT);
    }
}

/*
 * Sets Tab4Fragment's rv and flFeed fields from a root view by id, and clears them on unbind. The
 * constructor fails if either id is missing or has a different view type. unbind nulls the target
 * first, so a second call returns early.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rclft.olai.oki.bosm.R;

public class Tab4Fragment_ViewBinding implements Unbinder {
    private Tab4Fragment target;

    @UiThread
    public Tab4Fragment_ViewBinding(Tab4Fragment fragment, View root) {
        this.target = fragment;
        fragment.rv = Utils.findRequiredViewAsType(root, R.id.rv, "field 'rv'", RecyclerView.class);
        fragment.flFeed = Utils.findRequiredViewAsType(root, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Tab4Fragment fragment = this.target;
        if (fragment == null) {
            // Reached on a repeated unbind, after the fields were already cleared.
            return;
        }
        this.target = null;
        fragment.rv = null;
        fragment.flFeed = null;
    }
}

/*
 * Sets Tab2Fragment's list, flFeed and topBar fields from a root view by id, and clears them on
 * unbind. The constructor fails if any of the three ids is missing or has a different view type.
 * unbind nulls the target first, so it acts at most once.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import rclft.olai.oki.bosm.R;

public class Tab2Fragment_ViewBinding implements Unbinder {
    private Tab2Fragment target;

    @UiThread
    public Tab2Fragment_ViewBinding(Tab2Fragment fragment, View root) {
        this.target = fragment;
        fragment.list = Utils.findRequiredViewAsType(root, R.id.list, "field 'list'", RecyclerView.class);
        fragment.flFeed = Utils.findRequiredViewAsType(root, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        fragment.topBar = Utils.findRequiredViewAsType(root, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
        Tab2Fragment fragment = this.target;
        // A repeated unbind finds the target already null and changes nothing.
        if (fragment == null) {
            return;
        }
        this.target = null;
        fragment.list = null;
        fragment.flFeed = null;
        fragment.topBar = null;
    }
}

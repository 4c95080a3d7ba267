/*
 * Sets Tab3Fragment's two RecyclerViews for articles, the option list, the banner image and flFeed
 * from a root view by id, and clears them on unbind. The constructor fails if any of the five ids
 * is missing or has a different view type. unbind nulls the target before the fields, so only the
 * first call does anything. This binding must run before Tab3Fragment.initView uses these fields.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rclft.olai.oki.bosm.R;

public class Tab3Fragment_ViewBinding implements Unbinder {
    private Tab3Fragment target;

    @UiThread
    public Tab3Fragment_ViewBinding(Tab3Fragment fragment, View root) {
        this.target = fragment;
        fragment.checkList = Utils.findRequiredViewAsType(root, R.id.checkList, "field 'checkList'", RecyclerView.class);
        fragment.rv = Utils.findRequiredViewAsType(root, R.id.rv, "field 'rv'", RecyclerView.class);
        fragment.rv2 = Utils.findRequiredViewAsType(root, R.id.rv2, "field 'rv2'", RecyclerView.class);
        fragment.tab3Img = Utils.findRequiredViewAsType(root, R.id.tab3_img, "field 'tab3Img'", ImageView.class);
        fragment.flFeed = Utils.findRequiredViewAsType(root, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Tab3Fragment fragment = this.target;
        // A second unbind finds the target already null and returns without touching the fields.
        if (fragment == null) {
            return;
        }
        this.target = null;
        fragment.checkList = null;
        fragment.rv = null;
        fragment.rv2 = null;
        fragment.tab3Img = null;
        fragment.flFeed = null;
    }
}

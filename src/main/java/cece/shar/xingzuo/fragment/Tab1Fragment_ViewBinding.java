/*
 * Sets Tab1Fragment's two annotated view fields from a root view by id and clears them again on
 * unbind. The constructor fails if an id is missing or has a different view type. unbind nulls the
 * fields and the stored target; a second call finds the target null and returns early.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import rclft.olai.oki.bosm.R;

public class Tab1Fragment_ViewBinding implements Unbinder {
    private Tab1Fragment target;

    @UiThread
    public Tab1Fragment_ViewBinding(Tab1Fragment fragment, View root) {
        this.target = fragment;
        fragment.flFeed = Utils.findRequiredViewAsType(root, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        fragment.qibSearch = Utils.findRequiredViewAsType(root, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {
        Tab1Fragment fragment = this.target;
        if (fragment == null) {
            return;
        }
        // The target is cleared before the fields, so a repeated unbind stops at the null check
        // above.
        this.target = null;
        fragment.flFeed = null;
        fragment.qibSearch = null;
    }
}

/*
 * Fills Dz2Fragment's feed container, two lists and top bar from the inflated layout, and clears
 * them on unbind. findRequiredViewAsType throws if an id is missing or the view has another type;
 * the error message names the field.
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

public class Dz2Fragment_ViewBinding implements Unbinder {
    private Dz2Fragment target;

    @UiThread
    public Dz2Fragment_ViewBinding(Dz2Fragment target, View source) {
        this.target = target;
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.funList = Utils.findRequiredViewAsType(source, R.id.funList, "field 'funList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Dz2Fragment target = this.target;
        // A null target means unbind has already run, so a second call returns without touching
        // any fields.
        if (target == null) {
            return;
        }
        this.target = null;
        target.flFeed = null;
        target.rv = null;
        target.topBar = null;
        target.funList = null;
    }
}

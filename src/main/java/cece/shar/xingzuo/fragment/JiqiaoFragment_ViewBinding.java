/*
 * Fills JiqiaoFragment's list and top bar from the inflated layout and nulls them on unbind. A
 * missing id or wrong view type makes findRequiredViewAsType throw, naming the field in the
 * message.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import rclft.olai.oki.bosm.R;

public class JiqiaoFragment_ViewBinding implements Unbinder {
    private JiqiaoFragment target;

    @UiThread
    public JiqiaoFragment_ViewBinding(JiqiaoFragment target, View source) {
        this.target = target;
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
        JiqiaoFragment target = this.target;
        // A null target means unbind has already run, so later calls return early.
        if (target == null) {
            return;
        }
        this.target = null;
        target.rv1 = null;
        target.topBar = null;
    }
}

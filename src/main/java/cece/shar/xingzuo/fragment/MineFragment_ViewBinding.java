/*
 * Connects a MineFragment to its view tree. The constructor looks up four required views into the
 * fragment's fields and attaches one debounced listener per id in CLICK_IDS, each forwarding to
 * viewClick. unbind clears those fields and the target reference, so the fragment keeps no views
 * after its view is destroyed.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import rclft.olai.oki.bosm.R;

/**
 * Binds the fields and wires the seven clickable views to viewClick.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The seven ids whose clicks all go to viewClick. Adding an id here routes its clicks there as
     * well.
     */
    private static final int[] CLICK_IDS = {R.id.qib_user, R.id.qib_private, R.id.qib_advice, R.id.qib_close,
            R.id.qib_submit, R.id.tv_icp, R.id.qib_user_notice};
    /**
     * Cleared in unbind, so a later unbind can tell the binding was already released.
     */
    private MineFragment target;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted text names the field in that error.
        target.clAdvice = Utils.findRequiredViewAsType(source, R.id.clAdvice, "field 'clAdvice'", ConstraintLayout.class);
        target.etDes = Utils.findRequiredViewAsType(source, R.id.etDes, "field 'etDes'", EditText.class);
        target.qibUserNotice = Utils.findRequiredViewAsType(source, R.id.qib_user_notice, "field 'qibUserNotice'", ImageView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // All ids share one handler. Each listener passes the clicked view itself, so the handler
        // sees which one was tapped.
        for (int id : CLICK_IDS) {
            // DebouncingOnClickListener collapses rapid repeat clicks into one call to doClick.
            Utils.findRequiredView(source, id, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.viewClick(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Copied into a local before the field is cleared, so the fields below can still be
        // reached.
        MineFragment target = this.target;
        // A second unbind does nothing.
        if (target == null) {
            return;
        }
        this.target = null;
        // Clears only the four view fields. The click listeners stay attached to the old views.
        target.clAdvice = null;
        target.etDes = null;
        target.qibUserNotice = null;
        target.topBar = null;
    }
}

package cece.shar.xingzuo.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds it with ButterKnife and calls
 * initView(). onLazyLoad() and onFragmentShown() run each time the fragment is shown again: on
 * resume and when an ad closes.
 * Stand-in for the ad service: no ad network is linked, so showAd() counts its ad as closed at once
 * and feed ad placeholders stay empty.
 */
public abstract class AdFragment extends Fragment {
    protected Context context;
    protected Activity activity;
    private Unbinder unbinder;
    private QMUITipDialog tipDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // requireActivity cannot fail here, because the fragment is attached at this point.
        activity = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, so the annotated fields are already set when initView uses them.
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every resume, not once. Both hooks must tolerate repeated calls.
        onLazyLoad();
        onFragmentShown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the fragment's references to the destroyed view tree. Bound fields must not be
        // used between here and the next onCreateView.
        unbinder.unbind();
    }

    protected void onLazyLoad() {
    }

    protected void onFragmentShown() {
    }

    /**
     * Calls the same hooks as onResume, at once and without waiting.
     */
    protected void showAd() {
        onLazyLoad();
        onFragmentShown();
    }

    protected void showFeedAd(FrameLayout container) {
    }

    protected void showTip(View view, String tip) {
        // Replaces the previous tipDialog reference, so hideLoading only reaches the most recent
        // tip.
        tipDialog = new QMUITipDialog.Builder(context).setTipWord(tip).create();
        tipDialog.show();
        // Posted on the view, so the dismissal runs on the main thread 1500 ms later.
        view.postDelayed(this::hideLoading, 1500);
    }

    protected void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    protected void hideLoading() {
        // Does nothing when no tip was ever shown or it has already closed.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }
}

/*
 * Gives every screen one creation order. The layout is set from getLayoutId, ButterKnife binds its
 * fields, and then initView runs, so subclasses only supply a layout id and their setup.
 */
package cece.shar.xingzuo.ad;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets getLayoutId(), binds it with ButterKnife and calls initView().
 * Stand-in for the ad service: no ad network is linked, so feed ad placeholders stay empty.
 */
public abstract class AdActivity extends AppCompatActivity {
    protected Activity activity;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for subclasses that need the Activity type, for example inside listeners.
        activity = this;
        // Must come before bind and initView. Both look views up in this content, and lookups
        // before it find nothing.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    protected void loadFeedAd(FrameLayout container) {
    }
}

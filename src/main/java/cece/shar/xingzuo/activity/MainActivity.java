/*
 * Hosts the app's tabs in a ViewPager bound to a QMUI tab bar. On every creation it first hands
 * the privacy dialog this activity as listener. It then wires a FragmentPagerAdapter over fixed
 * arrays of fragments and titles. Declining consent closes the activity; agreeing changes nothing.
 */
package cece.shar.xingzuo.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cece.shar.xingzuo.ad.AdActivity;
import cece.shar.xingzuo.fragment.DemoFragment;
import cece.shar.xingzuo.fragment.HomeFragment;
import cece.shar.xingzuo.fragment.JiqiaoFragment;
import cece.shar.xingzuo.fragment.MineFragment;
import cece.shar.xingzuo.fragment.Tab1Fragment;
import cece.shar.xingzuo.fragment.Tab2Fragment;
import cece.shar.xingzuo.fragment.Tab3Fragment;
import cece.shar.xingzuo.fragment.Tab4Fragment;
import cece.shar.xingzuo.view.PrivacyDialog;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import rclft.olai.oki.bosm.R;

/**
 * The launcher: asks for privacy consent on first launch and shows the eight tabs, only the shown
 * one resumed.
 */
public class MainActivity extends AdActivity implements PrivacyDialog.PrivacyDialogListener {
    /**
     * Created once per activity instance. The array index is the page position, so the tab order
     * is this order.
     */
    private final Fragment[] fragments = {new HomeFragment(), new Tab1Fragment(), new Tab2Fragment(), new Tab3Fragment(),
            new Tab4Fragment(), new JiqiaoFragment(), new DemoFragment(), new MineFragment()};
    /**
     * Must keep the same length and order as fragments, because getPageTitle indexes this array
     * with the same position.
     */
    private final String[] titles = {"首页", "配对", "娱乐", "星球", "视频", "技巧", "媒体", "我的"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The dialog is requested before the pager is built, so the tabs load behind it while it
        // is open.
        PrivacyDialog.showIfFirstLaunch(this, this);
        ViewPager pager = findViewById(R.id.pager);
        // With this behaviour only the current page's fragment reaches onResume. AdFragment hooks
        // its lazy loading to onResume, so a tab loads only when it is shown.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when the manager has no fragment tagged for
                // the position, so the prebuilt instance is used at most once per position.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        QMUITabSegment tabs = findViewById(R.id.tabs);
        // The bar reads its tab labels from getPageTitle and follows page changes in both
        // directions.
        tabs.setupWithViewPager(pager);
    }

    @Override
    public void onAgree() {
    }

    @Override
    public void onDisagree() {
        // Closing the launcher ends the app's visible UI.
        finish();
    }
}

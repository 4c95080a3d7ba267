/*
 * Base of the app's Robolectric tests. It launches MainActivity through a full lifecycle, drives
 * the main looper, switches pager pages and finds their fragments. It also reads started intents,
 * clicks list rows and searches view trees for text. launch() or start() must run first, because
 * tab() uses the controller they set.
 */
package cece.shar.xingzuo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cece.shar.xingzuo.activity.MainActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import rclft.olai.oki.bosm.R;

/**
 * Starts the app as a person would, from MainActivity, and reads what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Set by launch and reused by tab and by subclasses for lifecycle steps.
     */
    protected ActivityController<MainActivity> controller;

    protected static void idle() {
        // Runs main-looper tasks that fall due within one second of fake time. A task posted
        // further ahead stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected MainActivity launch() {
        // setup() takes the activity through create, start, resume and becoming visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets work posted during creation, such as the privacy dialog, run before the activity is
        // returned.
        idle();
        return controller.get();
    }

    /** Launches, agrees to the privacy dialog and shows the tab. */
    protected View start(int tab) {
        launch();
        // Assumes the most recent dialog is the privacy dialog with an agree button, which holds
        // on a fresh launch.
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        return tab(tab).getView();
    }

    protected Fragment tab(int index) {
        ((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(index, false);
        idle();
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and the
        // position. Page 3, for example, is found under the pager id followed by ":3". Returns
        // null if that page was never created.
        return controller.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + index);
    }

    protected static Intent nextStarted() {
        // Removes and returns the oldest intent not yet read. It gives null when none is left, so
        // each call consumes one intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void clickItem(RecyclerView list, int position) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for rows that are
        // not laid out.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idles after the click so the work it posts runs before the caller checks results.
        idle();
    }

    /** The view showing the text, in the view tree under root, or null. */
    protected static View withText(View root, String text) {
        // Matches only the whole text exactly. The search is depth-first, so the first match in
        // child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static View inLatestDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives null once the latest dialog has closed, so tests can check that text disappeared.
        return dialog.isShowing() ? withText(dialog.getWindow().getDecorView(), text) : null;
    }
}

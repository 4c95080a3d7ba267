/*
 * Robolectric tests of startup and tab switching. Every tab index from 0 to 7 must show its own
 * fragment class, and that fragment must be the only resumed AdFragment. In the privacy dialog,
 * the two highlighted phrases must start the document screen with type 1 or 0. Agreeing must close
 * the dialog and be remembered across launches, while disagreeing must finish the activity and ask
 * again at the next launch.
 */
package cece.shar.xingzuo;

import static org.junit.Assert.*;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cece.shar.xingzuo.activity.MainActivity;
import cece.shar.xingzuo.ad.AdFragment;
import cece.shar.xingzuo.fragment.DemoFragment;
import cece.shar.xingzuo.fragment.HomeFragment;
import cece.shar.xingzuo.fragment.JiqiaoFragment;
import cece.shar.xingzuo.fragment.MineFragment;
import cece.shar.xingzuo.fragment.Tab1Fragment;
import cece.shar.xingzuo.fragment.Tab2Fragment;
import cece.shar.xingzuo.fragment.Tab3Fragment;
import cece.shar.xingzuo.fragment.Tab4Fragment;
import cece.shar.xingzuo.view.PrivacyDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import rclft.olai.oki.bosm.R;

public class StartTest extends AppTest {

    @Test
    public void eachTabShowsItsFragmentAndOnlyItIsResumed() {
        // The app starts on tab 0, and tab(i) then switches to each index in turn.
        start(0);
        Class<?>[] expected = {HomeFragment.class, Tab1Fragment.class, Tab2Fragment.class, Tab3Fragment.class,
                Tab4Fragment.class, JiqiaoFragment.class, DemoFragment.class, MineFragment.class};
        for (int i = 0; i < expected.length; i++) {
            Fragment shown = tab(i);
            assertEquals(expected[i], shown.getClass());
            for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
                // The shown fragment must be a resumed AdFragment, and no other fragment in the
                // manager may be one. A fragment that is not an AdFragment passes only when it is
                // not the shown one.
                assertEquals(fragment == shown, fragment instanceof AdFragment && fragment.isResumed());
            }
        }
    }

    @Test
    public void agreeIsRememberedAndTheRedWordsOpenTheDocuments() {
        launch();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        Spanned message = (Spanned) ((TextView) dialog.findViewById(R.id.message)).getText();
        String[] words = {"用户协议", "隐私政策"};
        // Type 1 pairs with words[0], the user agreement, and type 0 pairs with words[1], the
        // privacy policy.
        for (int type = 1; type >= 0; type--) {
            // The span is looked up at the phrase's first character, so the phrase must appear in
            // the message and carry a ClickableSpan there.
            int at = message.toString().indexOf(words[1 - type]);
            message.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(dialog.findViewById(R.id.message));
            assertEquals(type, nextStarted().getIntExtra("type", -1));
        }
        dialog.findViewById(R.id.agree).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(controller.get().isFinishing());
        // The agreement is remembered, so a relaunch shows no new dialog and the latest dialog is
        // still the old one.
        launch();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeClosesTheAppAndAsksAgainNextLaunch() {
        MainActivity first = launch();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.disagree).performClick();
        assertTrue(first.isFinishing());
        launch();
        // Disagreeing is not remembered, so the next launch shows a new dialog.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

/*
 * Robolectric tests of the Mine tab, index 7. They check that the privacy and user documents open
 * with their own text and that the ICP page opens. They check that the personal-ad switch changes
 * its icon and toast and survives a full destroy and relaunch. They check that the feedback panel
 * rejects blank text, clears on close and clears after submitting. The click helper idles after
 * each tap, and noticeIcon compares the switch state by the resource its drawable came from.
 */
package cece.shar.xingzuo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cece.shar.xingzuo.activity.IcpActivity;
import cece.shar.xingzuo.activity.PrivacyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import rclft.olai.oki.bosm.R;

public class MineTest extends AppTest {

    /**
     * This is set at the start of each test, and set again after a relaunch because the old view
     * belongs to the destroyed activity.
     */
    private View mine;

    private void click(int id) {
        mine.findViewById(id).performClick();
        idle();
    }

    private int noticeIcon() {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so the open and
        // closed states can be compared as mipmap ids.
        return shadowOf(((ImageView) mine.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    private static String pageText() {
        // PrivacyActivity is built from the last started intent, so this fails if the click
        // started nothing.
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, nextStarted()).setup().get();
        return ((TextView) page.findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void documentsOpen() {
        mine = start(7);
        click(R.id.qib_private);
        // The two documents share one screen and are told apart by their opening words.
        assertTrue(pageText().startsWith("我们只在您同意后"));
        click(R.id.qib_user);
        assertTrue(pageText().startsWith("欢迎使用本应用"));
        click(R.id.tv_icp);
        assertEquals(IcpActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void personalAdSwitchIsKeptAcrossRestarts() {
        mine = start(7);
        assertEquals(R.mipmap.icon_set_notice_open, noticeIcon());
        click(R.id.qib_user_notice);
        assertEquals("个性化广告已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, noticeIcon());
        // The activity is fully torn down before a new one is launched, so the switch state must
        // be kept outside the activity.
        controller.pause().stop().destroy();
        launch();
        // The view is fetched again from the new activity's tab 7.
        mine = tab(7).getView();
        assertEquals(R.mipmap.icon_set_notice_close, noticeIcon());
        click(R.id.qib_user_notice);
        assertEquals("个性化广告已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_open, noticeIcon());
    }

    @Test
    public void feedbackPanel() {
        mine = start(7);
        View panel = mine.findViewById(R.id.clAdvice);
        EditText text = mine.findViewById(R.id.etDes);
        click(R.id.qib_advice);
        assertEquals(View.VISIBLE, panel.getVisibility());
        text.setText("写了一半");
        // Closing the panel discards the half-written text as well as hiding the panel.
        click(R.id.qib_close);
        assertEquals("", text.getText().toString());
        assertNotEquals(View.VISIBLE, panel.getVisibility());
        click(R.id.qib_advice);
        // Both empty and whitespace-only text must be refused with the same dialog, and the panel
        // must stay open after it is dismissed.
        for (String blank : new String[]{"", "   "}) {
            text.setText(blank);
            click(R.id.qib_submit);
            assertNotNull(inLatestDialog("请多写几个字呗~"));
            inLatestDialog("确定").performClick();
            assertEquals(View.VISIBLE, panel.getVisibility());
        }
        text.setText("很好用");
        click(R.id.qib_submit);
        assertNotNull(inLatestDialog("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！"));
        inLatestDialog("确定").performClick();
        // Idling lets the work queued by the confirm button run before the text and the panel are
        // checked.
        idle();
        assertEquals("", text.getText().toString());
        assertNotEquals(View.VISIBLE, panel.getVisibility());
    }
}

/*
 * Checks the article flows end to end: birthday lookup, the Tab3 option and planet lists, the
 * sentence page reached from the Tab3 banner, the home list, and the "more" and chat-tip lists.
 * Each test starts a fresh MainActivity, drives it with the AppTest helpers and reads the intents
 * it starts.
 */
package cece.shar.xingzuo;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cece.shar.xingzuo.activity.ArticleDetailActivity;
import cece.shar.xingzuo.activity.MoreActivity;
import cece.shar.xingzuo.data.ContentRepository;
import cece.shar.xingzuo.entity.DataModel;
import cece.shar.xingzuo.fragment.Dz2Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rclft.olai.oki.bosm.R;

/**
 * Tab indices follow MainActivity's titles: 0 is 首页, 1 is 配对, 3 is 星球 and 5 is 技巧.
 */
public class ArticleTest extends AppTest {

    /**
     * Consumes the next started intent, checks it targets ArticleDetailActivity and returns the
     * title of the DataModel it carries.
     */
    private static String openedTitle() {
        Intent intent = nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        return ((DataModel) intent.getSerializableExtra("model")).title;
    }

    /**
     * Fills the latest dialog's two inputs, the first with the month and the second with the day,
     * confirms, and idles so the outcome is visible.
     */
    private Dialog birthday(String month, String day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_set_password1)).setText(month);
        ((EditText) dialog.findViewById(R.id.et_set_password2)).setText(day);
        dialog.findViewById(R.id.qtv_set_password_sure).performClick();
        idle();
        return dialog;
    }

    @Test
    public void birthdayOpensTheSignsArticle() {
        // Starts on tab 1 and opens the birthday dialog with its search button.
        View tab1 = start(1);
        tab1.findViewById(R.id.qib_search).performClick();
        // March 22 should give the success toast, close the dialog and start the article whose
        // text begins with 白羊座的人.
        Dialog dialog = birthday("3", "22");
        assertEquals("配对成功~", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        Intent article = nextStarted();
        // Robolectric only records the intent, so the page is built from it here to read the
        // rendered text.
        ArticleDetailActivity page = Robolectric.buildActivity(ArticleDetailActivity.class, article).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.text)).getText().toString().startsWith("白羊座的人"));
    }

    @Test
    public void badBirthdaysKeepTheDialogAndLeapDayIsPisces() {
        View tab1 = start(1);
        tab1.findViewById(R.id.qib_search).performClick();
        // Each row holds month, day and the expected toast: an empty month, month 13, and April
        // 31, which has no such day.
        String[][] bad = {{"", "5", "请输入生日！"}, {"13", "1", "月份输入错误，请输入正确的月"}, {"4", "31", "日期有误，请重新输入"}};
        for (String[] input : bad) {
            // Bad input must keep the dialog open, so the user can correct it.
            assertTrue(birthday(input[0], input[1]).isShowing());
            assertEquals(input[2], ShadowToast.getTextOfLatestToast());
        }
        // February 29 is accepted even though April 31 is refused, and it opens the 双鱼座 article.
        assertFalse(birthday("2", "29").isShowing());
        assertEquals("双鱼座", openedTitle());
        tab1.findViewById(R.id.qib_search).performClick();
        // Cancel must close the dialog as well.
        ShadowDialog.getLatestDialog().findViewById(R.id.qtv_set_password_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tab3OptionsAndLists() {
        View tab3 = start(3);
        RecyclerView options = tab3.findViewById(R.id.checkList);
        // Selecting option 2 must make its text white, CheckAdapter's checked colour, and take it
        // away from option 0, which starts as checked.
        clickItem(options, 2);
        assertEquals(0xFFFFFFFF, ((TextView) options.findViewHolderForAdapterPosition(2).itemView).getCurrentTextColor());
        assertNotEquals(0xFFFFFFFF, ((TextView) options.findViewHolderForAdapterPosition(0).itemView).getCurrentTextColor());
        // getArticleList index 1 is getArticles index 13.
        DataModel planet = ContentRepository.getArticleList().get(1);
        clickItem(tab3.findViewById(R.id.rv), 1);
        assertEquals(planet.title, openedTitle());
        // The second list shows the same planet articles, so the same position opens the same
        // title.
        clickItem(tab3.findViewById(R.id.rv2), 1);
        assertEquals(planet.title, openedTitle());
    }

    @Test
    public void bannerOpensSentencesByLabelToCopy() {
        start(3).findViewById(R.id.tab3_img).performClick();
        idle();
        // The banner starts Dz2Fragment, which is built here from the recorded intent like an
        // activity.
        Dz2Fragment dz2 = Robolectric.buildActivity(Dz2Fragment.class, nextStarted()).setup().get();
        idle();
        RecyclerView labels = dz2.findViewById(R.id.funList);
        RecyclerView sentences = dz2.findViewById(R.id.rv);
        // The expected opening of the first sentence for labels 0 to 4.
        String[] firsts = {"我不是胖", "遇见你之后", "天冷了", "是我不好", "你知道我的缺点"};
        // Walks the labels from 4 down to 0. The first click then moves away from the initial
        // label, and label 0 ends up selected for the copy check.
        for (int i = 4; i >= 0; i--) {
            clickItem(labels, i);
            TextView first = sentences.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
            assertTrue(first.getText().toString().startsWith(firsts[i]));
        }
        // Copies sentence 1 of label 0. The clipboard must then hold exactly that sentence.
        sentences.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("别人减肥靠运动，我减肥靠做梦。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The back button id comes from the QMUI library, and tapping it must finish the page.
        dz2.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(dz2.isFinishing());
    }

    @Test
    public void homeButtonsAndMoreOpenOnce() {
        View home;
        // Holding the repository keeps the load thread from finishing before the tap.
        synchronized (ContentRepository.class) {
            home = start(0);
            // Position 4 of the home list must open the 狮子座 article.
            clickItem(home.findViewById(R.id.rv), 4);
        }
        assertEquals("狮子座", openedTitle());
        // qib1 must start MoreActivity.
        home.findViewById(R.id.qib1).performClick();
        idle();
        Intent more = nextStarted();
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        // A pause and resume re-runs the fragment's onResume hooks. The null check below proves
        // that this starts no further activity.
        controller.pause().resume();
        idle();
        assertNull(nextStarted());
        // Position 2 of the full list is the 双子座 article.
        clickItem(Robolectric.buildActivity(MoreActivity.class, more).setup().get().findViewById(R.id.rv1), 2);
        assertEquals("双子座", openedTitle());
    }

    @Test
    public void jiqiaoListsTheChatTips() {
        View jiqiao = start(5);
        RecyclerView list = jiqiao.findViewById(R.id.rv1);
        // The Jiqiao list holds exactly 35 tips, and its first row is getArticles entry 100.
        assertEquals(35, list.getAdapter().getItemCount());
        clickItem(list, 0);
        assertEquals(ContentRepository.getArticles().get(100).title, openedTitle());
    }
}

/*
 * Asks for a birth month and day in a dialog, maps them to one of twelve sign names by fixed date
 * ranges, and opens the first article that ContentRepository returns for that sign. The search
 * button set up in initView opens showBirthdayDialog, and that dialog's confirm button runs
 * checkBirthdayAndMatch. A match closes the dialog before the article activity starts. A blank
 * field, a bad month or an out-of-range day only shows a toast and leaves the dialog open, so the
 * user can correct the input and press confirm again. The fragment's layout also holds the feed ad
 * container.
 */
package cece.shar.xingzuo.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;

import cece.shar.xingzuo.activity.ArticleDetailActivity;
import cece.shar.xingzuo.ad.AdFragment;
import cece.shar.xingzuo.data.ContentRepository;
import cece.shar.xingzuo.entity.DataModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.List;

import rclft.olai.oki.bosm.R;

/**
 * 生日配对星座
 */

public class Tab1Fragment extends AdFragment {

    // 占位布局
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    // 搜索按钮
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;

    /**
     * 搜索按钮点击事件
     */
    private void onSearchClick(View view) {
        // Each tap builds a new dialog with empty fields, so nothing typed in an earlier attempt
        // carries over.
        showBirthdayDialog();
    }

    /**
     * 检查生日并进行匹配
     */
    private void checkBirthdayAndMatch(EditText etMonth, EditText etDay, Dialog dialog) {
        // Both fields are read again on every confirm tap, so a value the user corrects after an
        // error toast is picked up.
        String monthText = etMonth.getText().toString();
        String dayText = etDay.getText().toString();
        // 检查输入
        if (!monthText.isEmpty() && !dayText.isEmpty()) {
            // The month chooses the case below, and the day is then tested against that month's
            // two ranges. The first range always starts at 1, and the second ends at the month's
            // last accepted day: 31, 30, or 29 for February.
            int month = Integer.parseInt(monthText);
            int day = Integer.parseInt(dayText);
            List<DataModel> articles;
            // Worked examples: month 3, day 25 fails 1–21, falls in 22–31 and opens 白羊. Month 12,
            // day 21 opens 射手 and day 22 opens 摩羯. As a result, 射手 is reached from November 24–30
            // and from December 1–21, and 摩羯 spans December 22 to January 19.
            switch (month) {
                case 12:
                    if (day >= 1 && day <= 21) {
                        // Every successful branch runs the same four steps in this order: toast,
                        // dismiss, fetch the sign's article list, then start the detail activity.
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("射手");
                        // Only the article at index 0 is opened, so the order of
                        // ContentRepository's list decides which article the user sees.
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else if (day >= 22 && day <= 31) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("摩羯");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else {
                        // Day 0, negative days and days past the month's end all land here, and
                        // the dialog stays open.
                        showToast("日期有误，请重新输入");
                    }
                    break;
                case 1:
                    // January splits at 19/20: days 1–19 continue 摩羯 from December, and 20 onward
                    // start 水瓶.
                    if (day >= 1 && day <= 19) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("摩羯");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else if (day >= 20 && day <= 31) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("水瓶");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else {
                        showToast("日期有误，请重新输入");
                    }
                    break;
                case 2:
                    // February accepts days 1 to 29, so a leap-day birthday gives 双鱼.
                    if (day >= 1 && day <= 18) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("水瓶");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else if (day >= 19 && day <= 29) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("双鱼");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else {
                        showToast("日期有误，请重新输入");
                    }
                    break;
                case 3:
                    if (day >= 1 && day <= 21) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("双鱼");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else if (day >= 22 && day <= 31) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("白羊");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else {
                        showToast("日期有误，请重新输入");
                    }
                    break;
                case 4:
                    if (day >= 1 && day <= 20) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("白羊");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else if (day >= 21 && day <= 30) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("金牛");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else {
                        showToast("日期有误，请重新输入");
                    }
                    break;
                case 5:
                    if (day >= 1 && day <= 21) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("金牛");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else if (day >= 22 && day <= 31) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("双子");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else {
                        showToast("日期有误，请重新输入");
                    }
                    break;
                case 6:
                    if (day >= 1 && day <= 22) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("双子");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else if (day >= 23 && day <= 30) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("巨蟹");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else {
                        showToast("日期有误，请重新输入");
                    }
                    break;
                case 7:
                    if (day >= 1 && day <= 23) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("巨蟹");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else if (day >= 24 && day <= 31) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("狮子");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else {
                        showToast("日期有误，请重新输入");
                    }
                    break;
                case 8:
                    if (day >= 1 && day <= 22) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("狮子");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else if (day >= 23 && day <= 31) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("处女");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else {
                        showToast("日期有误，请重新输入");
                    }
                    break;
                case 9:
                    if (day >= 1 && day <= 22) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("处女");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else if (day >= 23 && day <= 30) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("天秤");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else {
                        showToast("日期有误，请重新输入");
                    }
                    break;
                case 10:
                    if (day >= 1 && day <= 23) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("天秤");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else if (day >= 24 && day <= 31) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("天蝎");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else {
                        showToast("日期有误，请重新输入");
                    }
                    break;
                case 11:
                    if (day >= 1 && day <= 23) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("天蝎");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else if (day >= 24 && day <= 30) {
                        showToast("配对成功~");
                        dialog.dismiss();
                        articles = ContentRepository.getArticlesBySign("射手");
                        ArticleDetailActivity.start(context, articles.get(0));
                    } else {
                        showToast("日期有误，请重新输入");
                    }
                    break;
                default:
                    // Any month outside 1–12, such as 0 or 13, ends here before the day is looked
                    // at.
                    showToast("月份输入错误，请输入正确的月");
                    break;
            }
        } else {
            // Reached when either field is blank; both fields must be non-empty before any parsing
            // happens.
            showToast("请输入生日！");
        }
    }

    /**
     * 显示生日输入对话框
     */
    private void showBirthdayDialog() {
        // 创建并配置对话框
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        // Back presses and outside taps are both turned off, so the dialog closes only through the
        // cancel button or a successful match.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The cancel view, the confirm view and the two text fields looked up below all come from
        // this layout by id.
        dialog.setContentView(R.layout.dialog_album_private_set_password);

        // 取消按钮
        View tvCancel = dialog.findViewById(R.id.qtv_set_password_cancel);
        // Cancel only dismisses the dialog and does no validation.
        tvCancel.setOnClickListener(v -> dialog.dismiss());

        // 输入框：月、日
        EditText etMonth = dialog.findViewById(R.id.et_set_password1);
        EditText etDay = dialog.findViewById(R.id.et_set_password2);

        // 确定按钮
        View tvSure = dialog.findViewById(R.id.qtv_set_password_sure);
        // The lambda captures this dialog's own two fields and the dialog itself, so each dialog
        // instance checks and dismisses only itself.
        tvSure.setOnClickListener(view -> checkBirthdayAndMatch(etMonth, etDay, dialog));

        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain fl_feed and qib_search, because the binding class requires both
        // ids.
        return R.layout.fragment_tab1;
    }

    @Override
    protected void initView() {
        // Uses views filled in by Tab1Fragment_ViewBinding, so the binding must have run before
        // this point or these fields are null.
        qibSearch.setOnClickListener(this::onSearchClick);
        // flFeed is passed to showFeedAd as the container for the feed ad.
        showFeedAd(flFeed);
    }
}

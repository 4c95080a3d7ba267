/*
 * Personal settings screen. It opens the privacy, user and ICP pages, switches personalized ads on
 * and off, and collects feedback in a sliding panel. viewClick handles every listed id by
 * switching on the view id. Submitting non-blank feedback shows a thank-you dialog, and confirming
 * it hides the panel and clears the text. Blank feedback shows a prompt dialog that only closes
 * itself. The ad switch reads and writes AdPreference, and initView sets its icon to match the
 * stored value.
 */
package cece.shar.xingzuo.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cece.shar.xingzuo.activity.IcpActivity;
import cece.shar.xingzuo.activity.PrivacyActivity;
import cece.shar.xingzuo.ad.AdFragment;
import cece.shar.xingzuo.ad.AdPreference;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import rclft.olai.oki.bosm.R;

public class MineFragment extends AdFragment {

    @BindView(R.id.clAdvice)
    ConstraintLayout clAdvice;
    @BindView(R.id.etDes)
    EditText etDes;
    @BindView(R.id.qib_user_notice)
    ImageView qibUserNotice;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Hides the panel and empties the text before dismissing the dialog, so a reopened panel
     * starts blank.
     */
    private void onAdviceConfirm(QMUIDialog dialog, int i) {
        hideAdvicePanel(clAdvice);
        etDes.setText("");
        dialog.dismiss();
    }

    /**
     * Slides the panel up from the bottom over 500 ms. The listener marks it VISIBLE once the
     * animation ends.
     */
    private void showAdvicePanel(View helpPanel) {
        QMUIViewHelper.slideIn(helpPanel, 500, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                helpPanel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }, true, QMUIDirection.BOTTOM_TO_TOP);
    }

    /**
     * Slides the panel down over 200 ms, faster than the slide-in. All of its listener callbacks
     * are empty.
     */
    private void hideAdvicePanel(View helpPanel) {
        QMUIViewHelper.slideOut(helpPanel, 200, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }, true, QMUIDirection.TOP_TO_BOTTOM);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.qib_user,R.id.qib_private,R.id.qib_advice, R.id.qib_close, R.id.qib_submit,R.id.tv_icp,R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_private:
                // qib_private passes 0 and qib_user passes 1 as the second argument to
                // PrivacyActivity.start.
                PrivacyActivity.start(activity, 0);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(activity, 1);
                break;
            case R.id.qib_user_notice:
                // Flips the stored setting, and the icon shows the new state. If ads were enabled,
                // the close icon is shown and false is saved; otherwise the open icon is shown and
                // true is saved.
                if (AdPreference.isPersonalAdEnabled()) {
                    qibUserNotice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdPreference.setPersonalAdEnabled(false);
                    Toast.makeText(activity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qibUserNotice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdPreference.setPersonalAdEnabled(true);
                    Toast.makeText(activity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.qib_advice:
                showAdvicePanel(clAdvice);
                break;
            case R.id.qib_close:
                // Clearing before hiding means the next showAdvicePanel starts with an empty
                // field.
                etDes.setText("");
                hideAdvicePanel(clAdvice);
                break;
            case R.id.qib_submit:
                QMUIDialog.MessageDialogBuilder builder;
                // trim makes input of only whitespace count as empty. That dialog's action only
                // dismisses it, leaving the panel open and the text in place.
                if (etDes.getText().toString().trim().isEmpty()) {
                    builder = new QMUIDialog.MessageDialogBuilder(activity)
                            .setMessage("请多写几个字呗~")
                            .addAction(
                                    "确定",
                                    (dialog, index) -> dialog.dismiss()
                            );
                } else {
                    builder = new QMUIDialog.MessageDialogBuilder(activity)
                            .setMessage("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！")
                            .addAction(
                                    "确定",
                                    this::onAdviceConfirm
                            );
                }
                builder.show();
                break;
            case R.id.tv_icp:
                // The ICP page is started with a plain Intent, while the other pages use their
                // start helpers.
                startActivity(new Intent(context, IcpActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的").setTextColor(Color.BLACK);
        // Sets the icon from the stored preference when the view is built, matching the icons
        // viewClick sets after each toggle.
        if (AdPreference.isPersonalAdEnabled()) {
            qibUserNotice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qibUserNotice.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }
}

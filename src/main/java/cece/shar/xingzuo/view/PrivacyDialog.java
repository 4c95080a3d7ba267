/*
 * Shows a modal consent dialog with the app's service terms and permission notice, and records the
 * user's choice in the "LuckyPrivacy" preferences. showIfFirstLaunch reads the "first" flag and
 * builds and shows the dialog only while that flag is still true. onCreate then inflates the
 * layout, builds the message text with two clickable links and wires the two buttons. Agreeing
 * clears the flag and calls the listener's onAgree, while disagreeing only calls onDisagree, so
 * the dialog appears again on the next check. Both buttons dismiss the dialog, which cannot be
 * cancelled any other way.
 */
package cece.shar.xingzuo.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cece.shar.xingzuo.activity.PrivacyActivity;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import rclft.olai.oki.bosm.R;

public class PrivacyDialog extends Dialog {
    /**
     * Assigned by initViews from the inflated layout, so they stay null until onCreate has run.
     */
    private QMUIAlphaImageButton disagreeButton, agreeButton;
    private TextView messageView;
    /**
     * Must be non-null by the time either button is pressed, because both click handlers call it
     * without a check.
     */
    public PrivacyDialogListener listener;

    public PrivacyDialog(@NonNull Context context, PrivacyDialogListener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
    }

    /**
     * Returns whether the dialog was shown. A fresh install has no "first" key, so the default
     * true applies and the dialog is shown. After one agree the key is false, so nothing is shown
     * and false is returned.
     */
    public static boolean showIfFirstLaunch(@NonNull Context context, PrivacyDialogListener listener) {
        SharedPreferences sp = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        boolean isFirst = sp.getBoolean("first", true);
        if (isFirst) {
            PrivacyDialog dialog = new PrivacyDialog(context, listener);
            dialog.show();
        }
        return isFirst;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Together with setCancelable(false), back presses and outside taps are ignored. Without
        // these calls the dialog could close without either listener method being called.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initViews();
        setupPrivacyText();
        bindClicks();
    }

    @Override
    public void show() {
        // super.show() must come first because Dialog runs onCreate on the first show, and
        // onCreate assigns messageView. Calling setupPrivacyText before that would hit a null
        // view.
        super.show();
        setupPrivacyText();
    }

    private void initViews() {
        disagreeButton = findViewById(R.id.disagree);
        agreeButton = findViewById(R.id.agree);
        messageView = findViewById(R.id.message);
        // Builds a message with clickable, red ranges. setupPrivacyText runs right after this in
        // onCreate and replaces the text on messageView.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("我们将通过《用户协议》及《隐私政策》帮助您了解我们提供的服务，以及收集、处理个人信息的方式。\n" +
                "现向您做如下说明：\n" +
                "1.获取您的存储权限：用于查询手机里的图片、音频及视频文件及保存编辑后的图片、音频及视频文件。\n" +
                "2.集成穿山甲 SDK ，用于产品运营策略优化，在您同意隐私政策后方可生效，该 SDK在使用过程或者后台时，SDK会尝试获取位置信息、手机基本信息（如机型、品牌、设备信息、序列号、 ANDROID _ ID 、 OAID 等）、无线网 SSID 名称、 WiFi 路由器 MAC 地址（ BSSID )、 IP 、 MEID 、设备的 MAC 地址、设备标识符（如 IMEI 、 SN 、 IMSI 、 ICCID 、 GAID （仅 GMS 服务）、 MEID 、设备序列号 build _ serial ，具体字段因软硬件版本不同而存在差异）、应用安装列表，主要用于识别和统计用户使用情况，优化产品运营策略。详见隐私政策：https://www.csjplatform.com/privacy\n" +
                "3.为给您提供发布服务，我们可能会申请手机存储权限，用于数据采集存储；\n" +
                "4.我们会申请系统设备权限收集设备信息、日志信息；其中包括：安卓 ID 、运营商信息，应用列表、移动设备型号、移动设备系统版本、 APP 版本号、互联网服务提供商、网络状态、 IP 地址、 MAC 地址、 IMEI 、 SIM 卡 IMSI 信息、地理位置。用于统计 APP 的使用情况、定位错误问题和不断提供 APP 稳定性、安全性；\n" +
                "5.获取您的移动网络信息和通话状态权限用于网络连接，数据更新\n" +
                "6.获取位置信息权限：用于基于 GPS 、基站、 Wi - Fi 等网络源获取位置信息。\n" +
                "7.我们会努力采取各种安全技术保护您的个人信息，未经您的同意，我们不会从第三方获取、共享或对外提供您的信息；\n" +
                "如您已阅读并同意政策，请点击\"同意\"，开始使用我们的产品和服务。上述权限以及摄像头、麦克风、相册、存储空间、 GPS 、日历等敏感权限均不会默认或强制开启收集信息。");
        ClickableSpan agreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {// 相应点击实现
                PrivacyActivity.start(getContext(), 1);
            }
        };
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {// 相应点击实现
                PrivacyActivity.start(getContext(), 0);
            }
        };
        sb.setSpan(agreementClickableSpan, 40, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(privacyClickableSpan, 47, 51, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(sb);

        ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        sb.setSpan(agreementColorSpan, 40, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(privacyColorSpan, 47, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the TextView to its ClickableSpans. Without it,
        // onClick never fires.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());// 使链接可点击
        messageView.setText(sb);
    }

    /**
     * Rebuilds the full message with two styled links and puts it on messageView. It is called
     * from both onCreate and show().
     */
    private void setupPrivacyText() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("我们将通过《用户协议》及《隐私政策》帮助您了解我们提供的服务，以及收集、处理个人信息的方式。\n" +
                "现向您做如下说明：\n" +
                "1.获取您的存储权限：用于查询手机里的图片、音频及视频文件及保存编辑后的图片、音频及视频文件。\n" +
                "2.集成穿山甲 SDK ，用于产品运营策略优化，在您同意隐私政策后方可生效，该 SDK在使用过程或者后台时，SDK会尝试获取位置信息、手机基本信息（如机型、品牌、设备信息、序列号、 ANDROID _ ID 、 OAID 等）、无线网 SSID 名称、 WiFi 路由器 MAC 地址（ BSSID )、 IP 、 MEID 、设备的 MAC 地址、设备标识符（如 IMEI 、 SN 、 IMSI 、 ICCID 、 GAID （仅 GMS 服务）、 MEID 、设备序列号 build _ serial ，具体字段因软硬件版本不同而存在差异）、应用安装列表，主要用于识别和统计用户使用情况，优化产品运营策略。详见隐私政策：https://www.csjplatform.com/privacy\n" +
                "3.为给您提供发布服务，我们可能会申请手机存储权限，用于数据采集存储；\n" +
                "4.我们会申请系统设备权限收集设备信息、日志信息；其中包括：安卓 ID 、运营商信息，应用列表、移动设备型号、移动设备系统版本、 APP 版本号、互联网服务提供商、网络状态、 IP 地址、 MAC 地址、 IMEI 、 SIM 卡 IMSI 信息、地理位置。用于统计 APP 的使用情况、定位错误问题和不断提供 APP 稳定性、安全性；\n" +
                "5.获取您的移动网络信息和通话状态权限用于网络连接，数据更新\n" +
                "6.获取位置信息权限：用于基于 GPS 、基站、 Wi - Fi 等网络源获取位置信息。\n" +
                "7.我们会努力采取各种安全技术保护您的个人信息，未经您的同意，我们不会从第三方获取、共享或对外提供您的信息；\n" +
                "如您已阅读并同意政策，请点击\"同意\"，开始使用我们的产品和服务。上述权限以及摄像头、麦克风、相册、存储空间、 GPS 、日历等敏感权限均不会默认或强制开启收集信息。");
        ClickableSpan agreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {// 相应点击实现
                // Opens PrivacyActivity with 1 for the first link, while the second link passes 0.
                PrivacyActivity.start(getContext(), 1);
            }

            // Replaces the default link look with red, underlined, bold text and no shadow.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FF0000"));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

        };
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {// 相应点击实现
                PrivacyActivity.start(getContext(), 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FF0000"));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }
        };
        // Offsets are character indices into the message. Index 5 is the first 《, so 6 to 10
        // covers the four characters 用户协议, and 13 to 17 covers 隐私政策. Any edit to the opening
        // sentence must move these ranges with it.
        sb.setSpan(agreementClickableSpan, 6, 6 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(privacyClickableSpan, 13, 13 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());// 使链接可点击
        messageView.setText(sb);
    }

    private void bindClicks() {
        // Safe to reference the buttons here only because initViews runs before this in onCreate.
        agreeButton.setOnClickListener((View v) -> onAgreeClick(v));
        disagreeButton.setOnClickListener((v) -> onDisagreeClick(v));
    }

    private void onAgreeClick(View v) {
        // The flag is cleared before the listener runs. apply() updates the in-memory preferences
        // at once and writes to disk in the background, so a listener that reads "first" already
        // sees false.
        SharedPreferences sp = getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        sp.edit().putBoolean("first", false).apply();
        listener.onAgree();
        dismiss();
    }

    private void onDisagreeClick(View v) {
        // Leaves the "first" flag untouched, so showIfFirstLaunch will show the dialog again.
        listener.onDisagree();
        dismiss();
    }

    /**
     * Receives exactly one of these calls per button press, just before the dialog dismisses
     * itself.
     */
    public interface PrivacyDialogListener {
        void onAgree();
        void onDisagree();
    }
}

/*
 * Reuses the article page to show one of two fixed texts, chosen by an int extra.
 */
package cece.shar.xingzuo.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The privacy policy (type 0) or the user agreement (type 1).
 */
public class PrivacyActivity extends ArticleDetailActivity {

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0 and shows the privacy policy. Any value other than 0, not
        // only 1, shows the user agreement.
        if (getIntent().getIntExtra("type", 0) == 0) {
            show("隐私政策", "我们只在您同意后使用存储、相机权限，用于选择与保存图片、音频及视频；未经您的同意，我们不会向第三方提供您的个人信息。", null);
        } else {
            show("用户协议", "欢迎使用本应用。本应用提供星座、娱乐图片、视频与聊天技巧等内容，仅供娱乐参考；请合法、文明地使用本应用的各项服务。", null);
        }
    }
}

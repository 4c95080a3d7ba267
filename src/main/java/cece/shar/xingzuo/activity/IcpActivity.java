/*
 * Shows fixed filing text on the article page, with no picture.
 */
package cece.shar.xingzuo.activity;

/**
 * The ICP filing of the app.
 */
public class IcpActivity extends ArticleDetailActivity {

    @Override
    protected void initView() {
        show("ICP备案", "本应用已依法办理ICP备案，备案信息可在工业和信息化部政务服务平台查询。", null);
    }
}

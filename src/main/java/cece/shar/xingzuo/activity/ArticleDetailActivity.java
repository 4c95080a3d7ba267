/*
 * Fills one page with a top bar title, a picture and a body text. The article comes from the
 * serialized DataModel that start() puts in the intent. Subclasses override initView to call
 * show() with their own values instead of reading the extra.
 */
package cece.shar.xingzuo.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import cece.shar.xingzuo.ad.AdActivity;
import cece.shar.xingzuo.entity.DataModel;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import rclft.olai.oki.bosm.R;

/**
 * Shows an article: its title, picture and text. The other text pages show theirs through show().
 */
public class ArticleDetailActivity extends AdActivity {

    /**
     * The "model" key must match the key initView reads back.
     */
    public static void start(Context context, DataModel model) {
        context.startActivity(new Intent(context, ArticleDetailActivity.class).putExtra("model", model));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article;
    }

    @Override
    protected void initView() {
        // The extra is required: without it, model is null and reading its fields throws.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        show(model.title, model.content, model.img);
    }

    /**
     * The single way every subclass fills the page, so all of them share the activity_article
     * layout and its topBar, text and img ids.
     */
    protected void show(String title, String text, String img) {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(title);
        // The back button only finishes this page and returns to whichever screen started it.
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.text)).setText(text);
        // The picture loads asynchronously, tied to this activity's lifecycle.
        Glide.with(this).load(img).into((ImageView) findViewById(R.id.img));
    }
}

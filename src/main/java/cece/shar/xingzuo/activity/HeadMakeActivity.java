/*
 * Reuses the article page to show only a title and the picture at a path passed in the intent.
 */
package cece.shar.xingzuo.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Makes an avatar from the picture at the given path, which it shows.
 */
public class HeadMakeActivity extends ArticleDetailActivity {
    public static final Launcher LAUNCHER = new Launcher();

    @Override
    protected void initView() {
        // Passing null text leaves the body empty, so only the title and the picture appear.
        show("头像制作", null, getIntent().getStringExtra("path"));
    }

    /**
     * An instance form of start(), reached through the shared LAUNCHER.
     */
    public static class Launcher {
        public void start(Context context, String path) {
            context.startActivity(new Intent(context, HeadMakeActivity.class).putExtra("path", path));
        }
    }
}

/*
 * Plays the url from the intent in a VideoView under a top bar titled with the passed title. Both
 * values come from start(), and playback begins as soon as the page is created.
 */
package cece.shar.xingzuo.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.VideoView;

import cece.shar.xingzuo.ad.AdActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import rclft.olai.oki.bosm.R;

/**
 * Plays a video from its url under its title.
 */
public class SimplePlayer extends AdActivity {

    public static void start(Context context, String title, String url) {
        context.startActivity(new Intent(context, SimplePlayer.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        VideoView video = findViewById(R.id.video);
        // The url extra is required. Uri.parse does not accept null.
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // VideoView remembers this request and begins playing once the source is prepared, so it
        // can be called right after the URI is set.
        video.start();
    }
}

/*
 * Lists videos that VideoModel.getVideo reads from 星球认识.json in a two-column grid, with a feed ad
 * in flFeed. A tap stores the chosen VideoModel and calls showAd(). onFragmentShown posts
 * playSelectedVideo, which starts SimplePlayer with the stored title and url and then clears the
 * selection.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cece.shar.xingzuo.activity.SimplePlayer;
import cece.shar.xingzuo.ad.AdFragment;
import cece.shar.xingzuo.adapter.VideoAdapter;
import cece.shar.xingzuo.decoration.GridSpaceItemDecoration;
import cece.shar.xingzuo.entity.VideoModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import rclft.olai.oki.bosm.R;

/**
 * 视频
 */

public class Tab4Fragment extends AdFragment {

    // 占位
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    // 列表
    @BindView(R.id.rv)
    RecyclerView rv;

    // 视频适配器
    private VideoAdapter videoAdapter;

    // 待查看视频
    private VideoModel selectedVideo;

    /**
     * 播放视频
     */
    private void playSelectedVideo() {
        // Nothing plays when no video was tapped since the last run.
        if (selectedVideo != null) {
            SimplePlayer.start(context,
                    selectedVideo.title,
                    selectedVideo.url);
        }
        // Cleared even when nothing was pending, so a stored video plays at most once.
        selectedVideo = null;
    }

    /**
     * 视频项点击事件
     */
    private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A second tap before onFragmentShown replaces the first selection.
        selectedVideo = videoAdapter.getItem(position);
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);

        // 视频数据从json文件中获取
        List<VideoModel> videoList = VideoModel.getVideo(context, "星球认识.json");

        // Two columns to match the spacing decoration below, whose 10 dp and 19 dp values are
        // converted to pixels.
        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 19)));
        // Only entries 0 through 39 of the parsed list are handed to the adapter.
        videoAdapter = new VideoAdapter(videoList.subList(0, 40));
        rv.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this::onVideoItemClick);
    }

    @Override
    protected void onFragmentShown() {
        // Posting runs playback as a later UI message rather than inside this callback.
        flFeed.post(this::playSelectedVideo);
    }
}

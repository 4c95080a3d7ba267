/*
 * Shows a three-column grid of images from ContentRepository under a top bar titled 娱乐, with a
 * feed ad in flFeed. Loading is posted through flFeed, and after the data is fetched the adapter
 * update is delayed a further 500 ms. Tapping an image only stores its content string and calls
 * showAd(). The stored content is opened in ImagePreview later, when onFragmentShown posts
 * showImagePreview, and the field is cleared there.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cece.shar.xingzuo.ad.AdFragment;
import cece.shar.xingzuo.adapter.ImageAdapter2;
import cece.shar.xingzuo.data.ContentRepository;
import cece.shar.xingzuo.decoration.GridSpaceItemDecoration;
import cece.shar.xingzuo.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import rclft.olai.oki.bosm.R;

/**
 * 娱乐
 */

public class Tab2Fragment extends AdFragment {

    // 占位
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    // 列表
    @BindView(R.id.list)
    RecyclerView list;
    // 标题栏
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    // 图片适配器
    private ImageAdapter2 imageAdapter;

    // 待查看图片的内容
    private String selectedContent;

    // 数据对象集合
    private List<DataModel> dataList = new ArrayList<>();

    /**
     * 投递加载数据任务
     */
    private void postLoadData() {
        // Posting queues loadData as a later message on flFeed's thread, so initView finishes
        // setting up the list and adapter before data arrives.
        flFeed.post(this::loadData);
    }

    /**
     * 打开查看图片的窗口
     */
    private void showImagePreview() {
        // 存在待查看图片的内容
        if (selectedContent != null) {
            // The shared ImagePreview instance is configured with the context and the single
            // stored content, then started.
            ImagePreview manager = ImagePreview.getInstance();
            manager.setContext(context);
            manager.setImage(selectedContent);
            manager.M(true);
            manager.N(true);
            manager.start();
        }
        // Cleared whether or not a preview opened, so a later onFragmentShown does not reopen the
        // same image.
        selectedContent = null;
    }

    /**
     * 图片项点击事件：记录图片内容，在onFragmentShown()中预览
     */
    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the item's content string is kept. A second tap before onFragmentShown replaces the
        // first.
        selectedContent = imageAdapter.getItem(position).content;
        showAd();
    }

    /**
     * 更新图片项
     */
    private void updateImageAdapter() {
        // Shows items 0 through 29 of dataList.
        imageAdapter.setList(dataList.subList(0, 30));
    }

    /**
     * 加载并展示数据
     */
    private void loadData() {
        dataList = ContentRepository.getImageList();
        // The adapter is filled 500 ms after the repository call returns, not at once.
        flFeed.postDelayed(this::updateImageAdapter, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);
        topBar.setTitle("娱乐");

        list.setLayoutManager(new GridLayoutManager(context, 3));
        // Three columns to match the layout manager above; both spacing values are converted from
        // dp to pixels for the current density.
        list.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 12), QMUIDisplayHelper.dp2px(context, 10)));
        imageAdapter = new ImageAdapter2();
        list.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(this::onImageItemClick);

        postLoadData();
    }

    @Override
    protected void onFragmentShown() {
        // Posting runs the preview as a separate UI message after the current one finishes.
        flFeed.post(this::showImagePreview);
    }
}

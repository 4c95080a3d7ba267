/*
 * Builds a page with a horizontal row of four planet-name options, a two-column article grid and a
 * horizontal article row, plus a banner image and a feed ad. Both article views receive the same
 * list from ContentRepository, loaded through two posted steps. Clicks on articles or the banner
 * only record what to open and call showAd(). openSelectedArticle, posted from onFragmentShown,
 * then opens the recorded article, or for the banner starts an Intent built with
 * Dz2Fragment.class. It resets both pending values afterwards.
 */
package cece.shar.xingzuo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cece.shar.xingzuo.activity.ArticleDetailActivity;
import cece.shar.xingzuo.ad.AdFragment;
import cece.shar.xingzuo.adapter.Article2Adapter;
import cece.shar.xingzuo.adapter.Article3Adapter;
import cece.shar.xingzuo.adapter.CheckAdapter;
import cece.shar.xingzuo.data.ContentRepository;
import cece.shar.xingzuo.decoration.GridSpaceItemDecoration;
import cece.shar.xingzuo.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Arrays;
import java.util.List;

import rclft.olai.oki.bosm.R;

public class Tab3Fragment extends AdFragment {

    // 占位View
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    // 选项列表
    @BindView(R.id.checkList)
    RecyclerView checkList;
    // 文章列表
    @BindView(R.id.rv)
    RecyclerView rv;
    // 横向文章列表
    @BindView(R.id.rv2)
    RecyclerView rv2;
    // 图片入口
    @BindView(R.id.tab3_img)
    ImageView tab3Img;

    // 选项适配器
    private CheckAdapter checkAdapter;
    // 文章适配器
    private Article3Adapter article3Adapter;
    // 横向文章适配器
    private Article2Adapter article2Adapter;

    // 待打开的文章
    private DataModel selectedArticle;
    // 文章列表数据
    private List<DataModel> articleList;

    // 待响应的操作，1 表示打开 Dz2Fragment
    private int pendingAction = -1;
    // 行星名称
    private String[] planetNames = {"金星", "火星", "土星", "天王星"};

    /**
     * 选项点击事件：切换选中项，并重新加载文章列表
     */
    private void onCheckItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the adapter's checked position changes here; the reload that follows calls
        // getArticleList() with no argument.
        checkAdapter.setCheckedPosition(position);
        postLoadArticles();
    }

    /**
     * 文章项点击事件
     */
    private void onArticle3ItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Overwrites any earlier pick. pendingAction is left as it was, and openSelectedArticle
        // gives the article priority over it.
        selectedArticle = article3Adapter.getItem(position);
        showAd();
    }

    /**
     * 横向文章项点击事件
     */
    private void onArticle2ItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Same flow as the grid click; both lists feed the single selectedArticle field.
        selectedArticle = article2Adapter.getItem(position);
        showAd();
    }

    /**
     * 图片点击事件
     */
    private void onBannerClick(View view) {
        // 1 is the only action value openSelectedArticle acts on, and an article picked before
        // this tap still wins over it.
        pendingAction = 1;
        showAd();
    }

    /**
     * 延迟加载文章列表
     */
    private void postLoadArticles() {
        // Posting through flFeed defers the fetch to a later UI message, so initView and click
        // handlers return first.
        flFeed.post(this::loadArticles);
    }

    /**
     * 更新文章列表
     */
    private void updateArticleAdapter() {
        hideLoading();
        // 重新加载数据
        article3Adapter.setList(articleList);
        // Both adapters get the same list object, so the grid and the horizontal row show
        // identical items.
        article2Adapter.setList(articleList);
    }

    /**
     * 加载文章列表
     */
    private void loadArticles() {
        articleList = ContentRepository.getArticleList();
        // The adapter update is queued through rv as a separate message after the fetch, with no
        // added delay.
        rv.post(this::updateArticleAdapter);
    }

    /**
     * 打开用户点击的待处理项
     */
    private void openSelectedArticle() {
        // An article takes priority: if the banner action is also pending, only the article opens.
        if (selectedArticle != null) {
            // 打开文章
            ArticleDetailActivity.start(context, selectedArticle);
        } else if (pendingAction != -1) {
            if (pendingAction == 1) {
                startActivity(new Intent(context, Dz2Fragment.class));
            }
        }
        // Both values are reset after every run, including when nothing was pending, so each click
        // is acted on at most once.
        pendingAction = -1;
        selectedArticle = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);

        // 选项列表
        checkList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The options appear in planetNames order: 金星, 火星, 土星, 天王星.
        checkAdapter = new CheckAdapter(Arrays.asList(planetNames));
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener(this::onCheckItemClick);

        // 文章列表
        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        // Two columns to match the layout manager; the 10 dp and 25 dp values are converted to
        // pixels for the current density.
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 25)));
        article3Adapter = new Article3Adapter();
        rv.setAdapter(article3Adapter);
        article3Adapter.setOnItemClickListener(this::onArticle3ItemClick);

        // 横向文章列表
        rv2.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        article2Adapter = new Article2Adapter();
        rv2.setAdapter(article2Adapter);
        article2Adapter.setOnItemClickListener(this::onArticle2ItemClick);
        // The banner records pendingAction rather than an article, and is handled in
        // openSelectedArticle.
        tab3Img.setOnClickListener(this::onBannerClick);

        // 加载文章列表
        postLoadArticles();
    }

    @Override
    protected void onFragmentShown() {
        // Posting runs the pending action as a later UI message rather than inside this callback.
        flFeed.post(this::openSelectedArticle);
    }
}

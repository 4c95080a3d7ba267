/*
 * List screen of articles under a fixed title. initView posts loadData to the top bar. loadData
 * slices the repository's articles and hands them to the adapter through runOnUiThread. Tapping a
 * row stores the article in pendingModel and calls showAd. onLazyLoad then posts a task that opens
 * ArticleDetailActivity for the stored article and clears it.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cece.shar.xingzuo.data.ContentRepository;
import cece.shar.xingzuo.activity.ArticleDetailActivity;
import cece.shar.xingzuo.ad.AdFragment;
import cece.shar.xingzuo.adapter.JiqiaoAdapter;
import cece.shar.xingzuo.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import rclft.olai.oki.bosm.R;

public class JiqiaoFragment extends AdFragment {

    @BindView(R.id.rv1)
    RecyclerView rv1;

    private JiqiaoAdapter adapter;

    private List<DataModel> list = new ArrayList<>();

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Null means no article is waiting to be opened.
     */
    private DataModel pendingModel;

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The parameter named adapter shadows the field, so this.adapter is used to reach the
        // JiqiaoAdapter.
        pendingModel = this.adapter.getItem(position);
        showAd();
    }
    private void scheduleLoad() {
        topBar.post(this::loadData);
    }

    private void refreshAdapter() {
        adapter.setList(list);
    }

    private void loadData() {
        // Takes indices 100 through 134, which is 35 articles. getArticles must return at least
        // 135 entries, or subList throws IndexOutOfBoundsException. The slice is a view of the
        // list getArticles returns.
        list = ContentRepository.getArticles().subList(100, 135);
        // loadData runs on the main thread through topBar.post. runOnUiThread therefore calls
        // refreshAdapter immediately.
        activity.runOnUiThread(this::refreshAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jiqiao;
    }

    @Override
    protected void initView() {
        topBar.setTitle("聊天技巧");
        rv1.setLayoutManager(new LinearLayoutManager(activity));
        //设置适配器
        adapter = new JiqiaoAdapter();
        rv1.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        scheduleLoad();
    }
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        topBar.post(() -> {
            if (pendingModel != null) {
                ArticleDetailActivity.start(activity, pendingModel);
            }
            // Cleared whether or not an article was opened, so each stored tap is used at most
            // once.
            pendingModel = null;
        });

    }
}

/*
 * Lists article titles with a JiqiaoAdapter and opens the tapped one in ArticleDetailActivity. The
 * list is the whole cached article list from ContentRepository.
 */
package cece.shar.xingzuo.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cece.shar.xingzuo.ad.AdActivity;
import cece.shar.xingzuo.adapter.JiqiaoAdapter;
import cece.shar.xingzuo.data.ContentRepository;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import rclft.olai.oki.bosm.R;

/**
 * Lists all articles; a tap opens one. Type 1, the only list the app opens, is all of them.
 */
public class MoreActivity extends AdActivity {

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, MoreActivity.class));
    }

    @Override
    protected int getLayoutId() {
        // Reuses the Jiqiao tab's layout, so the topBar and rv1 ids must exist in it.
        return R.layout.fragment_jiqiao;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("更多");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv1);
        rv.setLayoutManager(new LinearLayoutManager(this));
        JiqiaoAdapter adapter = new JiqiaoAdapter();
        rv.setAdapter(adapter);
        // The shared cached list is handed to the adapter. Changing it through the adapter would
        // change what every other caller of getArticles sees.
        adapter.setList(ContentRepository.getArticles());
        // The tapped DataModel itself becomes the intent extra, serialized by
        // ArticleDetailActivity.start.
        adapter.setOnItemClickListener((a, view, position) -> ArticleDetailActivity.start(this, adapter.getItem(position)));
    }
}

/*
 * Screen of shareable lines grouped under five labels. A grid at the top lists the labels. Tapping
 * one marks it as checked and replaces the rows in the lower list with that label's ChatModel
 * data. Each row's copy view copies the row's des text through App. initView loads a feed ad into
 * flFeed, and the back button finishes the screen.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cece.shar.xingzuo.App;
import cece.shar.xingzuo.ad.AdActivity;
import cece.shar.xingzuo.adapter.ChatAdapter;
import cece.shar.xingzuo.adapter.CheckAdapter;
import cece.shar.xingzuo.entity.ChatModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rclft.olai.oki.bosm.R;

public class Dz2Fragment extends AdActivity {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.funList)
    RecyclerView funList;

    private ChatAdapter chatAdapter;
    /**
     * Replaced as a whole on each load rather than edited in place. It stays empty until the first
     * posted load runs.
     */
    private List<ChatModel> list = new ArrayList<>();

    private CheckAdapter checkAdapter;
    private int initialPosition = 0;
    /**
     * The order must match the switch in loadData: index 0 loads getType17, 1 loads getType11, and
     * so on through index 4.
     */
    private String[] labels = {"幽默", "情话", "暖男", "哄人", "套路"};

    private void onBackClick(View view) {
        finish();
    }

    private void onCopyClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the adapter position of the row whose copy view was tapped.
        App.getInstance().copyToClipboard(chatAdapter.getItem(position).des);
    }

    private void loadData(int position) {
        // A position outside 0 to 4 leaves list unchanged, so the adapter receives the previous
        // list again.
        switch (position) {
            case 0:
                list = ChatModel.getType17();
                break;
            case 1:
                list = ChatModel.getType11();
                break;
            case 2:
                list = ChatModel.getType40();
                break;
            case 3:
                list = ChatModel.getType42();
                break;
            case 4:
                list = ChatModel.getType33();
                break;
        }
        // The adapter update is posted again, so it runs in its own main-thread message after
        // loadData returns.
        funList.post(() -> chatAdapter.setList(list));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The checked label updates at once, while the matching list loads in a posted message.
        checkAdapter.setCheckedPosition(position);
        loadDataAsync(position);
    }

    private void loadDataAsync(int position) {
        funList.post(() -> loadData(position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dz2;
    }

    @Override
    protected void initView() {
        loadFeedAd(flFeed);

        topBar.setTitle("好句分享");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // Five spans put all five labels on one row.
        funList.setLayoutManager(new GridLayoutManager(activity, 5));
        checkAdapter = new CheckAdapter(Arrays.asList(labels));
        funList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener(this::onItemClick);


        rv.setLayoutManager(new LinearLayoutManager(activity));
        chatAdapter = new ChatAdapter();
        rv.setAdapter(chatAdapter);
        // Child clicks reach onCopyClick only for ids registered here.
        chatAdapter.addChildClickViewIds(R.id.copy);
        chatAdapter.setOnItemChildClickListener(this::onCopyClick);

        // Loads tab 0 (initialPosition starts at 0), posted so loading starts after initView
        // returns.
        loadDataAsync(initialPosition);
    }

}

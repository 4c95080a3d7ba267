/*
 * Home screen with a button list, two shortcut buttons and a feed ad. Every tap only stores what
 * to do and calls showAd: pendingModel for a list row, pendingClickId for qib1 or qib2.
 * handlePendingAction, posted from onLazyLoad, then opens the article, MoreActivity or the image
 * picker. A picked image's path is passed to HeadMakeActivity. initView starts a background thread
 * that loads the home articles, and list taps index into them.
 */
package cece.shar.xingzuo.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cece.shar.xingzuo.data.ContentRepository;
import cece.shar.xingzuo.activity.ArticleDetailActivity;
import cece.shar.xingzuo.activity.HeadMakeActivity;
import cece.shar.xingzuo.activity.MoreActivity;
import cece.shar.xingzuo.ad.AdFragment;
import cece.shar.xingzuo.adapter.BtnAdapter;
import cece.shar.xingzuo.entity.BtnModel;
import cece.shar.xingzuo.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import java.util.List;

import rclft.olai.oki.bosm.R;

public class HomeFragment extends AdFragment {

    private BtnAdapter btnAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Written by the load thread and read on the main thread. volatile makes the finished list
     * visible to the main thread without locking.
     */
    private volatile List<DataModel> homeArticles;

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;
    /**
     * -1 means no shortcut is pending; otherwise the value holds the id of qib1 or qib2.
     */
    private int pendingClickId = -1;
    private DataModel pendingModel;


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.qib1, R.id.qib2})
    public void onClick(View view) {
        // The view id is only stored here; handlePendingAction chooses the screen to open later.
        pendingClickId = view.getId();
        showAd();
    }

    private void onPickResult(PickerMediaResult result) {
        if (result.isSuccess()) {
            // get(0) assumes a successful result holds at least one item.
            MediaModel media = result.getResultData().get(0);
            String filePath = media.getPath();
            HeadMakeActivity.LAUNCHER.start(context, filePath);
        }
        // Cleared on cancel as well as on success.
        pendingClickId = -1;
    }

    private void loadDataAsync() {
        // The thread start is posted, so it happens in a later main-thread message rather than
        // inside initView.
        flFeed.post(this::startLoadThread);
    }

    private void loadData() {
        homeArticles = ContentRepository.getHomeArticles();
    }

    private void startLoadThread() {
        // Articles are read on a separate thread, and homeArticles stays null until that
        // thread finishes.
        new Thread(this::loadData).start();
    }


    private void handlePendingAction() {
        // pendingModel is checked first. If both values are set, only the article opens, and the
        // click id is cleared without being used.
        if (pendingModel != null) {
            ArticleDetailActivity.start(context, pendingModel);
        } else if (pendingClickId != -1) {
            switch (pendingClickId) {
                case R.id.qib1:
                    MoreActivity.start(context, 1);
                    break;
                case R.id.qib2:
                    PickerMediaParameter imageSingle = new PickerMediaParameter();
                    imageSingle.picture();
                    // No request code is set on this request; onPickResult does not read one.
                    pickerLauncher.launch(imageSingle);
                    break;
            }
        }
        // Both are cleared so the same action does not run again on the next onLazyLoad.
        pendingModel = null;
        pendingClickId = -1;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position in the button list is used as the index into homeArticles. This relies on
        // both lists sharing the same order. A tap before the load thread has finished loads it
        // here.
        if (homeArticles == null) {
            loadData();
        }
        pendingModel = homeArticles.get(position);
        showAd();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {

        showFeedAd(flFeed);

        rv.setLayoutManager(new LinearLayoutManager(context));
        // onItemClick uses the row positions of these buttons as indices into homeArticles.
        btnAdapter = new BtnAdapter(BtnModel.getData());
        rv.setAdapter(btnAdapter);
        btnAdapter.setOnItemClickListener(this::onItemClick);

        loadDataAsync();
    }


    @Override
    protected void onLazyLoad() {
        // Deferred to a later main-thread message, as in initView, instead of running inside
        // onLazyLoad.
        flFeed.post(this::handlePendingAction);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered in onAttach, which is before the fragment is created, as
        // registerForActivityResult requires.
        pickerLauncher = registerForActivityResult(new PickerMediaContract(), this::onPickResult);

    }
}

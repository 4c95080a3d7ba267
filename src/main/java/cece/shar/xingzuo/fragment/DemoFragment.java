/*
 * Demo screen that shows a network image and four buttons that open a media picker for one image,
 * several images, several videos or several audio files. A button click or an image tap does not
 * act directly: it records what to do next in pendingAction or imageUrl and then calls showAd. The
 * action itself runs later, in launchPendingPicker, which onLazyLoad posts to the top bar. The
 * picker launcher is registered in onAttach, and onPickResult turns the returned request code into
 * a tip message. The top-bar button takes a separate route: it passes openImagePicker to g.g and
 * makes no showAd call.
 */
package cece.shar.xingzuo.fragment;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cece.shar.xingzuo.App;
import cece.shar.xingzuo.ad.AdFragment;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import rclft.olai.oki.bosm.R;

public class DemoFragment extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.btn_picker1)
    Button btnPicker1;
    @BindView(R.id.btn_picker2)
    Button btnPicker2;
    @BindView(R.id.btn_picker3)
    Button btnPicker3;
    @BindView(R.id.btn_picker4)
    Button btnPicker4;
    @BindView(R.id.img)
    ImageView img;


    /**
     * Assigned in onAttach. registerForActivityResult must be called before the fragment is
     * created, so the launcher exists before any click can use it.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;
    /**
     * Selects what launchPendingPicker does: 1 opens the single-image picker, 2 multiple images, 3
     * videos and 4 audio. -1 means no picker; the stored image preview is shown instead if there
     * is one.
     */
    private int pendingAction = -1;
    /**
     * Non-null only between an image tap and the next launchPendingPicker run, which previews it
     * and then clears it.
     */
    private String imageUrl;

    /**
     * 网络图片
     */
    private void onImageClick(View view) {
        // The URL is only stored here. The preview starts from launchPendingPicker, because
        // pendingAction is still -1 at that point.
        imageUrl = "https://t12.baidu.com/it/u=1849309218,234098128&fm=30&app=106&f=JPEG?w=640&h=1419&s=A4C0F8176CB34394F68CE1CE0300F033";
        showAd();
    }

    private void onPickResult(PickerMediaResult result) {
        // Only successful results are handled. A cancelled or failed pick shows no tip.
        if (result.isSuccess()) {
            // The request code set when launching decides the message. For example, code 2 with
            // three images picked gives a message containing the count 3.
            int requestCode = result.getRequestCode();
            String resultStr = "";
            switch (requestCode) {
                case 1:
                    // get(0) assumes a successful result holds at least one item.
                    MediaModel media = result.getResultData().get(0);
                    resultStr = media.getPath();
                    break;
                case 2:
                    resultStr = "选择了" + result.getResultData().size() + "张图片";
                    break;
                case 3:
                    resultStr = "选择了" + result.getResultData().size() + "个视频";
                    break;
                case 4:
                    resultStr = "选择了" + result.getResultData().size() + "个音频";
                    break;
                // An unknown request code returns without showing a tip.
                default:
                    return;
            }

            showTip(topBar, resultStr);
        }
    }

    private void launchPendingPicker() {
        switch (pendingAction) {
            case -1:
                // Case -1 also covers the image-tap path. The preview opens only when onImageClick
                // has stored a URL.
                if (null != imageUrl) {
                    ImagePreview.getInstance()
                            .setContext(activity)
                            .setImage(imageUrl)
                            .M(true)
                            .N(true)
                            .start();
                    // Clearing the URL stops a later onLazyLoad from reopening the same preview.
                    imageUrl=null;
                }
                break;
            case 1:
                PickerMediaParameter imageSingle = new PickerMediaParameter();
                imageSingle.picture();
                imageSingle.requestCode(1);
                pickerLauncher.launch(imageSingle);
                break;
            case 2:
                PickerMediaParameter imageMulti = new PickerMediaParameter();
                imageMulti.picture();
                // Multi-selection requests allow 1 to 9 items. The request code tells onPickResult
                // which message to build.
                imageMulti.min(1);
                imageMulti.max(9);
                imageMulti.requestCode(2);
                pickerLauncher.launch(imageMulti);
                break;
            case 3:
                PickerMediaParameter videoMulti = new PickerMediaParameter();
                videoMulti.video();
                videoMulti.min(1);
                videoMulti.max(9);
                videoMulti.requestCode(3);
                pickerLauncher.launch(videoMulti);
                break;
            case 4:
                PickerMediaParameter audioMulti = new PickerMediaParameter();
                audioMulti.audio();
                audioMulti.min(1);
                audioMulti.max(9);
                audioMulti.requestCode(4);
                pickerLauncher.launch(audioMulti);
                break;
        }
        // Reset after every branch, including values no case matches. The next onLazyLoad
        // therefore does nothing unless a new click sets the value again.
        pendingAction = -1;
    }

    /**
     * Builds the same single-image request as case 1 of launchPendingPicker, but launches it at
     * once and does not touch pendingAction.
     */
    private void openImagePicker() {
        PickerMediaParameter imageSingle = new PickerMediaParameter();
        imageSingle.picture();
        imageSingle.requestCode(1);
        pickerLauncher.launch(imageSingle);
    }

    private void checkStoragePermission(View view) {
        // openImagePicker is passed as the callback, along with the child fragment manager, a
        // message string read through App's instance, and the camera and storage permission names.
        cc.shinichi.library.permission.g.g(
                getChildFragmentManager(), activity,
                App.getInstance().getString(R.string.permission_storage),
                this::openImagePicker,
                Manifest.permission.CAMERA,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
        );
    }

    /**
     * Each picker button only stores its code and calls showAd. The picker opens in
     * launchPendingPicker.
     */
    private void onPicker1Click(View view) {
        pendingAction = 1;
        showAd();
    }

    private void onPicker2Click(View view) {
        pendingAction = 2;
        showAd();
    }

    private void onPicker3Click(View view) {
        pendingAction = 3;
        showAd();
    }

    private void onPicker4Click(View view) {
        pendingAction = 4;
        showAd();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demo;
    }

    @Override
    protected void initView() {
        topBar.setTitle("媒体选择Demo");
        // This button goes through checkStoragePermission rather than the showAd path used by the
        // other buttons.
        topBar.addRightTextButton("选择", R.id.top_bar_right_image).setOnClickListener(this::checkStoragePermission);


        btnPicker1.setOnClickListener(this::onPicker1Click);
        btnPicker2.setOnClickListener(this::onPicker2Click);
        btnPicker3.setOnClickListener(this::onPicker3Click);
        btnPicker4.setOnClickListener(this::onPicker4Click);

        // Loads the same URL that onImageClick stores, so the preview shows the image the user
        // tapped.
        Glide.with(context)
                .load("https://t12.baidu.com/it/u=1849309218,234098128&fm=30&app=106&f=JPEG?w=640&h=1419&s=A4C0F8176CB34394F68CE1CE0300F033")
                .into(img)
        ;

        img.setOnClickListener(this::onImageClick);

    }


    @Override
    protected void onLazyLoad() {
        // Posting defers launchPendingPicker to a later main-thread message instead of running it
        // inside onLazyLoad.
        topBar.post(this::launchPendingPicker);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration happens in onAttach, which is early enough for the AndroidX rule that
        // result callers must register before the fragment is created.
        pickerLauncher = registerForActivityResult(new PickerMediaContract(), this::onPickResult);
    }
}

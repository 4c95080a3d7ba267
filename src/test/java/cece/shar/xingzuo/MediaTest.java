/*
 * Robolectric tests of the app's media screens. They check that the picture and video lists open
 * the preview and the player, that the avatar picks one picture, that the demo pickers report
 * their picks in a dialog, and that the demo tab asks for permissions. The pick helper acts as the
 * system picker: it checks the GET_CONTENT request the app started, answers it with the given
 * URIs, and returns whatever the app starts next. Every test drives one activity through the
 * shared controller and the AppTest helpers start, idle and nextStarted.
 */
package cece.shar.xingzuo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.view.View;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreviewActivity;

import cece.shar.xingzuo.activity.HeadMakeActivity;
import cece.shar.xingzuo.activity.SimplePlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import rclft.olai.oki.bosm.R;

public class MediaTest extends AppTest {

    /** Answers the system picker that the app opened, with the given items, or cancels it. */
    private Intent pick(String type, boolean multiple, String... uris) {
        // The request must match the type and the single or multiple mode that the caller expects.
        // Because of this, a test fails if a button opens the wrong kind of picker.
        Intent request = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals(type, request.getType());
        assertEquals(multiple, request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent result = new Intent();
        // One URI goes in as the intent data, and two or more go in as ClipData. For example, two
        // URIs give a ClipData whose first item comes from newRawUri and whose second item is
        // added in the loop. With no URIs the intent stays empty.
        if (uris.length == 1) {
            result.setData(Uri.parse(uris[0]));
        } else if (uris.length > 1) {
            ClipData clip = ClipData.newRawUri("", Uri.parse(uris[0]));
            for (int i = 1; i < uris.length; i++) {
                clip.addItem(new ClipData.Item(Uri.parse(uris[i])));
            }
            result.setClipData(clip);
        }
        // RESULT_OK is sent only when at least one URI was given, so calling pick with no URIs
        // plays a cancelled picker.
        shadowOf(controller.get()).receiveResult(request, uris.length > 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
        idle();
        // The result can be null when the app starts nothing, as the permission test's null check
        // relies on.
        return nextStarted();
    }

    @Test
    public void picturesOpenInThePreview() {
        View tab2 = start(2);
        RecyclerView list = tab2.findViewById(R.id.list);
        // The picture tab must list 30 items.
        assertEquals(30, list.getAdapter().getItemCount());
        // Position 4 is the fifth row, and the assertion expects its asset to be 05.png.
        clickItem(list, 4);
        Intent preview = nextStarted();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("file:///android_asset/pic/05.png", preview.getStringExtra("image"));
    }

    @Test
    public void videosOpenInThePlayer() {
        View tab4 = start(4);
        RecyclerView list = tab4.findViewById(R.id.rv);
        assertEquals(40, list.getAdapter().getItemCount());
        clickItem(list, 6);
        Intent play = nextStarted();
        assertEquals("金星结构", play.getStringExtra("title"));
        // The player is built from the exact intent the list started, so its extras alone must be
        // enough for it to set the video URI.
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, play).setup().get();
        assertEquals("android.resource://rclft.olai.oki.bosm/raw/planet", shadowOf((android.widget.VideoView) player.findViewById(R.id.video)).getVideoURIString());
    }

    @Test
    public void avatarPicksOnePicture() {
        View home = start(0);
        home.findViewById(R.id.qib2).performClick();
        idle();
        // The avatar button opens a single-image pick, and its result must start HeadMakeActivity
        // with the picked URI under "path".
        Intent make = pick("image/*", false, "content://media/1");
        assertEquals(HeadMakeActivity.class.getName(), make.getComponent().getClassName());
        assertEquals("content://media/1", make.getStringExtra("path"));
        // Only setup runs, so the test passes as long as HeadMakeActivity can be created from that
        // intent without throwing.
        Robolectric.buildActivity(HeadMakeActivity.class, make).setup();
    }

    @Test
    public void demoPickersEndInTips() {
        View demo = start(6);
        int[] buttons = {R.id.btn_picker1, R.id.btn_picker2, R.id.btn_picker3, R.id.btn_picker4};
        String[] types = {"image/*", "image/*", "video/*", "audio/*"};
        // For a single pick the dialog must show the picked URI itself. For the other pickers it
        // must show a count, here 2.
        String[] tips = {"content://media/1", "选择了2张图片", "选择了2个视频", "选择了2个音频"};
        for (int i = 0; i < 4; i++) {
            demo.findViewById(buttons[i]).performClick();
            idle();
            // Only the first button picks one item. The others are answered with two URIs, which
            // travel as ClipData.
            if (i == 0) {
                pick(types[i], false, "content://media/1");
            } else {
                pick(types[i], true, "content://media/1", "content://media/2");
            }
            assertNotNull(inLatestDialog(tips[i]));
        }
        idle();
        demo.findViewById(R.id.btn_picker2).performClick();
        idle();
        // A cancelled multi-pick must produce no dialog reporting zero pictures.
        pick("image/*", true);
        assertNull(inLatestDialog("选择了0张图片"));
        // After the picks, a tap on the img view must open the preview screen.
        demo.findViewById(R.id.img).performClick();
        idle();
        assertEquals(ImagePreviewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void demoChooseAsksForPermissions() {
        // assertArrayEquals also checks the order: camera first, then storage.
        String[] wanted = {Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        // Each round starts the tab afresh, first denying and then granting.
        for (boolean grant : new boolean[]{false, true}) {
            View demo = start(6);
            demo.findViewById(R.id.top_bar_right_image).performClick();
            idle();
            // One started intent is consumed here, so the final check sees only what starts after
            // the permission result.
            nextStarted();
            // The toast carries the storage reason string, which is shown before the system is
            // asked.
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.permission_storage), ShadowToast.getTextOfLatestToast());
            ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
            assertArrayEquals(wanted, request.requestedPermissions);
            if (grant) {
                // The shadow application is granted the permissions too, so checkSelfPermission
                // agrees with the result delivered below.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(wanted);
            }
            // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED, and the same value is given for
            // both permissions.
            int result = grant ? 0 : -1;
            controller.get().onRequestPermissionsResult(request.requestCode, wanted, new int[]{result, result});
            idle();
            // Something must start only when both permissions were granted.
            assertEquals(grant, nextStarted() != null);
        }
    }
}

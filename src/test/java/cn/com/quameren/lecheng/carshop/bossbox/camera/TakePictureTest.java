package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accident photos from the right menu's tile: the kinds and their guides, photos through the camera, the album. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraDevice.class)
public class TakePictureTest {

    @Before
    public void freshInstall() throws Exception {
        Screens.freshInstall();
        // A phone with its storage card in and room on it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Free and available blocks are registered for the card, so free-space queries on it
        // report room rather than none.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
    }

    private static List<String> show(String screen, Activity a) {
        List<String> texts = Screens.texts(a);
        System.out.println(screen + ": " + texts);
        return texts;
    }

    /** Takes a photo and opens the album that the shot's animation ends in. */
    private static Activity shoot(Activity camera) throws Exception {
        camera.findViewById(R.id.shutter).performClick();
        Screens.settle(1500);
        Activity album = Screens.launch(Screens.next(camera));
        Screens.settle(500);
        return album;
    }

    @Test
    public void photosAreTakenByKindAndTheAlbumDeletesThem() throws Exception {
        Activity main = Screens.logIn("13800000000", "123456");
        Activity camera = Screens.openBoxTile(main, "事故拍照");
        SurfaceView surface = (SurfaceView) camera.findViewById(R.id.surface);
        // Robolectric never creates the preview surface itself; each registered callback is told
        // it exists so the camera screen goes on.
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(surface.getHolder());
        }
        assertTrue(show("camera", camera).containsAll(Arrays.asList("双车事故", "两车全景", "对方车牌", "退后几步，拍下两车和路面的全貌")));
        camera.findViewById(R.id.accidentToggle).performClick();
        assertTrue(show("guide hidden", camera).contains("显示示意图") && !Screens.texts(camera).contains("两车全景"));
        camera.findViewById(R.id.accidentToggle).performClick();

        // The rear-end kind and its second shot.
        camera.findViewById(R.id.button2).performClick();
        RecyclerView shots = (RecyclerView) camera.findViewById(R.id.list);
        // Settled first so the RecyclerView has laid out its rows before a child is read.
        Screens.settle(200);
        shots.getChildAt(1).performClick();
        Screens.settle(200);
        assertTrue(show("rear-end", camera).containsAll(Arrays.asList("前车车尾", "后车车头", "拍摄后车撞击的车头")));

        Activity album = shoot(camera);
        GridView grid = (GridView) album.findViewById(R.id.album_grid);
        System.out.println("album: " + Screens.texts(album) + ", photos " + Arrays.asList(new File(CameraController.PHOTO_DIR).list()));
        assertEquals(1, grid.getCount());
        album.findViewById(R.id.saveBtn).performClick();
        // The album was started for a result that Robolectric does not deliver, so RESULT_OK is
        // handed back to the camera screen here.
        shadowOf(camera).receiveResult(new Intent(camera, AlbumActivity.class), Activity.RESULT_OK, null);
        Screens.settle(200);
        show("after saving", camera);
        // The shot taken is ticked in the guide.
        ImageView shot = (ImageView) shots.getChildAt(1).findViewById(R.id.icon);
        assertEquals(R.drawable.btn_choosed, shadowOf(shot.getDrawable()).getCreatedFromResId());

        // A second photo a second later; in the album the first is marked and deleted.
        Screens.settle(1000);
        album = shoot(camera);
        grid = (GridView) album.findViewById(R.id.album_grid);
        assertEquals(2, grid.getCount());
        File first = (File) grid.getAdapter().getItem(0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        album.findViewById(R.id.saveBtn).performClick();
        assertTrue(!first.exists());
        // The filter counts only the JPEGs left in the folder; exactly one must remain.
        assertEquals(1, new File(CameraController.PHOTO_DIR).list(new JpgFilenameFilter(null)).length);

        // Photos kept from earlier days, enough that File.list no longer ends on the newest; opened again,
        // the camera's thumbnail still shows the newest.
        File dir = new File(CameraController.PHOTO_DIR);
        // One photo is left at this point, so index 0 is the newest.
        File newest = dir.listFiles()[0];
        // Copies for days 10 to 27 are added only until File.list stops ending on the newest, so
        // at most 18 are made.
        for (int day = 10; day < 28 && dir.list()[dir.list().length - 1].equals(newest.getName()); day++) {
            Files.copy(newest.toPath(), new File(dir, "2015_11_" + day + "_08_00_00.jpg").toPath());
        }
        camera = Screens.openBoxTile(main, "事故拍照");
        camera.findViewById(R.id.thumbnail).performClick();
        // The thumbnail must open the newest photo even though it is no longer File.list's last
        // entry.
        assertEquals(Uri.fromFile(newest), Screens.next(camera).getData());
    }
}

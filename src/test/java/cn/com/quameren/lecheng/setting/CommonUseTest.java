/*
 * Seeds a log file under external storage, clears the cache from the common-settings screen and
 * checks that the file is gone and a confirming toast appeared, then follows the upload row to the
 * car upload screen.
 */
package cn.com.quameren.lecheng.setting;

import android.app.Activity;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.activity.CarInfoUploadActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings, 通用: clearing the cache removes the log files; the car upload row opens the upload screen. */
@RunWith(RobolectricTestRunner.class)
public class CommonUseTest {

    @Test
    public void clearCacheAndUploadCars() throws Exception {
        Screens.freshInstall();
        // Marks external storage as mounted before the log folder is made, so the file is written
        // where the cache clearing looks for it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File logs = new File(Environment.getExternalStorageDirectory(), "QuamerenLog");
        logs.mkdirs();
        File log = new File(logs, "Logger1.txt");
        Files.write(log.toPath(), "log".getBytes());
        SettingActivity settings = Settings.open();
        Activity common = Settings.tap(settings, R.id.layout_common);
        System.out.println("通用: " + Screens.texts(common));

        common.findViewById(R.id.item_cacheclean).performClick();
        Screens.settle(2000);
        assertFalse(log.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

        // The tap starts from the common screen itself, not from settings, because the upload row
        // lives on that screen.
        Activity upload = Settings.tap(common, R.id.upload_car_log);
        System.out.println("上传车辆信息: " + Screens.texts(upload));
        assertTrue(upload instanceof CarInfoUploadActivity);
    }
}

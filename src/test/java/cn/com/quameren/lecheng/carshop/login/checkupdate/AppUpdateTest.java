/*
 * Tests the update flow that follows login: the main screen starts DownloadService, and the
 * version check opens ShowUpdateActivity. Setup builds the service with Robolectric from its
 * started intent, runs its first command, then launches the update screen. Each test clicks one
 * button on that screen and passes the newly started service intent to the same service as a
 * second command. Update now must download the file to external storage with a progress
 * notification and start the installer; later must finish the screen and have the service stop
 * itself.
 */
package cn.com.quameren.lecheng.carshop.login.checkupdate;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After login the app asks for the latest version; the stand-in's 2.4.0 is newer than 2.3.2. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    /**
     * The application's shadow records the started services and activities that the helpers read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<DownloadService> service;
    private Activity update;

    /**
     * Pops started service intents until one targets DownloadService, dropping any others on the
     * way; returns null if none is left.
     */
    private Intent startedDownloadService() {
        Intent i;
        while ((i = shadowOf(app).getNextStartedService()) != null && !i.getComponent().getClassName().equals(DownloadService.class.getName())) {
        }
        return i;
    }

    /** Logs in; the main screen starts the version check, which opens the update screen. */
    @Before
    public void newerVersionIsOffered() throws Exception {
        Screens.freshInstall();
        // The downloaded file is looked for in external storage, so the storage state is set to
        // mounted before login.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Screens.logIn("13800000000", "123456");
        // Start ids 1 here and 2 in the tests number the commands in the order they reach the one
        // service instance.
        service = Robolectric.buildService(DownloadService.class, startedDownloadService()).create().startCommand(0, 1);
        Screens.settle(1500);
        update = Screens.launch(shadowOf(app).getNextStartedActivity());
        System.out.println("发现新版本: " + Screens.texts(update));
        assertEquals(ShowUpdateActivity.class, update.getClass());
    }

    @Test
    public void updateNowDownloadsWithProgress() throws Exception {
        update.findViewById(R.id.btStart).performClick();
        // The button's click started the service again; that intent reaches the same instance as
        // command 2.
        service.withIntent(startedDownloadService()).startCommand(0, 2);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The progress notification is posted under id 500 and uses the download_service layout.
        Notification progress = shadowOf(nm).getNotification(500);
        assertNotNull(progress);
        assertEquals(R.layout.download_service, progress.contentView.getLayoutId());
        // Waits up to 15000 for the service to stop itself, which marks the end of the download.
        Screens.settleUntil(() -> shadowOf(service.get()).isStoppedBySelf(), 15000);

        File apk = new File(Environment.getExternalStorageDirectory(), "LC.apk");
        assertEquals(65536, apk.length());
        Intent install = shadowOf(app).getNextStartedActivity();
        System.out.println("下载完成: " + apk + " " + apk.length() + " 字节, 安装: " + install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The progress notification under id 500 is gone once the download is done.
        assertNull(shadowOf(nm).getNotification(500));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void laterEndsTheService() throws Exception {
        update.findViewById(R.id.btLater).performClick();
        service.withIntent(startedDownloadService()).startCommand(0, 2);
        assertTrue(update.isFinishing());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // Choosing later starts no further screen, such as the installer.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

/*
 * Drives the app's message path under Robolectric. Each test logs in and runs the message service.
 * It then waits until the push server and the message box see the phone, posts car-box reports as
 * JSON over HTTP and checks what the app shows. The field app holds the Application, which all the
 * steps share. logIn runs before each test and logOut runs after it, so every test begins and ends
 * with both services as log-out leaves them. Reports only reach the app after connect(): the
 * log-out test reports after stopping and finds no activity started.
 */
package cn.com.quameren.lecheng.carshop.message;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.message.center.MessageCenterActivity;
import cn.com.quameren.pushserver.applayer.Coordinator;
import cn.com.quameren.pushserver.applayer.sharepre.GetDeviceIDUtil;
import standin.push.PushStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages: after login the message service connects to the push stand-ins (router, push server,
 * message box); what the car box reports to the stand-in server is pushed, synced and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * The Application under test, set in logIn and used for services, broadcasts and the shadows
     * read by the assertions.
     */
    private Application app;

    @Before
    public void logIn() throws Exception {
        Screens.freshInstall();
        app = RuntimeEnvironment.getApplication();
        Screens.logIn("13800000000", "123456");
    }

    /** Runs the message service that the app started and waits until the phone is registered with the message box and its pipe is open. */
    private void connect() throws Exception {
        // Fails here if Screens.runService yields null, before the longer wait below.
        assertNotNull(Screens.runService(MessageService.class));
        PushStandIn push = Screens.push();
        // isOpen is asked about this device ID, both here and in the log-out test.
        String phone = GetDeviceIDUtil.getDeviceID(app);
        // Waits up to 20000 ms for both conditions. Registration "1000" is checked again after
        // log-out.
        assertTrue(Screens.settleUntil(() -> push.messageBox.isRegistered("1000") && push.pushServer.isOpen(phone), 20000));
    }

    /** The car box reports to the stand-in server, as it does over the network. */
    private static void boxReports(String json) throws Exception {
        // Posts to the same server the app talks to, at its /box/report path.
        HttpURLConnection c = (HttpURLConnection) new URL(Screens.server().url() + "/box/report").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // A report the server rejects fails here, so a later delivery assertion is not blamed for
        // it.
        assertEquals(200, c.getResponseCode());
        // Gives the push and sync 2000 ms before the caller checks the screen.
        Screens.settle(2000);
    }

    /** What log-out does (SettingActivity): stop the message service and the push service. */
    private void stopAsLogOutDoes() throws Exception {
        app.stopService(new Intent(app, MessageService.class));
        app.stopService(new Intent(app, Coordinator.class));
        // deliverStops comes before the settle, so the log-out test's isOpen and isRegistered
        // checks see the services stopped.
        Screens.deliverStops();
        Screens.settle(1500);
    }

    /**
     * Runs after every test, failed ones included, so no test leaves the services running for the
     * next.
     */
    @After
    public void logOut() throws Exception {
        stopAsLogOutDoes();
    }

    @Test
    public void inTheForegroundAMessageShowsAsTheCodeSays() throws Exception {
        connect();
        // ck 103 opens a dialog.
        boxReports("{\"imei\":\"860000000000001\",\"ck\":103,\"alert\":\"电瓶电压过低，请及时检查\"}");
        // The result is not asserted. If nothing started, getComponent on the null intent below
        // fails instead.
        Screens.settleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000);
        // get takes the intent that peek only looked at.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageDialogActivity.class.getName(), next.getComponent().getClassName());
        Activity dialog = Screens.launch(next);
        System.out.println("== MessageDialogActivity: " + Screens.texts(dialog));
        // Texts in layout order: the title, the report's alert text, then the button.
        assertEquals(Arrays.asList("消息提醒", "电瓶电压过低，请及时检查", "确定"), Screens.texts(dialog));
        dialog.findViewById(R.id.close_dlg_btn).performClick();
        assertTrue(dialog.isFinishing());

        // ck 104 (a trip's score) shows a toast.
        boxReports("{\"imei\":\"860000000000001\",\"ck\":104,\"t\":1,\"tId\":\"77\",\"alert\":\"本次行程得分85分\"}");
        // Polls the latest toast, because a toast leaves no started activity to wait on.
        Screens.settleUntil(() -> "本次行程得分85分".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("本次行程得分85分", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterBootInTheBackgroundItBecomesANotificationThatOpensItsScreen() throws Exception {
        // The phone restarts: the boot broadcast starts the message service of the logged-in user.
        shadowOf(app).clearStartedServices();
        // The list of started services is cleared first, so the service connect() finds comes from
        // the boot broadcast and not from login.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Screens.settle(100);
        // A process list holding only this app's package, marked IMPORTANCE_CACHED, puts the app
        // in the background for this test.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, new String[]{app.getPackageName()});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        connect();

        boxReports("{\"imei\":\"860000000000001\",\"ck\":101,\"t\":1,\"alert\":\"您的爱车发生震动\",\"subType\":\"震动报警\",\"address\":\"北京市海淀区中关村大街27号\"}");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits on the notification count rather than on a fixed time.
        Screens.settleUntil(() -> shadowOf(nm).size() > 0, 10000);
        // Exactly one, so the report produced a single notification.
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        System.out.println("== notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertEquals("乐程消息", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("您的爱车发生震动", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // A tap opens the alerts of the message centre, the new one on top.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MessageCenterActivity.class.getName(), tap.getComponent().getClassName());
        // Index 0 is the alerts tab. The default -1 would show that the extra is missing.
        assertEquals(0, tap.getIntExtra("PAGE_INDEX", -1));
        Activity centre = Screens.launch(tap);
        Screens.settle(1500);
        System.out.println("== MessageCenterActivity: " + Screens.texts(centre));
        List<String> shown = Screens.texts(centre);
        // Rows start after the pull-down arrow's text. The row's subType comes first and its
        // address two entries later.
        int top = shown.indexOf("[下拉箭头]") + 1;
        assertEquals("震动报警", shown.get(top));
        assertEquals("北京市海淀区中关村大街27号", shown.get(top + 2));

        // Two trips' scores: each notification opens its own trip.
        boxReports("{\"imei\":\"860000000000001\",\"ck\":104,\"t\":1,\"tId\":\"77\",\"alert\":\"本次行程得分85分\"}");
        boxReports("{\"imei\":\"860000000000001\",\"ck\":104,\"t\":1,\"tId\":\"78\",\"alert\":\"本次行程得分90分\"}");
        // 3 is the vibration notification plus the two trips, so the second trip did not replace
        // the first.
        Screens.settleUntil(() -> shadowOf(nm).size() == 3, 10000);
        for (Notification trip : shadowOf(nm).getAllNotifications()) {
            String text = trip.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
            if (text.startsWith("本次行程")) {
                // The text doubles as the failure message. The score decides which tripId the tap
                // must carry: 85 goes with 77, and 90 with 78.
                assertEquals(text, text.contains("85") ? "77" : "78", shadowOf(trip.contentIntent).getSavedIntent().getStringExtra("tripId"));
            }
        }
        assertEquals(3, shadowOf(nm).size());
    }

    @Test
    public void logOutStopsTheMessageServiceAndThePushService() throws Exception {
        connect();
        String phone = GetDeviceIDUtil.getDeviceID(app);
        assertTrue(Screens.push().pushServer.isOpen(phone));

        stopAsLogOutDoes();
        // After the stop, neither the message box registration nor the pipe remains.
        assertFalse(Screens.push().messageBox.isRegistered("1000"));
        assertFalse(Screens.push().pushServer.isOpen(phone));
        boxReports("{\"imei\":\"860000000000001\",\"ck\":103,\"alert\":\"电瓶电压过低，请及时检查\"}");
        // A report sent after log-out starts no activity.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}

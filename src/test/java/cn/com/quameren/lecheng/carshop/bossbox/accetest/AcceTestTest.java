package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The acceleration test from the right menu's tile, while the stand-in plays the box's speed samples. */
@RunWith(RobolectricTestRunner.class)
public class AcceTestTest {

    /**
     * Kept in a field because the history check goes back to this select screen after the result
     * screen is closed.
     */
    private Activity select;

    @Before
    public void freshInstall() throws Exception {
        Screens.freshInstall();
    }

    /** Logs in, opens the test from the right menu, reads the safety note and starts a test at that speed. */
    private Activity startTest(String phone, int speedButton) throws Exception {
        select = Screens.openBoxTile(Screens.logIn(phone, "123456"), "加速测试");
        // Opening the tile shows a safety dialog first, and the speed buttons are pressed only
        // after its start button.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_start_button).performClick();
        System.out.println("select: " + Screens.texts(select));
        select.findViewById(speedButton).performClick();
        Screens.settle(1000);
        Activity testing = Screens.launch(Screens.next(select));
        System.out.println("testing: " + Screens.texts(testing));
        testing.findViewById(R.id.acce_testing_btn).performClick();
        return testing;
    }

    @Test
    public void reachingTheSpeedShowsTheTimeAndHistoryKeepsIt() throws Exception {
        Activity testing = startTest("13800000000", R.id.acce_test_060btn);
        // Six clock steps reach the 60 km/h mark; the later 24 let the run finish and hand over to
        // the result screen.
        Screens.runClock(6);
        List<String> running = Screens.texts(testing);
        System.out.println("running: " + running);
        assertTrue(running.contains("车速超过60公里/小时"));
        Screens.runClock(24);
        Activity result = Screens.launch(Screens.next(testing));
        List<String> shown = Screens.texts(result);
        System.out.println("result: " + shown);
        assertTrue(shown.contains("4.8秒") && shown.contains("您的爱车此次击败了85%的测试车辆！") && shown.contains("0-60公里/小时"));
        // The test has ended: six minutes on, no timeout dialog comes over the finished screen.
        Dialog last = ShadowDialog.getLatestDialog();
        // Seven minutes passes the six-minute mark, so a timeout dialog still pending would have
        // become the latest dialog by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(7));
        assertSame(last, ShadowDialog.getLatestDialog());


        // Back on the select screen, the history lists the test just run, also when left and returned to while
        // it loads.
        result.findViewById(R.id.thintitle_image_left).performClick();
        select.findViewById(R.id.tv_hint_title).performClick();
        Activity history = Screens.launch(Screens.next(select));
        // The history must still list the new run when the screen is left and returned to during
        // loading.
        Screens.leaveAndReturn(history);
        List<String> past = Screens.texts(history);
        System.out.println("history: " + past);
        assertTrue(past.contains("0-60") && past.contains("4.8"));
    }

    @Test
    public void standingStillTimesOut() throws Exception {
        Activity testing = startTest("13800000001", R.id.acce_test_100btn);
        // With no acceleration, 16 clock steps are enough for the timeout dialog to show.
        Screens.runClock(16);
        Dialog timeout = ShadowDialog.getLatestDialog();
        assertEquals("30秒内未启动加速，测试超时",
                ((TextView) timeout.findViewById(R.id.acce_testing_error_des_text)).getText().toString());
        timeout.findViewById(R.id.acce_testing_error_close_button).performClick();
        List<String> again = Screens.texts(testing);
        System.out.println("after the timeout: " + again);
        // Closing the timeout dialog puts the screen back to its start text, ready for another
        // run.
        assertTrue(again.contains("开始测试"));
    }
}

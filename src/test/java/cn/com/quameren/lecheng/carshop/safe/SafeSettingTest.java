/*
 * Checks that the anti-theft switch, the shake level and the night reminder period are saved and
 * read back when the safe settings screen opens again. Each test opens the settings through the
 * hint on SafeActivity, changes values and finishes the screen. It then calls open() again on the
 * same SafeActivity, so what comes back must have been loaded anew rather than kept by the
 * finished instance.
 */
package cn.com.quameren.lecheng.carshop.safe;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;
import cn.com.quameren.lecheng.setting.safesetting.SafeSettingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Anti-theft, shake level and the night reminder are kept by the server and read back when the settings open again. */
@RunWith(RobolectricTestRunner.class)
public class SafeSettingTest {

    /** The car position screen's hint opens the safe settings (the code keeps that hint hidden). */
    private static SafeSettingActivity open(SafeActivity safe) throws Exception {
        // performClick runs the click listener even though the view is hidden.
        safe.findViewById(R.id.text_hint).performClick();
        SafeSettingActivity settings = Screens.launch(Screens.next(safe));
        Screens.settle(1000);
        return settings;
    }

    @Test
    public void antiTheftStaysOn() throws Exception {
        SafeActivity safe = SafeActivityTest.openCarPosition();
        SafeSettingActivity settings = open(safe);
        System.out.println("safe settings: " + Screens.texts(settings));
        // Anti-theft starts off, which keeps the shake level hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.safe_level_layout).getVisibility());

        settings.findViewById(R.id.open_safe_btn).performClick();
        Screens.settle(1000);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.safe_level_layout).getVisibility());
        // Finishing drops this instance, so the reopened screen has to show the state by itself.
        settings.finish();

        settings = open(safe);
        System.out.println("anti-theft on: " + Screens.texts(settings));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.safe_level_layout).getVisibility());
        // The button's background drawable is what marks the on state.
        assertEquals(R.drawable.night_btn, shadowOf(settings.findViewById(R.id.open_safe_btn).getBackground()).getCreatedFromResId());
    }

    @Test
    public void shakeLevelAndNightReminderStay() throws Exception {
        SafeActivity safe = SafeActivityTest.openCarPosition();
        SafeSettingActivity settings = open(safe);
        assertEquals("21:00-07:00", ((Button) settings.findViewById(R.id.remind_time_set)).getText().toString());

        // The shake level shows while anti-theft is on.
        settings.findViewById(R.id.open_safe_btn).performClick();
        Screens.settle(1000);
        SeekBar level = (SeekBar) settings.findViewById(R.id.car_shake_level);
        // After the progress is set to 80, the change is reported through onStopTrackingTouch, as
        // a finished drag would report it.
        level.setProgress(80);
        shadowOf(level).getOnSeekBarChangeListener().onStopTrackingTouch(level);
        Screens.settle(1000);
        settings.findViewById(R.id.remind_switch).performClick();
        Screens.settle(1000);
        settings.findViewById(R.id.remind_time_set).performClick();
        Dialog hours = ShadowDialog.getLatestDialog();
        // The end-hour wheel starts at 7, the end of the default 21:00-07:00.
        assertEquals(7, ((WheelView) hours.findViewById(R.id.remind_end_hour)).getCurrentItem());
        ((WheelView) hours.findViewById(R.id.remind_start_hour)).setCurrentItem(23);
        ((WheelView) hours.findViewById(R.id.remind_start_minute)).setCurrentItem(30);
        ((WheelView) hours.findViewById(R.id.remind_end_hour)).setCurrentItem(6);
        ((WheelView) hours.findViewById(R.id.remind_end_minute)).setCurrentItem(15);
        // Wheel items 23, 30, 6 and 15 come back as 23:30-06:15, so each wheel's index equals its
        // hour or minute.
        hours.findViewById(R.id.btn_confirm).performClick();
        Screens.settle(1000);
        settings.finish();

        settings = open(safe);
        System.out.println("safe settings again: " + Screens.texts(settings));
        // The level was set at 80 and reads back as 75, so the stored shake level does not return
        // the raw progress value.
        assertEquals(75, ((SeekBar) settings.findViewById(R.id.car_shake_level)).getProgress());
        assertEquals("23:30-06:15", ((Button) settings.findViewById(R.id.remind_time_set)).getText().toString());
        // With the reminder switched on, the period button stays clickable.
        assertTrue(settings.findViewById(R.id.remind_time_set).isClickable());
        assertEquals(R.drawable.on_label_icon, shadowOf(settings.findViewById(R.id.remind_switch).getBackground()).getCreatedFromResId());
    }
}

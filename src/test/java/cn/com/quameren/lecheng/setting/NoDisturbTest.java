/*
 * Checks the no-disturb screen reached from settings: with nothing stored it shows 21:00-07:00, an
 * unchecked switch and a range button that cannot be clicked. Turning the switch on makes the
 * range editable; four wheels in a dialog set new hours, and a reopened screen shows both the
 * hours and the checked switch.
 */
package cn.com.quameren.lecheng.setting;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Settings, 免打扰: the hours start at the defaults (none stored); the switch and the hours are kept by the stand-in and shown when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
public class NoDisturbTest {

    /**
     * Tells the switch state by the drawable resource its background was made from, btncheck when
     * on and btnunchecked when off.
     */
    private static int toggle(Activity a) {
        return shadowOf(a.findViewById(R.id.frame_no_disturb_toggler).getBackground()).getCreatedFromResId();
    }

    @Test
    public void switchAndHoursAreKept() throws Exception {
        Screens.freshInstall();
        SettingActivity settings = Settings.open();
        Activity quiet = Settings.tap(settings, R.id.layout_interrupt);
        System.out.println("免打扰: " + Screens.texts(quiet));
        Button range = (Button) quiet.findViewById(R.id.frame_no_distrurbe_range);
        assertEquals("21:00-07:00", range.getText().toString());
        assertEquals(R.drawable.btnunchecked, toggle(quiet));
        // The range stays unclickable while the switch is off, so it is clicked only after the
        // switch is turned on.
        assertFalse(range.isClickable());

        quiet.findViewById(R.id.frame_no_disturb_toggler).performClick();
        Screens.settle(1000);
        assertEquals("已开启", ShadowToast.getTextOfLatestToast());
        range.performClick();
        Dialog hours = ShadowDialog.getLatestDialog();
        // The end-hour wheel starts at item 7, matching the default 07:00.
        assertEquals(7, ((WheelView) hours.findViewById(R.id.end_hour_time)).getCurrentItem());
        ((WheelView) hours.findViewById(R.id.start_hour_time)).setCurrentItem(23);
        ((WheelView) hours.findViewById(R.id.start_minute_time)).setCurrentItem(30);
        ((WheelView) hours.findViewById(R.id.end_hour_time)).setCurrentItem(5);
        ((WheelView) hours.findViewById(R.id.end_minute_time)).setCurrentItem(0);
        // Items 23, 30, 5 and 0 come back as 23:30-05:00, so each wheel's item index is the hour
        // or minute itself.
        hours.findViewById(R.id.dialog_submit_bt).performClick();
        Screens.settle(1000);
        assertEquals("23:30-05:00", range.getText().toString());

        quiet = Settings.tap(settings, R.id.layout_interrupt);
        System.out.println("免打扰（再次打开）: " + Screens.texts(quiet));
        assertEquals("23:30-05:00", ((Button) quiet.findViewById(R.id.frame_no_distrurbe_range)).getText().toString());
        assertEquals(R.drawable.btncheck, toggle(quiet));
    }
}

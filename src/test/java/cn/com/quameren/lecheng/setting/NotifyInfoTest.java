/*
 * Opens the message settings from settings and checks the values the server supplied: fire alerts
 * on, shake alerts off, a low-fuel threshold of 10.0 and vibration at 50. It turns shake on,
 * enters a threshold the dialog rejects, corrects it in the same dialog, and reopens the screen to
 * see both changes.
 */
package cn.com.quameren.lecheng.setting;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Settings, 消息设置: the switches and thresholds come from the stand-in, and what is set is shown again. */
@RunWith(RobolectricTestRunner.class)
public class NotifyInfoTest {

    /**
     * A toggle counts as on only when its background was made from toggle_selected; any other
     * drawable reads as off.
     */
    private static boolean on(Activity a, int toggle) {
        return shadowOf(a.findViewById(toggle).getBackground()).getCreatedFromResId() == R.drawable.toggle_selected;
    }

    @Test
    public void settingsAreKept() throws Exception {
        Screens.freshInstall();
        SettingActivity settings = Settings.open();
        Activity notify = Settings.tap(settings, R.id.layout_message_set);
        System.out.println("消息设置: " + Screens.texts(notify));
        assertEquals(true, on(notify, R.id.fireButton));
        assertEquals(false, on(notify, R.id.shakeButton));
        assertEquals("10.0", ((TextView) notify.findViewById(R.id.lowFuelText)).getText().toString());
        assertEquals(50, ((SeekBar) notify.findViewById(R.id.seekbarVibrate)).getProgress());

        notify.findViewById(R.id.shakeButton).performClick();
        Screens.settle(1000);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        notify.findViewById(R.id.lowFuelRow).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.editText1)).setText("60");
        input.findViewById(R.id.buttonDigitInputConfirm).performClick();
        Screens.settle(100);
        // 60 is above the allowed 5 to 50 range, so the dialog refuses it with a toast and stays
        // open for the next value.
        assertEquals("低油量提醒值须在5～50之间", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.editText1)).setText("20");
        input.findViewById(R.id.buttonDigitInputConfirm).performClick();
        Screens.settle(1000);

        notify = Settings.tap(settings, R.id.layout_message_set);
        System.out.println("消息设置（再次打开）: " + Screens.texts(notify));
        assertEquals(true, on(notify, R.id.shakeButton));
        // The entered 20 comes back with one decimal, like the initial 10.0.
        assertEquals("20.0", ((TextView) notify.findViewById(R.id.lowFuelText)).getText().toString());
    }
}

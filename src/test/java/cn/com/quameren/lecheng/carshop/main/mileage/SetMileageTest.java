/*
 * Sets the mileage for an account whose box cannot read it: the reminder card on the main screen
 * shows an initial-mileage button that opens the setting screen. The main screen is paused through
 * its Robolectric controller while the setting screen runs, and resumed afterwards, so the card
 * refreshes and its six digit views show the new value. confirm clicks the confirm button and
 * accepts the dialog that follows; it is used first with an empty field and then with 23456.
 */
package cn.com.quameren.lecheng.carshop.main.mileage;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Setting the mileage of a car whose box cannot read it, from the main screen's reminder card. */
@RunWith(RobolectricTestRunner.class)
public class SetMileageTest {

    /**
     * Reads the six digit views left to right and joins their texts, so a mileage of 23456 reads
     * as 023456.
     */
    private static String dial(Activity main) {
        int[] ids = {R.id.car_mileage_digit1_id, R.id.car_mileage_digit2_id, R.id.car_mileage_digit3_id,
                R.id.car_mileage_digit4_id, R.id.car_mileage_digit5_id, R.id.car_mileage_digit6_id};
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(((TextView) main.findViewById(id)).getText());
        }
        return s.toString();
    }

    private static void confirm(Activity set) throws InterruptedException {
        set.findViewById(R.id.confirm_bt).performClick();
        // The confirm button raises a dialog; its message is printed before the dialog is
        // accepted.
        System.out.println("== dialog: " + ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText());
        // Accepting the dialog lets the screen act on the entered value; the settle gives the
        // outcome time to show before the toast is checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_access).performClick();
        Screens.settle(1000);
    }

    @Test
    public void setMileageShowsOnTheReminderCard() throws Exception {
        Screens.freshInstall();
        Activity main = Screens.logIn("13900000003", "123456");
        // The promo of a new activity folds the reminder card away; its title brings it back.
        main.findViewById(R.id.titlebar_title).performClick();
        Screens.settle(1000);
        System.out.println("== main: " + Screens.texts(main));
        View init = main.findViewById(R.id.init_mileage);
        assertEquals(View.VISIBLE, init.getVisibility());

        init.performClick();
        // The shadow's controller field is read by reflection so the main screen can be paused and
        // resumed in step with the setting screen, as when another screen covers it.
        ActivityController<?> mainScreen = ReflectionHelpers.getField(shadowOf(main), "controller");
        mainScreen.pause();
        Activity set = Screens.launch(Screens.next(main));
        System.out.println("== set mileage: " + Screens.texts(set));
        confirm(set);
        // With the field empty, the screen asks for the current mileage instead of setting it.
        assertTrue(ShadowToast.showedToast("请输入当前里程"));

        ((EditText) set.findViewById(R.id.mileageEdit)).setText("23456");
        confirm(set);
        assertTrue(ShadowToast.showedToast("里程设置成功"));
        assertTrue(set.isFinishing());

        // Resuming main after the setting screen has finished makes the card show the new value;
        // the settle gives any reload time to complete.
        mainScreen.resume();
        Screens.settle(1500);
        System.out.println("== main: " + Screens.texts(main));
        assertEquals("023456", dial(main));
    }
}

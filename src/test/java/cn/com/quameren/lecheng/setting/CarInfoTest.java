/*
 * Drives the car-info screen from settings: the VIN row is checked to open no editor, the plate
 * and engine number are changed through the edit helper, and the bought date is picked on wheels
 * in a dialog. Local preferences are then cleared and settings opened with a new login, so the
 * final check sees only values the server returned.
 */
package cn.com.quameren.lecheng.setting;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings, 爱车信息 (type 1): plate, engine number and bought date are kept by the stand-in; a set VIN stays as it is. */
@RunWith(RobolectricTestRunner.class)
public class CarInfoTest {

    /**
     * Settings screen from the latest login; edit taps from it, and it is replaced after the
     * preferences are cleared.
     */
    private SettingActivity settings;

    /**
     * Opens a fresh car-info screen from settings for each edit, then types into the editor that
     * the row opens and saves with the title bar's right button.
     */
    private void edit(int row, String value) throws Exception {
        Activity car = Settings.tap(settings, R.id.layout_car_info);
        car.findViewById(row).performClick();
        Screens.settle(300);
        System.out.println("编辑: " + Screens.texts(car));
        ((EditText) car.findViewById(R.id.information_edit)).setText(value);
        car.findViewById(R.id.common_right).performClick();
        Screens.settle(1000);
    }

    @Test
    public void carFieldsAreKept() throws Exception {
        Screens.freshInstall();
        settings = Settings.open();
        Activity car = Settings.tap(settings, R.id.layout_car_info);
        System.out.println("爱车信息: " + Screens.texts(car));
        car.findViewById(R.id.vin_number_layout).performClick();
        Screens.settle(300);
        // A VIN that is already set opens no editor, so no information_edit view exists after the
        // click.
        assertNull(car.findViewById(R.id.information_edit));

        edit(R.id.license_plate_number_layout, "B54321");
        edit(R.id.engine_number_layout, "E778899");

        car = Settings.tap(settings, R.id.layout_car_info);
        car.findViewById(R.id.buy_date_layout).performClick();
        // The final check expects year item 20, month item 9 and day item 0 to read as 2015-10-01.
        Dialog date = ShadowDialog.getLatestDialog();
        ((WheelView) date.findViewById(R.id.year_wheel)).setCurrentItem(20);
        ((WheelView) date.findViewById(R.id.month_wheel)).setCurrentItem(9);
        ((WheelView) date.findViewById(R.id.date_wheel)).setCurrentItem(0);
        date.findViewById(R.id.confirmButton).performClick();
        Screens.settle(1000);
        assertFalse(date.isShowing());

        // The app starts again: the login reads the car from the stand-in.
        PreferenceStore.clearAll();
        settings = Settings.open();
        List<String> shown = Screens.texts(Settings.tap(settings, R.id.layout_car_info));
        System.out.println("爱车信息（重新登录后）: " + shown);
        assertTrue(shown.containsAll(Arrays.asList("京B54321", "LSVAA4180E2000001", "E778899", "2015-10-01")));
    }
}

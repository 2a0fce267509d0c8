/*
 * Checks the yearly-inspection reminder. A registration date and an accident answer decide the due
 * window, the advice line, and how many check items appear. The date comes from a wheel picker and
 * the accident answer from an option dialog; submitting recomputes the result. Checked items and
 * the chosen date must survive destroying the screen and launching it again.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Yearly inspection: the car's facts give the due period and the items to check, all on the phone. */
@RunWith(RobolectricTestRunner.class)
public class YearlyInspectionTest {

    /**
     * Taps a row to open its option dialog, then taps the option in the dialog shown last. Each
     * tap gets a short settle so the dialog is up before it is used.
     */
    private static void pick(View row, int option) throws Exception {
        row.performClick();
        Screens.settle(100);
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        Screens.settle(100);
    }

    @Test
    public void dueDatesAndItemsFollowTheCarsFacts() throws Exception {
        Screens.freshInstall();
        Activity main = Screens.logIn("13800000000", "123456");
        ActivityController<YearlyInspectionActivity> screen =
                Robolectric.buildActivity(YearlyInspectionActivity.class, new Intent(main, YearlyInspectionActivity.class)).setup();
        Activity yearly = screen.get();
        Screens.settle(300);
        System.out.println("年检提醒: " + Screens.texts(yearly));

        // A private car (the form's default type) first registered in June three years ago.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The date row opens a dialog fragment tagged "datedialog".
        yearly.findViewById(R.id.layout_date).performClick();
        Screens.settle(100);
        DialogFragment picker = (DialogFragment) yearly.getFragmentManager().findFragmentByTag("datedialog");
        ((WheelView) picker.getView().findViewById(R.id.year)).setCurrentItem(year - 3 - 1995);
        ((WheelView) picker.getView().findViewById(R.id.month)).setCurrentItem(5);
        ((WheelView) picker.getView().findViewById(R.id.day)).setCurrentItem(0);
        picker.getView().findViewById(R.id.confirm).performClick();
        Screens.settle(100);
        // Registered in June of Y − 3, the car is due in Y + 1, its fourth year. The window covers
        // the three months ending with the registration month.
        String due = (year + 1) + "年4月1日-" + (year + 1) + "年6月30日";
        ListView items = (ListView) yearly.findViewById(R.id.listview);

        // With an accident, its fourth-year inspection needs the line check and every item.
        pick(yearly.findViewById(R.id.layout_accident), R.id.layout_option_1);
        yearly.findViewById(R.id.btn_submit).performClick();
        Screens.settle(300);
        System.out.println("年检时间(有事故): " + Screens.texts(yearly));
        List<String> shown = Screens.texts(yearly);
        assertTrue(shown.contains((year - 3) + "年6月1日"));
        assertTrue(shown.contains("是"));
        assertTrue(shown.contains("您的车辆需要上线检验，建议在以下时间内办理年检"));
        assertTrue(shown.contains(due));
        // With an accident the line check applies, and all seven items are listed.
        assertEquals(7, items.getAdapter().getCount());

        // Without one, the same inspection is exempt (the code's rule for cars registered after 2012-09).
        pick(yearly.findViewById(R.id.layout_accident), R.id.layout_option_2);
        yearly.findViewById(R.id.btn_submit).performClick();
        Screens.settle(300);
        System.out.println("年检时间(无事故): " + Screens.texts(yearly));
        shown = Screens.texts(yearly);
        assertTrue(shown.contains("您的车辆符合免检条件，可在以下时间内申领检验标志"));
        assertTrue(shown.contains(due));

        // The items tab: an exempt car leaves out the two line-check items; checks count and are kept.
        yearly.findViewById(R.id.tv_tab_2).performClick();
        Screens.settle(300);
        // The exempt car lists 5 items, two fewer than the seven with an accident.
        assertEquals(5, items.getAdapter().getCount());
        items.getChildAt(0).findViewById(R.id.detect_car_checkBox).performClick();
        items.getChildAt(2).findViewById(R.id.detect_car_checkBox).performClick();
        System.out.println("年检项目: " + Screens.texts(yearly));
        // Checking rows 0 and 2 gives "2/5".
        assertEquals("2/5", ((TextView) yearly.findViewById(R.id.progress_text)).getText().toString());
        yearly.findViewById(R.id.common_back).performClick();
        // The screen is destroyed so the next launch can show only what was stored.
        screen.pause().stop().destroy();

        Activity again = Screens.launch(new Intent(main, YearlyInspectionActivity.class));
        Screens.settle(300);
        System.out.println("年检提醒(再次打开): " + Screens.texts(again));
        assertTrue(Screens.texts(again).contains((year - 3) + "年6月1日"));
        // The date and the two checks are read back after the screen is recreated.
        assertEquals("2/5", ((TextView) again.findViewById(R.id.progress_text)).getText().toString());
    }
}

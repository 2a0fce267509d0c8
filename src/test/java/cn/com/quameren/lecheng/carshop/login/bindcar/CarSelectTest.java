/*
 * Logs in an account whose car has no style yet, accepts the dialog raised from the drawer's week
 * report, and walks the car selection screen through the brand, series and style lists. Each list
 * runs as its own activity, whose result is delivered back to the selection screen by hand. pick
 * clicks a row, launches the list that row started, taps the named entry, feeds the result back
 * and returns the entries the list showed. After the confirm button, the last screen's finish
 * button leads to MainActivity with the chosen style stored.
 */
package cn.com.quameren.lecheng.carshop.login.bindcar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the car model for an account whose box is bound but whose car has no style yet. */
@RunWith(RobolectricTestRunner.class)
public class CarSelectTest {

    /** Opens the brand, series or style list from its row on the car selection screen and taps name there. */
    private static List<String> pick(Activity select, int row, String name) throws Exception {
        // Clicking the row starts the list activity for that field; launching that intent gives a
        // real list instance whose result can be collected.
        select.findViewById(row).performClick();
        Intent toList = Screens.next(select);
        Activity list = Screens.launch(toList);
        Screens.settle(1000);
        List<String> shown = Screens.texts(list);
        System.out.println("== list: " + shown);
        ListView rows = (ListView) list.findViewById(R.id.listview);
        // Only children already laid out are searched, so the name must be among the visible rows;
        // a name that appears twice is clicked each time.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.car_select_name)).getText())) {
                rows.performItemClick(rows.getChildAt(i), i, i);
            }
        }
        // Robolectric does not pass results between activities by itself, so the list's result
        // code and intent are handed to the selection screen here, as onActivityResult would
        // receive them.
        shadowOf(select).receiveResult(toList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The first two texts the list shows come before its entries and are dropped, so the brand
        // list returns letter headers mixed with names, such as A followed by 奥迪.
        return shown.subList(2, shown.size());
    }

    @Test
    public void completeCarInfoChoosesAStyle() throws Exception {
        Screens.freshInstall();
        Activity main = Screens.logIn("13900000002", "123456");
        main.findViewById(R.id.llt_week_report).performClick();
        // For this account the week report raises a dialog instead of opening; its confirm button
        // is what starts the car selection screen.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("== dialog: " + ((TextView) dialog.getWindow().findViewById(R.id.common_message)).getText());
        dialog.getWindow().findViewById(R.id.common_confirm_btn).performClick();
        Activity select = Screens.launch(Screens.next(main));
        System.out.println("== select: " + Screens.texts(select));

        // Brands by their letter, styles newest year first.
        assertEquals(Arrays.asList("A", "奥迪", "B", "本田", "D", "大众", "F", "丰田"), pick(select, R.id.brand_layout, "大众"));
        assertEquals(Arrays.asList("朗逸", "帕萨特"), pick(select, R.id.model_layout, "朗逸"));
        assertEquals(Arrays.asList("2015", "2015款 1.6L 手动", "2014", "2014款 1.6L 自动", "2013", "2013款 1.4T 自动"),
                pick(select, R.id.style_layout, "2015款 1.6L 手动"));
        System.out.println("== select: " + Screens.texts(select));
        select.findViewById(R.id.confirm).performClick();
        // Gives the confirm request time to answer, so the next screen has been started before it
        // is read.
        Screens.settle(1500);
        Activity last = Screens.launch(Screens.next(select));
        System.out.println("== last: " + Screens.texts(last));
        last.findViewById(R.id.finish).performClick();
        assertEquals(MainActivity.class.getName(), Screens.next(last).getComponent().getClassName());
        // The login status now holds the id of the chosen style, read after the flow has returned
        // to main.
        assertEquals("112", PreferenceStore.getLoginStatus().getStyleId());
    }
}

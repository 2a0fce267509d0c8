/*
 * Checks the fuel log end to end: refuels grouped by month for this year and last year, priced at
 * one fuel type's unit price. The tests switch the type from 93 to 97, open the newest refuel's
 * detail, and correct its price on a separate price screen. openNewestRefuel keeps the detail as
 * an ActivityController so the test can pause it while the price screen runs and resume it
 * afterwards. Reopening the tile shows that the chosen type and the corrected price are kept.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.activity.OilManagerDetailActivity;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.adapter.OilPagerAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The fuel log from the right menu's tile: this year's and last year's refuels that the stand-in's box
 * reported, priced by the fuel type, a refuel's detail and its corrected price.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class FuelLogTest {

    /**
     * The logged-in main screen, set before each test; each tile is opened from it.
     */
    private Activity main;

    @Before
    public void logIn() throws Exception {
        Screens.freshInstall();
        main = Screens.logIn("13800000000", "123456");
    }

    /** Opens the fuel log and, on this year's page, the refuel of row 1 (the newest). */
    private ActivityController<OilManagerDetailActivity> openNewestRefuel(Activity oil) throws Exception {
        ViewPager pager = (ViewPager) oil.findViewById(R.id.pager);
        // Pager item 1 is this year and item 0 is last year. getChildAt returns only rows that are
        // laid out, and the class's h1000dp qualifier gives a tall screen for them.
        ListView thisYear = (ListView) ((OilPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.list_view);
        // Row 1 is the newest refuel; the click only queues an intent, which the next line reads
        // back.
        thisYear.performItemClick(thisYear.getChildAt(1), 1, 0);
        // Built through a controller, not Screens.launch, so the test can later call pause and
        // resume on the detail itself.
        ActivityController<OilManagerDetailActivity> detail =
                Robolectric.buildActivity(OilManagerDetailActivity.class, Screens.next(oil)).setup();
        Screens.settle(1000);
        return detail;
    }

    @Test
    public void yearsFuelTypeDetailAndCorrectedPrice() throws Exception {
        Activity oil = Screens.openBoxTile(main, "油耗管理");
        Screens.settle(1000);
        List<String> thisYear = Screens.texts(oil);
        System.out.println("fuel log, this year: " + thisYear);
        // At 6.12 a litre: 117.5 L × 6.12 = 719.1, February's 42.0 L × 6.12 = 257.04, and
        // January's 75.5 L × 6.12 = 462.06.
        assertTrue(thisYear.containsAll(Arrays.asList("今年加油", "719.1", "117.5", "3", "油品：93号汽油（点击切换）",
                "2月", "14日", "42.0升", "6.12", "257.04", "本月合计", "1月", "75.5", "462.06")));

        ViewPager pager = (ViewPager) oil.findViewById(R.id.pager);
        pager.setCurrentItem(0);
        Screens.settle(500);
        List<String> lastYear = Screens.texts(oil);
        System.out.println("fuel log, last year: " + lastYear);
        // Last year uses the same price: 155.5 L × 6.12 ≈ 951.66, shown as 951.7 over 4 refuels.
        assertTrue(lastYear.containsAll(Arrays.asList("去年加油", "951.7", "155.5", "4", "11月", "28日", "39.5升", "466.96")));

        pager.setCurrentItem(1);
        Screens.settle(500);
        // The fuel-type button switches the type, and the pager goes back to this year first so
        // the detail opens from that page.
        oil.findViewById(R.id.more).performClick();
        Screens.settle(1000);
        assertEquals("油品：97号汽油（点击切换）", ((TextView) oil.findViewById(R.id.more)).getText().toString());

        ActivityController<OilManagerDetailActivity> detail = openNewestRefuel(oil);
        List<String> shown = Screens.texts(detail.get());
        System.out.println("refuel detail: " + shown);
        // Priced at 97: 42.0 L × 6.55 = 275.10.
        assertTrue(shown.containsAll(Arrays.asList("加油详情", "北京市西城区前门西大街", "24388", "42.0", "53.0", "6.55", "275.10")));

        detail.get().findViewById(R.id.detail_image).performClick();
        // The detail is paused while the price screen is on top; the resume below is where it must
        // show the new price.
        detail.pause();
        Activity price = Screens.launch(Screens.next(detail.get()));
        System.out.println("price: " + Screens.texts(price));
        ((EditText) price.findViewById(R.id.price_input)).setText("6.80");
        price.findViewById(R.id.submit).performClick();
        Screens.settle(1000);
        assertTrue(price.isFinishing());
        detail.resume();
        Screens.settle(1000);
        shown = Screens.texts(detail.get());
        System.out.println("refuel detail, corrected: " + shown);
        // 42.0 L × 6.80 = 285.60.
        assertTrue(shown.containsAll(Arrays.asList("6.80", "285.60")));

        // Opened again, the log reads the fuel type back and totals the corrected price with the 97 price of the rest.
        Activity again = Screens.openBoxTile(main, "油耗管理");
        Screens.settle(1000);
        List<String> reopened = Screens.texts(again);
        System.out.println("fuel log, opened again: " + reopened);
        // 285.60 + 75.5 L × 6.55 (494.525) = 780.125, shown as 780.1. The 262.00 row is 40 L ×
        // 6.55.
        assertTrue(reopened.containsAll(Arrays.asList("780.1", "油品：97号汽油（点击切换）", "6.80", "285.60", "6.55", "262.00")));
    }

    @Test
    public void emptyNegativeOrDistantPriceIsRefused() throws Exception {
        Activity oil = Screens.openBoxTile(main, "油耗管理");
        Screens.settle(1000);
        ActivityController<OilManagerDetailActivity> detail = openNewestRefuel(oil);
        detail.get().findViewById(R.id.detail_image).performClick();
        Activity price = Screens.launch(Screens.next(detail.get()));
        EditText input = (EditText) price.findViewById(R.id.price_input);
        // Without a type switch the price field starts at the 93 price, and the distance check
        // measures from that value.
        assertEquals("6.12", input.getText().toString());
        // Each pair is input and expected toast. "." gets the same message as an empty field, and
        // 9.20 − 6.12 = 3.08 is over the 3-yuan limit.
        String[][] refused = {{"", "请输入单价"}, {".", "请输入单价"}, {"-1", "单价不能为负数"}, {"9.20", "新单价与原单价相差不能超过3元"}};
        for (String[] r : refused) {
            input.setText(r[0]);
            price.findViewById(R.id.submit).performClick();
            Screens.settle(300);
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(price.isFinishing());
        Activity again = Screens.openBoxTile(main, "油耗管理");
        Screens.settle(1000);
        // The total is still 719.1, so none of the refused inputs was saved.
        assertTrue(Screens.texts(again).contains("719.1"));
    }
}

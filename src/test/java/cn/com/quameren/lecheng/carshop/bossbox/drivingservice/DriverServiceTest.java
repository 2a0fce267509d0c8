/*
 * Drives the designated-driver screens end to end through the Screens helpers: log in, open the
 * box tile, tap views, launch the next started intent and wait before reading the screen's texts.
 * The @Before method runs Screens.freshInstall before each test. Tests that move the phone set
 * amap.location.* system properties and clear them in finally, so later tests see the default
 * location. The assertions check visible text lists, toasts, dialogs and the intents the screens
 * start. One test also checks the code the server stored for a phone.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The designated-driver service from the right menu's tile, against the stand-in's drivers near Beijing. */
@RunWith(RobolectricTestRunner.class)
public class DriverServiceTest {

    /**
     * Runs before each test, so each one starts from Screens.freshInstall's state rather than the
     * state the previous test left.
     */
    @Before
    public void freshInstall() throws Exception {
        Screens.freshInstall();
    }

    /**
     * Prints the screen's texts under a label for the test log and returns them for the
     * assertions.
     */
    private static List<String> show(String screen, Activity a) {
        List<String> texts = Screens.texts(a);
        System.out.println(screen + ": " + texts);
        return texts;
    }

    /** Taps the row at that position and opens the screen it starts. */
    private static <T extends Activity> T tapRow(Activity a, ListView list, int position) throws Exception {
        // performItemClick needs the row's child view. position serves both as the child index and
        // as the adapter position, so the two match only while the list is scrolled to its top.
        list.performItemClick(list.getChildAt(position), position, 0);
        // The tapped row starts an activity. Screens.next returns that intent, Screens.launch
        // builds the activity from it, and the wait then lets the new screen load.
        T next = Screens.launch(Screens.next(a));
        Screens.settle(1000);
        return next;
    }

    @Test
    public void aChosenDriverIsOrderedAndTheOrderMovesOn() throws Exception {
        Activity main = Screens.logIn("13800000000", "123456");
        Activity service = Screens.openBoxTile(main, "代驾服务");
        service.findViewById(R.id.list_tab_layout).performClick();
        List<String> near = show("drivers", service);
        assertTrue(near.containsAll(Arrays.asList("王师傅", "1.2公里", "李师傅", "张师傅", "服务中", "3.1公里")));
        assertTrue(!near.contains("陈师傅"));

        // The city's prices, then another served city's.
        service.findViewById(R.id.order_price_view).performClick();
        Activity prices = Screens.launch(Screens.next(service));
        Screens.settle(1000);
        assertTrue(show("prices", prices).containsAll(Arrays.asList("北京市", "22:00 - 22:59", "59元", "* 10公里内按起步价计费")));
        prices.findViewById(R.id.right_text).performClick();
        Screens.settle(1000);
        // The city picker is a dialog, so its list is found through the latest dialog; row 1 is
        // the second city in that list.
        ListView cities = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.city_list);
        cities.performItemClick(cities.getChildAt(1), 1, 0);
        Screens.settle(1000);
        assertTrue(show("prices", prices).containsAll(Arrays.asList("上海市", "22:00 - 06:59", "89元")));

        // A driver's comments, then ordering him.
        Activity driver = tapRow(service, (ListView) service.findViewById(R.id.driver_list_view), 0);
        assertTrue(show("driver", driver).containsAll(Arrays.asList("王师傅", "可预约", "326", "准时到达，开车很稳")));
        driver.findViewById(R.id.driver_list_btn_order).performClick();
        Activity confirm = Screens.launch(Screens.next(driver));
        confirm.findViewById(R.id.bbt_edit_address).performClick();
        ((EditText) confirm.findViewById(R.id.bbt_address_text)).setText("北京市东城区王府井大街1号");
        show("confirm", confirm);
        confirm.findViewById(R.id.bbt_btn_confirm).performClick();
        Activity ordering = Screens.launch(Screens.next(confirm));
        // Screens.runClock(6) moves the clock on so that the timed ordering step completes before
        // its toast and finishing state are read.
        Screens.runClock(6);
        show("ordering", ordering);
        assertEquals("下单成功，请留意司机来电", ShadowToast.getTextOfLatestToast());
        assertTrue(ordering.isFinishing());

        // Back on the service, the order under way; each look at it finds it further on.
        service = Screens.openBoxTile(main, "代驾服务");
        List<String> busy = show("service", service);
        // A row's texts come in order, so the entry three after the driver's name is that driver's
        // status, which must now read as busy.
        assertTrue(busy.contains("订单进行中：正在为您派单") && busy.get(busy.indexOf("王师傅") + 3).equals("服务中"));
        service.findViewById(R.id.order_status_view).performClick();
        Activity status = Screens.launch(Screens.next(service));
        Screens.settle(1000);
        assertTrue(show("status", status).containsAll(Arrays.asList("王师傅", "代驾326次", "司机已接单，正在赶来")));
        // Each opening of the status page fetches the order again, and the second opening must
        // show the next stage.
        service.findViewById(R.id.order_status_view).performClick();
        status = Screens.launch(Screens.next(service));
        Screens.settle(1000);
        assertTrue(show("status again", status).contains("司机已到达，等待出发"));

        // The message centre's 代驾预约 message opens the same order.
        main.findViewById(R.id.llt_message_center).performClick();
        Activity centre = Screens.launch(Screens.next(main));
        centre.findViewById(R.id.tabService).performClick();
        Screens.settle(1500);
        // The message row is found by its text, and the list by walking up from that row, so the
        // test does not depend on where the row sits.
        View subject = Screens.withText(centre.getWindow().getDecorView(), "代驾预约");
        ListView messages = Screens.ancestor(subject, ListView.class);
        status = tapRow(centre, messages, messages.getPositionForView(subject));
        assertTrue(show("status from the message", status).containsAll(Arrays.asList("王师傅", "代驾326次", "代驾中")));

        // The service activity is still open, so the my-orders link is tapped on it after the
        // message centre.
        service.findViewById(R.id.my_orders_text).performClick();
        Activity orders = Screens.launch(Screens.next(service));
        Screens.settle(1000);
        assertTrue(show("orders", orders).containsAll(Arrays.asList("DJ1001", "进行中", "王师傅")));
    }

    @Test
    public void aDriverWithoutAPictureHasTheDefaultAvatar() throws Exception {
        // At 西直门 the nearest is 孙师傅, who has no picture; 王师傅, second, has one.
        String[][] xizhimen = {{"lat", "39.945"}, {"lng", "116.355"}};
        putPhoneAt(xizhimen, true);
        try {
            Activity service = Screens.openBoxTile(Screens.logIn("13800000000", "123456"), "代驾服务");
            service.findViewById(R.id.list_tab_layout).performClick();
            ListView list = (ListView) service.findViewById(R.id.driver_list_view);
            // Waits up to 3000 for the second row's picture to load. A first row that still shows
            // the default afterwards then means that driver has no picture, not a picture that has
            // not loaded yet.
            assertTrue(Screens.settleUntil(() -> avatar(list.getChildAt(1)) != R.drawable.driver_info_default_avatar, 3000));
            Screens.settle(500);
            show("drivers", service);
            View sun = list.getChildAt(0);
            assertEquals("孙师傅", ((TextView) sun.findViewById(R.id.tv_item_driver_name)).getText().toString());
            assertEquals(R.drawable.driver_info_default_avatar, avatar(sun));
        } finally {
            // Cleared in finally so that a failing assertion does not leave the moved location in
            // place for other tests.
            putPhoneAt(xizhimen, false);
        }
    }

    /** Puts the phone at the place (amap.location.* properties), or takes it back to the stand-in's default. */
    private static void putPhoneAt(String[][] place, boolean there) {
        // Each pair is a property suffix and its value; clearing uses only the suffix.
        for (String[] p : place) {
            if (there) {
                System.setProperty("amap.location." + p[0], p[1]);
            } else {
                System.clearProperty("amap.location." + p[0]);
            }
        }
    }

    private static int avatar(View row) {
        // getCreatedFromResId gives the resource id the ImageView's drawable was made from, so it
        // can be compared with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_driver_avatar)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aCityWithoutTheServiceOffersItsPhone() throws Exception {
        // The phone is in Guangzhou, where the service has not opened.
        String[][] guangzhou = {{"lat", "23.1291"}, {"lng", "113.2644"}, {"province", "广东省"}, {"city", "广州市"}};
        putPhoneAt(guangzhou, true);
        try {
            Activity service = Screens.openBoxTile(Screens.logIn("13800000000", "123456"), "代驾服务");
            assertTrue(show("no service", service).contains("拨打客服电话"));
            // The call button sits inside the empty-state view, and tapping it must start an
            // ACTION_CALL intent with a tel: URI.
            service.findViewById(R.id.empty_state_view).findViewById(R.id.btn_empty_state).performClick();
            Intent call = Screens.next(service);
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:4006006000", call.getDataString());
        } finally {
            putPhoneAt(guangzhou, false);
        }
    }

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneOrders() throws Exception {
        Activity login = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // common_right on the login screen skips login, so the order below is placed without an
        // account and goes through the phone-code dialog.
        login.findViewById(R.id.common_right).performClick();
        Activity main = Screens.launch(Screens.next(login));
        Screens.settle(1000);
        Activity service = Screens.openBoxTile(main, "代驾服务");
        service.findViewById(R.id.btn_order).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phone_num_input)).setText("13912345678");
        dialog.findViewById(R.id.send_code).performClick();
        // Waits for the code request to reach the server before reading the code the server stored
        // for that phone.
        Screens.settle(1500);
        // The code the service texted to that phone; the service, not the app, checks what is typed.
        String code = Screens.server().store.codes.get("13912345678");
        ((EditText) dialog.findViewById(R.id.code_input)).setText(code.equals("1234") ? "4321" : "1234");
        dialog.findViewById(R.id.confirm_order).performClick();
        Screens.settle(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the dialog open, so the right code is typed into the same dialog.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.code_input)).setText(code);
        dialog.findViewById(R.id.confirm_order).performClick();
        Screens.settle(1000);
        // Only after the right code does the service start the confirm screen, which must show the
        // typed phone.
        Activity confirm = Screens.launch(Screens.next(service));
        assertTrue(show("confirm", confirm).contains("13912345678"));
        confirm.findViewById(R.id.bbt_btn_confirm).performClick();
        Screens.launch(Screens.next(confirm));
        Screens.runClock(6);
        assertEquals("下单成功，请留意司机来电", ShadowToast.getTextOfLatestToast());

        // Ordered without a driver, the service sends the nearest free one.
        service = Screens.openBoxTile(main, "代驾服务");
        service.findViewById(R.id.order_status_view).performClick();
        Activity status = Screens.launch(Screens.next(service));
        Screens.settle(1000);
        // No driver was chosen, so the status page must name the driver the server assigned.
        assertTrue(show("status", status).containsAll(Arrays.asList("王师傅", "司机已接单，正在赶来")));
    }
}

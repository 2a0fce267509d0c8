/*
 * Tests the main screen after login with the refresh service bound. It covers the car data shown
 * on the cards, the map position, key handling, the activity promo shown once, the tiles and menu
 * items that start other screens, and the fault button for a box reporting an error. Robolectric
 * draws no frames, so slide draws the window repeatedly to let a menu open. startedBy reduces each
 * started intent to the class's simple name plus its type extra, or to null when nothing was
 * started.
 */
package cn.com.quameren.lecheng.carshop.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;

import com.amap.api.maps2d.MapFragment;
import com.amap.api.maps2d.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.main.activity.OBDstateExceptionActivity;
import cn.com.quameren.lecheng.carshop.main.view.PointProgressBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after login: the car's data, the menus that open the other screens, the box-fault button. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void install() throws Exception {
        Screens.freshInstall();
        Screens.bindRefreshService();
    }

    @Test
    public void showsTheCarsData() throws Exception {
        MainActivity main = Screens.logIn("13800000000", "123456");
        // The promo of a new activity id pops up once, which folds the reminder card away.
        assertNotNull(main.getFragmentManager().findFragmentByTag("activity_dialog"));
        // Clicking the title unfolds the reminder card that the promo folded, so that card's texts
        // are included in the screen's texts.
        main.findViewById(R.id.titlebar_title).performClick();
        Screens.settle(1000);
        List<String> texts = Screens.texts(main);
        System.out.println("main screen: " + texts);

        assertTrue(texts.containsAll(Arrays.asList("从国贸到天安门", "北京朗逸4S店", "北京市", "适宜洗车", "6.02", "6.41", "42", "12.6")));
        // The mileage digits sit between the 总里程 label and the 公里 unit, so joining that sublist
        // gives the six digits, 012345.
        assertEquals("012345", String.join("", texts.subList(texts.indexOf("总里程") + 1, texts.indexOf("公里"))));
        assertEquals(86, ((PointProgressBar) main.findViewById(R.id.score_progress)).getProgress());
        assertEquals(View.GONE, main.findViewById(R.id.obd_state_button).getVisibility());
        // The map camera targets the car's position; latitude and longitude are each checked to
        // within 1e-5.
        LatLng car = ((MapFragment) main.getFragmentManager().findFragmentByTag("map_fragment")).getMap().getCameraPosition().target;
        assertEquals(39.908692, car.latitude, 1e-5);
        assertEquals(116.397477, car.longitude, 1e-5);

        // The dealer card opens the dealer's page.
        main.findViewById(R.id.service_layout).performClick();
        String page = Screens.page(Screens.launch(Screens.next(main)));
        // The dealer page's text must begin with 200 and the dealer's name; the page itself is
        // passed as the failure message.
        assertTrue(page, page.startsWith("200 北京朗逸4S店"));

        // A volume key is left to the system; only back is the screen's own.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // Launching MainActivity again in the same install checks that the promo for the same id
        // does not reopen.
        MainActivity again = Screens.launch(new Intent(main, MainActivity.class));
        Screens.settle(1000);
        assertNull(again.getFragmentManager().findFragmentByTag("activity_dialog"));
    }

    @Test
    public void everyTileAndDrawerItemStartsItsScreen() throws Exception {
        MainActivity main = Screens.logIn("13800000000", "123456");
        // Collects one entry per click, in click order, for comparison with a fixed list at the
        // end.
        List<String> started = new ArrayList<String>();

        // The right menu holds the tile grid and the next two buttons; it is slid open before they
        // are clicked.
        main.findViewById(R.id.right_menu_button).performClick();
        slide(main);
        System.out.println("right menu: " + Screens.texts(main));
        assertTrue(Screens.texts(main).containsAll(Arrays.asList("代驾服务", "电子围栏", "故障灯", "个人中心")));
        AbsListView grid = (AbsListView) main.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getCount(); i++) {
            // Each tile is clicked by position, with 0 as the id; getChildAt needs the tile's view
            // to be laid out.
            grid.performItemClick(grid.getChildAt(i), i, 0);
            // The car-info tile opens its page once the server has answered, and closes its loading dialog.
            Screens.settleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 3000);
            started.add(startedBy(main));
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // These two buttons on the open right menu each start a screen.
        for (int id : new int[] {R.id.btn_personal_center, R.id.eHuzhuImageView}) {
            main.findViewById(id).performClick();
            started.add(startedBy(main));
        }
        // Hiding the right menu and sliding again brings back the main view, whose four areas are
        // clicked next.
        main.findViewById(R.id.btn_hide).performClick();
        slide(main);
        for (int id : new int[] {R.id.profile_layout, R.id.left_panel, R.id.service_layout, R.id.bottom_button}) {
            main.findViewById(id).performClick();
            started.add(startedBy(main));
        }
        // The left drawer holds the seven items clicked below.
        main.findViewById(R.id.left_menu_button).performClick();
        slide(main);
        System.out.println("drawer: " + Screens.texts(main));
        for (int id : new int[] {R.id.llt_stickers, R.id.llt_message_center, R.id.llt_point_market, R.id.llt_week_report,
                R.id.llt_yangchebao, R.id.llt_car_beta, R.id.llt_setting}) {
            main.findViewById(id).performClick();
            started.add(startedBy(main));
        }
        System.out.println("started: " + started);

        // Eleven tiles, two right-menu buttons, four main-view areas, then seven drawer items, in
        // click order. The stickers item starts nothing, so its entry is null, and a number after
        // a name is that intent's type extra.
        assertEquals(Arrays.asList("DriverServiceMainActivity", "CommonTelephone", "OilStationListActivity",
                "OilManagerActivity", "PeccancyActivity", "YearlyInspectionActivity", "AcceTestSelectActivity",
                "TakePictureActivity", "ElectricFenceActivity", "ErrorLightActivity", "PersonalInfoActivity 1",
                "PersonalCenterActivity 3", "EHuZhuActivity", "PersonalSpaceActivity", "SingleTripDetailActivity",
                "DealerActivity", "MessageCenterActivity",
                null, "MessageCenterActivity", "PointMarketActivity", "WeekReortActivity", "YangchebaoActivity",
                "CarBetaMainActivity", "SettingActivity"), started);
        assertFalse(main.isFinishing());
    }

    @Test
    public void faultyBoxShowsTheFaultButton() throws Exception {
        // This account's box reports a fault state.
        MainActivity main = Screens.logIn("13800000001", "123456");
        main.findViewById(R.id.titlebar_title).performClick();
        Screens.settle(1000);
        // This box reports no condition: the card says so, as the code does on a failed request.
        assertTrue(Screens.texts(main).contains("获取车况失败"));

        View fault = main.findViewById(R.id.obd_state_button);
        // The fault button shows for this account, while for the account in showsTheCarsData it
        // stays GONE.
        assertEquals(View.VISIBLE, fault.getVisibility());
        fault.performClick();
        Activity exception = Screens.launch(Screens.next(main));
        System.out.println("box fault: " + Screens.texts(exception));
        assertTrue(exception instanceof OBDstateExceptionActivity);
        assertTrue(Screens.texts(exception).containsAll(Arrays.asList("盒子状态异常", "拨打客服电话 400-000-0000")));
    }

    /** Robolectric draws no frames, so a drawer would never slide open: the window is drawn here as the screen would. */
    private static void slide(Activity a) throws Exception {
        // A 320 by 470 bitmap serves as the canvas; thirty draws, with a settle of 20 between
        // them, give the sliding animation time to advance.
        Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 30; i++) {
            a.getWindow().getDecorView().draw(new Canvas(frame));
            Screens.settle(20);
        }
    }

    /**
     * An intent for PersonalCenterActivity with type 3 gives PersonalCenterActivity 3; an intent
     * without a type extra gives only the simple name, and the default of 0 is read only when the
     * extra exists.
     */
    private static String startedBy(Activity a) {
        Intent next = Screens.next(a);
        if (next == null) {
            // Null is returned, not skipped, so a click that started nothing still keeps its place
            // in the list.
            return null;
        }
        String name = next.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1) + (next.hasExtra("type") ? " " + next.getIntExtra("type", 0) : "");
    }
}

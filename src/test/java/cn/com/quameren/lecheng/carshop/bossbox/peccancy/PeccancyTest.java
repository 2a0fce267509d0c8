/*
 * Tests the traffic-violation screens: a bound car's violations and their map detail, adding,
 * switching, editing and deleting cars, keeping a car on the phone before login and uploading it
 * later, and the plate length check. Helpers wrap the steps: open launches PeccancyActivity
 * directly, and addForm captures the for-result intent the add button starts. fillCar fills and
 * saves the form, then passes its result back by hand with receiveResult. switcher and editRow
 * open the car list from the title. Each test starts with Screens.freshInstall.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.bossbox.PeccancyDetailActivity;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.activity.CarInfoActivity;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.activity.CarInfoUploadActivity;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.activity.PeccancyActivity;
import cn.com.quameren.lecheng.carshop.login.LoginActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.setting.commonuse.CommonUseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Traffic violations against the stand-in's cars and its violations per plate (box-data.json "peccancy"). */
@RunWith(RobolectricTestRunner.class)
public class PeccancyTest {

    /** Opens the violations as the right menu's tile does. */
    private static PeccancyActivity open(Activity main) throws Exception {
        // Launched straight from an intent rather than through the tile, then given time to load
        // the current car's violations before its texts are printed.
        PeccancyActivity pec = Screens.launch(new Intent(main, PeccancyActivity.class));
        Screens.settle(1500);
        System.out.println("违章查询: " + Screens.texts(pec));
        return pec;
    }

    /** Fills the car form opened from the violations' right title text (add) and saves it. */
    private static CarInfoActivity fillCar(PeccancyActivity pec, Intent form, String plate, String ein, String vin) throws Exception {
        // The form is built from the intent it is given, so the same helper serves both add (an
        // intent from addForm) and edit (an intent captured after editRow).
        CarInfoActivity car = Screens.launch(form);
        System.out.println("车辆信息: " + Screens.texts(car));
        ((EditText) car.findViewById(R.id.car_info_plate_edit_num)).setText(plate);
        ((EditText) car.findViewById(R.id.car_info_ein_edit_num)).setText(ein);
        ((EditText) car.findViewById(R.id.car_info_vin_edit_num)).setText(vin);
        car.findViewById(R.id.common_right).performClick();
        Screens.settle(1000);
        // The form finishes only when its input is accepted. Only then are its result code and
        // intent handed to the violations screen, which then reloads. A refused form, such as a
        // short plate, stays open and leaves the screen unchanged.
        if (car.isFinishing()) {
            shadowOf(pec).receiveResult(form, shadowOf(car).getResultCode(), shadowOf(car).getResultIntent());
            Screens.settle(1500);
        }
        return car;
    }

    private static Intent addForm(PeccancyActivity pec) {
        pec.findViewById(R.id.common_right).performClick();
        // The add button starts the form for a result. The started intent is taken rather than
        // launched, so fillCar can build the form and send its result back.
        return shadowOf(pec).getNextStartedActivityForResult().intent;
    }

    /** Opens the car switcher from the title. */
    private static ListView switcher(PeccancyActivity pec) throws Exception {
        pec.findViewById(R.id.common_title).performClick();
        Screens.settle(500);
        System.out.println("切换车辆: " + Screens.texts(pec));
        // The switcher list is inside the violations activity and is found by content_list after
        // the title tap.
        return (ListView) pec.findViewById(R.id.content_list);
    }

    private static int position(ListView cars, String plate) {
        for (int i = 0; i < cars.getChildCount(); i++) {
            // Switcher rows reuse the form's plate view id. The first row whose plate matches
            // gives the returned index.
            if (((TextView) cars.getChildAt(i).findViewById(R.id.car_info_plate_edit_num)).getText().toString().equals(plate)) {
                return i;
            }
        }
        // Fails the test instead of returning -1, so the failure message names the missing plate.
        throw new AssertionError(plate + " is not in the switcher");
    }

    /** The switcher in edit mode (its right title text), then a row's button. */
    private static void editRow(PeccancyActivity pec, String plate, int button) throws Exception {
        ListView cars = switcher(pec);
        // The right title text puts the list into edit mode, which shows each row's buttons.
        pec.findViewById(R.id.common_right).performClick();
        Screens.settle(300);
        System.out.println("编辑车辆: " + Screens.texts(pec));
        cars.getChildAt(position(cars, plate)).findViewById(button).performClick();
        Screens.settle(1500);
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.common_title)).getText().toString();
    }

    /** The detail button of the violation row with this reason. */
    private static View detailButton(Activity pec, String reason) {
        ArrayList<View> rows = new ArrayList<View>();
        // findViewsWithText collects views whose text contains the reason, ignoring case. The
        // first match is used, and a reason that is not shown throws IndexOutOfBoundsException.
        pec.getWindow().getDecorView().findViewsWithText(rows, reason, View.FIND_VIEWS_WITH_TEXT);
        // The reason's TextView and the detail button share the same parent row.
        return ((View) rows.get(0).getParent()).findViewById(R.id.adapter_item_peccancy_btn);
    }

    @Test
    public void boundCarShowsItsViolationsAndDetail() throws Exception {
        Screens.freshInstall();
        PeccancyActivity pec = open(Screens.logIn("13800000000", "123456"));

        List<String> shown = Screens.texts(pec);
        // After login the bound car's plate is among the shown texts.
        assertTrue(shown.contains("京A12345"));
        // Finished page: one violation and its totals; pending page: the other two.
        assertTrue(shown.contains("驾驶机动车不按导向车道行驶"));
        assertTrue(shown.contains("机动车违反禁令标志指示"));
        assertTrue(shown.contains("机动车违反规定停放"));

        View withPlace = detailButton(pec, "机动车违反禁令标志指示");
        View withoutPlace = detailButton(pec, "机动车违反规定停放");
        // A violation without coordinates only shows a toast and starts no activity.
        withoutPlace.performClick();
        Screens.settle(100);
        assertEquals("该违章没有地点坐标，无法在地图上显示", ShadowToast.getTextOfLatestToast());

        withPlace.performClick();
        Intent next = Screens.next(pec);
        assertEquals(PeccancyDetailActivity.class.getName(), next.getComponent().getClassName());
        // The coordinates are passed as string extras.
        assertEquals("39.9087", next.getStringExtra("lat"));
        Activity detail = Screens.launch(next);
        Screens.settle(500);
        System.out.println("违章详情: " + Screens.texts(detail));
        assertTrue(Screens.texts(detail).contains("违章详情"));
        // The map camera must be centred on the violation's coordinates, checked to within 1e-4
        // degrees.
        LatLng place = ((MapView) detail.findViewById(R.id.map_peccancy)).getMap().getCameraPosition().target;
        assertEquals(39.9087, place.latitude, 1e-4);
        assertEquals(116.4600, place.longitude, 1e-4);
        // The map fills the screen under the title bar, and a tap on its marker shows the violation.
        MapView map = (MapView) detail.findViewById(R.id.map_peccancy);
        // A laid-out map has a positive height, and no personal-info text may be on the page.
        assertTrue(map.getHeight() > 0 && !Screens.texts(detail).contains("个人信息"));
        // The marker's screen point comes from projecting its LatLng. The tap lands 10 pixels
        // above that point, as a DOWN and an UP 50 ms apart.
        Point marker = map.getMap().getProjection().toScreenLocation(place);
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, marker.x, marker.y - 10, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, marker.x, marker.y - 10, 0));
        Screens.settle(500);
        System.out.println("违章详情, marker tapped: " + Screens.texts(detail));
        assertTrue(Screens.texts(detail).containsAll(Arrays.asList("2015-10-12 08:31", "北京市朝阳区建国路与东三环路口", "200")));
    }

    @Test
    public void carsAreAddedSwitchedEditedAndDeleted() throws Exception {
        Screens.freshInstall();
        PeccancyActivity pec = open(Screens.logIn("13800000000", "123456"));

        // A second car is added while logged in, then picked in the switcher to make it the
        // current car.
        fillCar(pec, addForm(pec), "京B67890", "E000002", "LSVAB4180E2000002");
        ListView cars = switcher(pec);
        int at = position(cars, "京B67890");
        // The row index is passed as both position and id.
        cars.performItemClick(cars.getChildAt(at), at, at);
        Screens.settle(1500);
        System.out.println("违章查询(切换后): " + Screens.texts(pec));
        assertEquals("京B67890", title(pec));
        assertTrue(Screens.texts(pec).contains("超速行驶未达20%"));

        // Edit: the row's edit button opens the form with the car; the server keeps the new plate.
        editRow(pec, "京B67890", R.id.car_info_item_btn_delete);
        // The row button starts the form for a result. Its intent is captured so the form can be
        // launched here and then refilled by fillCar.
        Intent form = shadowOf(pec).getNextStartedActivityForResult().intent;
        CarInfoActivity edit = Screens.launch(form);
        assertEquals("京B67890", ((EditText) edit.findViewById(R.id.car_info_plate_edit_num)).getText().toString());
        // fillCar launches a new form from the same intent and changes only the plate.
        fillCar(pec, form, "京B67891", "E000002", "LSVAB4180E2000002");
        System.out.println("违章查询(修改后): " + Screens.texts(pec));
        assertEquals("京B67891", title(pec));
        assertTrue(Screens.texts(pec).contains("暂无违章记录"));

        // Delete: the car leaves the server, and the bound car is shown again.
        editRow(pec, "京B67891", R.id.car_info_item_btn_select);
        // With the current car deleted, the title falls back to the bound car.
        assertEquals("京A12345", title(pec));
        // Opening the screen again reloads the car list, so a single remaining row shows the
        // deletion was kept.
        PeccancyActivity again = open(pec);
        cars = switcher(again);
        assertEquals(1, cars.getChildCount());
        assertEquals(0, position(cars, "京A12345"));
    }

    @Test
    public void carsKeptOnThePhoneAreQueriedThenUploaded() throws Exception {
        Screens.freshInstall();
        Activity login = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // "跳过" on the login screen; the tile then opens the violations for a user not logged in.
        login.findViewById(R.id.common_right).performClick();
        // Checks that the skip left the user logged out, which the phone-kept path below relies
        // on.
        assertFalse(PreferenceStore.isLoggedIn());
        PeccancyActivity pec = open(login);
        // With no car kept or bound, the title shows the no-car text.
        assertEquals("暂无车辆", title(pec));

        // Logged out, the car stays on the phone and is queried by its plate, engine and frame numbers.
        fillCar(pec, addForm(pec), "京B67890", "E000002", "LSVAB4180E2000002");
        System.out.println("违章查询(未登录): " + Screens.texts(pec));
        assertEquals("京B67890", title(pec));
        assertTrue(Screens.texts(pec).contains("超速行驶未达20%"));

        // After logging in: settings' common functions, then upload the cars kept on the phone.
        Activity main = Screens.logIn("13800000000", "123456");
        Activity common = Screens.launch(new Intent(main, CommonUseActivity.class));
        common.findViewById(R.id.upload_car_log).performClick();
        CarInfoUploadActivity upload = Screens.launch(Screens.next(common));
        System.out.println("上传车辆信息: " + Screens.texts(upload));
        upload.findViewById(R.id.car_info_btn_upload).performClick();
        Screens.settle(1500);
        assertEquals("车辆信息上传成功", ShadowToast.getTextOfLatestToast());
        assertFalse(upload.findViewById(R.id.car_info_btn_upload).isEnabled());
        // Once uploaded, the server's list decides: the account holds the car, another account lacks it.
        assertFalse(uploadOffered(common));
        Screens.logIn("13900000001", "123456");
        assertTrue(uploadOffered(common));
        Screens.logIn("13800000000", "123456");

        ListView cars = switcher(open(main));
        // Back on the first account, the uploaded car comes after the bound car, at index 1.
        assertEquals(1, position(cars, "京B67890"));
    }

    /**
     * Opens the upload screen again and reports whether its button is enabled. The test reads an
     * enabled button as cars on the phone that the current account does not yet hold.
     */
    private static boolean uploadOffered(Activity common) throws Exception {
        common.findViewById(R.id.upload_car_log).performClick();
        Activity upload = Screens.launch(Screens.next(common));
        Screens.settle(1500);
        return upload.findViewById(R.id.car_info_btn_upload).isEnabled();
    }

    @Test
    public void plateCheckRefusesAShortPlate() throws Exception {
        Screens.freshInstall();
        PeccancyActivity pec = open(Screens.logIn("13800000000", "123456"));

        // A four-character plate. The form refuses it with a toast and stays open, so fillCar
        // delivers no result.
        CarInfoActivity car = fillCar(pec, addForm(pec), "京B678", "E000002", "LSVAB4180E2000002");

        assertEquals("请输入正确的车牌号（7位）", ShadowToast.getTextOfLatestToast());
        assertFalse(car.isFinishing());
    }
}

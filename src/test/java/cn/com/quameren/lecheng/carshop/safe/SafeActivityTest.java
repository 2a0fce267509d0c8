package cn.com.quameren.lecheng.carshop.safe;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tap on the main screen's map opens the car's position: its place and address, refresh, locate, the walk to it. */
@RunWith(RobolectricTestRunner.class)
public class SafeActivityTest {

    /** Logs in and taps the main screen's map, as a user opens the car's position. */
    static SafeActivity openCarPosition() throws Exception {
        Screens.freshInstall();
        Screens.bindRefreshService();
        MainActivity main = Screens.logIn("13800000000", "123456");
        // The fragment's view gets the tap as touches: down, then up 50 ms later at the same
        // point, both with down time t.
        View map = main.getFragmentManager().findFragmentByTag("map_fragment").getView();
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        Screens.settle(1000);
        SafeActivity safe = Screens.launch(Screens.next(main));
        Screens.settle(2000);
        return safe;
    }

    @Test
    public void showsTheCarAndTheWayToIt() throws Exception {
        SafeActivity safe = openCarPosition();
        System.out.println("car position: " + Screens.texts(safe));
        // The main screen had the box's first report; this screen's refresh brings the next one.
        assertTrue(Screens.texts(safe).contains("北京市东城区东长安街王府井(刚刚)"));

        safe.findViewById(R.id.button_refresh).performClick();
        Screens.settle(1000);
        System.out.println("refreshed: " + Screens.texts(safe));
        assertTrue(Screens.texts(safe).contains("北京市东城区建国门内大街(刚刚)"));
        // Dragged away, the map comes back to the car.
        safe.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(39.95, 116.30)));
        safe.findViewById(R.id.button_zoom).performClick();
        Screens.settle(1000);
        assertEquals(116.418320, safe.map.getCameraPosition().target.longitude, 1e-5);

        // No AMap app on this phone: navigating falls back to the walking route from the phone to the car.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        safe.findViewById(R.id.button_locate).performClick();
        RouteSearchActivity route = Screens.launch(Screens.next(safe));
        Screens.settle(1000);
        LatLng middle = route.map.getCameraPosition().target;
        System.out.println("walking route: " + Screens.texts(route) + " around " + middle);
        assertTrue(Screens.texts(route).contains("步行到车辆"));
        // The camera sits at the midpoint between the phone's point and the car's point, within
        // 1e-3 degrees.
        assertEquals((39.914091 + 39.908940) / 2, middle.latitude, 1e-3);
        assertEquals((116.403959 + 116.418320) / 2, middle.longitude, 1e-3);
    }
}

/*
 * Checks that the map on the main screen keeps its login-time position until the refresh period
 * has passed, and then moves to the next reported position. The main looper's clock is moved
 * forward in two steps. The first step, 20 s, shows that no refresh comes early. The second step
 * reaches 30 s and shows that one refresh arrived.
 */
package cn.com.quameren.lecheng.carshop.main.refresh;

import android.os.Looper;

import com.amap.api.maps2d.MapFragment;
import com.amap.api.maps2d.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The refresh service asks for the car's position every 30 s, and the main screen's map follows the box's reports. */
@RunWith(RobolectricTestRunner.class)
public class RefreshServiceTest {

    @Test
    public void refreshBringsTheNewPosition() throws Exception {
        Screens.freshInstall();
        Screens.bindRefreshService();
        MainActivity main = Screens.logIn("13800000000", "123456");
        MapFragment map = (MapFragment) main.getFragmentManager().findFragmentByTag("map_fragment");
        // The starting longitude, compared within 1e-5 degrees because camera targets are doubles.
        assertEquals(116.397477, map.getMap().getCameraPosition().target.longitude, 1e-5);

        // Not yet due: the position stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Screens.settle(500);
        assertEquals(116.397477, map.getMap().getCameraPosition().target.longitude, 1e-5);

        // 20 s + 10 s = 30 s on the main looper's clock, which reaches the refresh period.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Screens.settle(1000);
        LatLng car = map.getMap().getCameraPosition().target;
        System.out.println("car after 30 s: " + car);
        assertEquals(39.908810, car.latitude, 1e-5);
        assertEquals(116.407395, car.longitude, 1e-5);
    }
}

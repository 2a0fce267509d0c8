/*
 * Checks the nearby-station tile: a distance-sorted list of numbered stations, paged ten at a
 * time. After the first page it scrolls to the end for the second page, then narrows the range
 * from 5000 m to 1000 m through the filter list. It opens the remaining station on the map, taps
 * the user's marker, and follows the go button into the route screen. The route screen must put a
 * marker on the station.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilstation;

import android.app.Activity;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.safe.RouteSearchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Nearby oil stations from the right menu's tile: the stand-in measures its stations from the device's
 * position, keeps those in range, nearest first, ten a page; a station on the map and the walk to it.
 */
@RunWith(RobolectricTestRunner.class)
public class OilStationTest {

    @Before
    public void freshInstall() throws Exception {
        Screens.freshInstall();
    }

    @Test
    public void nearestFirstPagedByRangeThenMapAndWalk() throws Exception {
        // Distances are measured from the device's position, so 741 m and the rest depend on that
        // position and the station coordinates the server returns.
        Activity stations = Screens.openBoxTile(Screens.logIn("13800000000", "123456"), "附近加油站");
        List<String> shown = Screens.texts(stations);
        System.out.println("stations within 5000 m: " + shown);
        assertTrue(shown.containsAll(Arrays.asList("附近加油站", "地图", "5000米", "1", "中国石化王府井加油站", "741米", "到这去",
                "2", "中国石油东单加油站", "1220米")));
        ListView list = (ListView) stations.findViewById(R.id.config_station_list);
        // Ten stations plus one more counted row; after the second page it is 12 + 1.
        assertEquals(10 + 1, list.getCount());

        // Scrolled to the end, the list asks for the second page: the two farthest within 5 km.
        list.setSelection(list.getCount() - 1);
        Screens.settle(200);
        // The scroll listener is called by hand because Robolectric does not fire scroll-state
        // changes.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        list.setSelection(list.getCount() - 1);
        Screens.settle(1000);
        assertEquals(12 + 1, list.getCount());
        shown = Screens.texts(stations);
        System.out.println("second page: " + shown);
        // Station 12, at 4608 m, is the last one inside 5000 m.
        assertTrue(shown.containsAll(Arrays.asList("12", "中国石化广安门加油站", "4608米")));

        ExpandableListView range = (ExpandableListView) stations.findViewById(R.id.config_station_filter_list);
        // The first click on group 0 opens the range choices; the second click, on row 1, picks
        // 1000 m.
        range.performItemClick(range.getChildAt(0), 0, 0);
        Screens.settle(300);
        System.out.println("range choices: " + Screens.texts(stations));
        range.performItemClick(range.getChildAt(1), 1, 0);
        Screens.settle(1000);
        shown = Screens.texts(stations);
        System.out.println("stations within 1000 m: " + shown);
        // Only the 741 m station is inside 1000 m.
        assertEquals(1 + 1, list.getCount());
        assertTrue(shown.containsAll(Arrays.asList("1000米", "中国石化王府井加油站", "741米")));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity map = Screens.launch(Screens.next(stations));
        Screens.settle(500);
        shown = Screens.texts(map);
        System.out.println("station map: " + shown);
        assertTrue(shown.containsAll(Arrays.asList("列表", "1", "中国石化王府井加油站", "北京市东城区王府井大街", "到这去")));
        // The user's own marker, at the phone's position, among the stations'; a tap on it keeps the station shown.
        Marker user = null;
        for (Marker m : ((MapView) map.findViewById(R.id.config_station_map_view)).getMap().getMapScreenMarkers()) {
            // The coordinates are compared with ==, so the marker must sit at exactly this
            // position for the lookup to find it. If none matches, user stays null.
            user = m.getPosition().latitude == 39.914091 && m.getPosition().longitude == 116.403959 ? m : user;
        }
        // Returning true marks the tap as handled, and the station's info must stay on screen
        // afterwards.
        assertTrue(((OilStationMap) map).onMarkerClick(user));
        assertTrue(Screens.texts(map).contains("中国石化王府井加油站"));

        map.findViewById(R.id.config_station_map_info_go).performClick();
        RouteSearchActivity route = Screens.launch(Screens.next(map));
        Screens.settle(1000);
        System.out.println("walking route: " + Screens.texts(route) + ", " + route.map.getMapScreenMarkers().size() + " markers");
        // The route screen's title names the screen it was opened from.
        assertEquals("附近加油站", ((TextView) route.findViewById(R.id.text_title)).getText().toString());
        boolean toStation = false;
        for (Marker m : route.map.getMapScreenMarkers()) {
            // At least one marker must sit exactly on the station's coordinates for the assertion
            // to pass.
            toStation |= m.getPosition().latitude == 39.918 && m.getPosition().longitude == 116.411;
        }
        assertTrue(toStation);
    }
}

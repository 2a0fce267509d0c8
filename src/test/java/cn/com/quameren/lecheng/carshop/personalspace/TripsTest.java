/*
 * Tests the personal space's trips: the header totals, the paged trip list, a trip's detail with
 * its map and sharing, deleting a trip, and the calendar's day cells. Screens are reached by
 * logging in and tapping the profile area, and each test starts from a fresh install. The calendar
 * test edits the server's trip data in place, then removes its added trip again in finally so the
 * shared data is left as it was.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.amap.api.maps2d.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.personalspace.calendar.CalendarGridAdapter;
import cn.com.quameren.lecheng.carshop.personalspace.calendar.CalendarView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Trips in the personal space, opened from the main screen's avatar, against the stand-in's trips (box-data.json
 * "trips"). The header's blurred background needs real pixels, hence Robolectric's native graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TripsTest {

    @Before
    public void freshInstall() throws Exception {
        Screens.freshInstall();
    }

    /**
     * Logs in, taps the avatar area and waits for the space's totals and first page of trips.
     */
    private static Activity openSpace() throws Exception {
        Activity main = Screens.logIn("13800000000", "123456");
        main.findViewById(R.id.profile_layout).performClick();
        Activity space = Screens.launch(Screens.next(main));
        Screens.settle(1500);
        System.out.println("个人空间: " + Screens.texts(space));
        return space;
    }

    /** The part of a trip row that has a click listener (the row itself), found by a text in it. */
    private static View row(Activity a, String text) {
        ArrayList<View> found = new ArrayList<View>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        // Walks up from the matched text to the first ancestor with a click listener, which is the
        // row that gets tapped.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void totalsPagedTripsDetailAndShare() throws Exception {
        Activity space = openSpace();
        List<String> shown = Screens.texts(space);
        assertTrue(shown.containsAll(java.util.Arrays.asList("车主", "237.5", "总里程(公里)", "21.0", "1280", "我的积分")));
        assertTrue(shown.containsAll(java.util.Arrays.asList("11月14日", "10:20-11:35", "里程31.5公里 油耗2.6升", "71")));

        // Scrolling to the end of the first page (10 trips) loads the second.
        StickyListHeadersListView list = (StickyListHeadersListView) space.findViewById(R.id.list_all_trips);
        assertEquals(10, list.getAdapter().getCount());
        // Selecting the tenth row reaches the end of the first page and starts loading the next.
        // After the wait, row 11 can be selected to bring the new rows into view.
        list.setSelection(9);
        Screens.settle(1500);
        list.setSelection(11);
        Screens.settle(500);
        System.out.println("第二页: " + Screens.texts(space));
        // Twelve trips in all: ten on the first page and two on the second.
        assertEquals(12, list.getAdapter().getCount());
        assertTrue(Screens.texts(space).contains("08:02-08:50"));

        // Back to the top, so the first trip's row exists as a view to find and tap.
        list.setSelection(0);
        Screens.settle(500);
        row(space, "10:20-11:35").performClick();
        Activity detail = Screens.launch(Screens.next(space));
        Screens.settle(2500);
        List<String> trip = Screens.texts(detail);
        System.out.println("行程详情: " + trip);
        assertTrue(trip.containsAll(java.util.Arrays.asList("建国门 → 首都机场", "71分", "里程 31.5 公里", "百公里油耗 8.3 升",
                "平均速度 25.2 公里/小时", "驾驶时长 1小时15分钟")));
        // The track is drawn and the map fits it: Jianguomen to the airport.
        LatLng middle = ((MapView) detail.findViewById(R.id.trip_detail_map)).getMap().getCameraPosition().target;
        // Checked to within 0.05 degrees, because the camera is fitted to the whole track and not
        // to one point.
        assertEquals(39.99, middle.latitude, 0.05);
        assertEquals(116.52, middle.longitude, 0.05);

        detail.findViewById(R.id.common_right).performClick();
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("分享面板: " + shadowOf(panel).getTitle() + " " + java.util.Arrays.toString(shadowOf(panel).getItems()));
        // Item 1 is the second entry in the share panel.
        shadowOf(panel).clickOnItem(1);
        Screens.settle(1000);
        assertEquals("WEIXIN分享成功！", ShadowToast.getTextOfLatestToast());
        // Shared again, the trip is shared once, not once for each tap so far.
        int toasts = ShadowToast.shownToastCount();
        detail.findViewById(R.id.common_right).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Screens.settle(1000);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void deletingATripDropsItFromListAndTotals() throws Exception {
        Activity space = openSpace();
        View trip = row(space, "07:58-08:40");
        ((ViewGroup) trip.getParent()).getChildAt(1).performClick();
        assertEquals("确定删除这段行程吗？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.update_title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Screens.settle(1500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.texts(space).contains("07:58-08:40"));

        // The stand-in keeps the deletion: the space opened again lists 11 trips and counts without it.
        space.finish();
        Activity again = openSpace();
        List<String> shown = Screens.texts(again);
        assertFalse(shown.contains("07:58-08:40"));
        // Both header totals fall after the deletion: 237.5 to 223.2 and 21.0 to 19.9.
        assertTrue(shown.containsAll(java.util.Arrays.asList("223.2", "19.9")));
    }

    @Test
    public void aCalendarCellOfTheMonthBeforeOrAfterOpensNoDay() throws Exception {
        Activity main = Screens.logIn("13800000000", "123456");
        Activity single = Screens.launch(new Intent(main, PersonalSpaceSingleDay.class));
        Screens.settle(1000);
        Calendar now = Calendar.getInstance();
        // This year and month as the calendar title shows them; Calendar counts months from zero,
        // hence the +1.
        String shown = single.getString(R.string.carshop_trip_calendar_title, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        // The calendar holds more than one month page, so the page whose views contain this
        // month's title is used.
        CalendarView page = Screens.ancestor(Screens.withText(single.findViewById(R.id.calendar), shown), CalendarView.class);
        GridView grid = (GridView) page.findViewById(R.id.day_grid_view);
        CalendarGridAdapter cells = (CalendarGridAdapter) grid.getAdapter();
        int other = 0;
        // Finds the first cell that is not view type 2 (the type the second search uses for days
        // of the shown month) and whose day number exists in this month, so a trip can be dated on
        // that day.
        while (cells.getItemViewType(other) == 2 || cells.getDay(other) > now.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            other++;
        }
        int day = cells.getDay(other);
        // A trip this month on the day number that the neighbouring month's cell shows.
        JsonArray trips = Screens.server().boxData.getAsJsonObject("trips").getAsJsonObject("860000000000001")
                .getAsJsonArray("trips");
        // A copy of the first trip, so the original entry is not changed.
        JsonObject trip = trips.get(0).getAsJsonObject().deepCopy();
        // %tY and %<tm take the year and month from now, and %02d takes the day, so day 3 gives
        // YYYY-MM-03 08:00:00.
        trip.addProperty("startTime", String.format("%tY-%<tm-%02d 08:00:00", now, day));
        trips.add(trip);
        try {
            // The page reloads so the added trip marks its day.
            page.refresh();
            Screens.settle(1000);
            String title = ((TextView) single.findViewById(R.id.common_title)).getText().toString();
            // Tapping the neighbouring month's cell must leave the title as it was.
            grid.performItemClick(grid.getChildAt(other), other, other);
            Screens.settle(500);
            assertEquals(title, ((TextView) single.findViewById(R.id.common_title)).getText().toString());
            // The cell of that day in the month shown opens it.
            int same = 0;
            while (cells.getItemViewType(same) != 2 || cells.getDay(same) != day) {
                same++;
            }
            // The shown month's cell for the same day has the trip, so tapping it must change the
            // title.
            grid.performItemClick(grid.getChildAt(same), same, same);
            Screens.settle(500);
            assertFalse(title.equals(((TextView) single.findViewById(R.id.common_title)).getText().toString()));
        } finally {
            // Removes the added copy from the shared data whether the assertions passed or not.
            trips.remove(trip);
        }
    }
}

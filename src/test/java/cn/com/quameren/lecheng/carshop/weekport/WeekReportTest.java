package cn.com.quameren.lecheng.carshop.weekport;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.message.scrolllistview.XListViewFooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Week reports from the left drawer, computed by the stand-in from the box's trips (box-data.json "trips"). */
@RunWith(RobolectricTestRunner.class)
public class WeekReportTest {

    @Test
    public void reportsListAndAWeeksDetailThenTheWeekBefore() throws Exception {
        Screens.freshInstall();
        // Nine older weeks with a trip each (2015-W31..W39) before the box's five, so the list has a second page.
        JsonObject box = Screens.server().boxData.getAsJsonObject("trips").getAsJsonObject("860000000000001");
        JsonArray seeded = box.getAsJsonArray("trips");
        JsonArray trips = new JsonArray();
        for (int w = 0; w < 9; w++) {
            JsonObject trip = new JsonObject();
            String day = LocalDate.of(2015, 7, 28).plusWeeks(w) + " 08:00:00";
            trip.addProperty("tripId", "1" + w);
            trip.addProperty("startTime", day);
            trip.addProperty("endTime", day);
            trip.addProperty("score", 80);
            trip.addProperty("mileage", 15);
            trip.addProperty("fuel", 1.2);
            trips.add(trip);
        }
        trips.addAll(seeded);
        box.add("trips", trips);
        try {
            reportsOf(Screens.logIn("13800000000", "123456"), trips.get(0).getAsJsonObject());
        } finally {
            box.add("trips", seeded);
        }
    }

    private static void reportsOf(Activity main, JsonObject oldestTrip) throws Exception {
        main.findViewById(R.id.llt_week_report).performClick();
        Activity week = Screens.launch(Screens.next(main));
        Screens.settle(1500);
        List<String> reports = Screens.texts(week);
        System.out.println("驾驶周报: " + reports);
        assertTrue(reports.containsAll(Arrays.asList("第46周 11/09 - 11/15", "里程83.6公里 油耗7升", "平均得分 82 分",
                "第45周 11/02 - 11/08", "平均得分 77 分")));

        // The footer loads the second page; a pull-down refresh brings the first page again, and the next load
        // brings the second again: the list keeps one row a week.
        ListView list = (ListView) week.findViewById(R.id.weekreord_list);
        TextView footer = (TextView) list.findViewById(R.id.xlistview_footer_hint_textview);
        View loadMore = Screens.ancestor(footer, XListViewFooter.class);
        assertEquals("点击加载更多(10/14)", footer.getText().toString());
        // A load-more that fails (the stand-in can't total a week of the second page) is asked again by the next.
        JsonElement mileage = oldestTrip.remove("mileage");
        loadMore.performClick();
        Screens.settle(1500);
        oldestTrip.add("mileage", mileage);
        assertEquals("点击加载更多(10/14)", footer.getText().toString());
        loadMore.performClick();
        Screens.settle(1500);
        assertEquals("没有更多了(14/14)", footer.getText().toString());
        int rows = list.getCount();
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, 600, 0));
        Screens.settle(100);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 600, 0));
        Screens.settle(1500);
        assertEquals(rows, list.getCount());
        loadMore.performClick();
        Screens.settle(1500);
        assertEquals(rows, list.getCount());
        assertEquals("没有更多了(14/14)", footer.getText().toString());
        list.performItemClick(list.getChildAt(1), 1, 0);
        Screens.settle(1500);
        List<String> detail = Screens.texts(week);
        System.out.println("第46周: " + detail);
        // Mileage, fuel (7 l, 8.4 l/100 km against the model's 6.9, 43 yuan), 211 minutes at the wheel, a low
        // battery reading on the 14th and the trouble codes the box reported; each bar chart got its days.
        assertTrue(detail.containsAll(Arrays.asList("第46周", "11/09 - 11/15", "82", "83.6", "7", "8.4", "6.9", "43", "3.5",
                "偏低", "P0171", "P0301")));
        assertTrue(detail.containsAll(Arrays.asList("本周总里程", "本周总油耗", "百公里油耗", "本周油费", "本周驾驶时长", "电瓶电压", "本周故障码")));
        assertFalse(detail.contains("[本周暂无数据]"));
        assertFalse(week.findViewById(R.id.week_report_detail_head_next).isEnabled());

        week.findViewById(R.id.week_report_detail_head_last).performClick();
        Screens.settle(1500);
        List<String> before = Screens.texts(week);
        System.out.println("第45周: " + before);
        assertTrue(before.containsAll(Arrays.asList("第45周", "11/02 - 11/08", "77", "38.5", "正常")));
        assertFalse(before.contains("P0171"));
        assertTrue(week.findViewById(R.id.week_report_detail_head_next).isEnabled());

        // The header's back arrow returns from the detail to the list, which shows the reports loaded.
        week.findViewById(R.id.week_report_menu).performClick();
        Screens.settle(500);
        assertTrue(Screens.texts(week).contains("第45周 11/02 - 11/08"));
    }
}

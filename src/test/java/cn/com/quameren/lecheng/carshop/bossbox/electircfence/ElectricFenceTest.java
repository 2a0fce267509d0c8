package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The electric fence from the right menu's tile: the two default fences of a first open, adding one
 * (name, radius from the picker, the place under the map's centre, reminders), editing, placing a
 * default fence, deleting, and no more than 10. The stand-in keeps the account's fences.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ElectricFenceTest {

    @Before
    public void freshInstall() throws Exception {
        Screens.freshInstall();
    }

    private static void add(Activity fences, String name) throws InterruptedException {
        fences.findViewById(R.id.fence_add).performClick();
        Screens.settle(300);
        ((EditText) fences.findViewById(R.id.fence_name)).setText(name);
        fences.findViewById(R.id.fence_submit).performClick();
        Screens.settle(800);
    }

    /**
     * The place must lie near 39.93 N, 116.42 E, where the map is moved below. The prefix checks
     * tolerate rounding: 116.42 still contains 东经116.4.
     */
    private static void assertAtSchool(String place) {
        assertTrue(place, place.startsWith("北纬39.93") && place.contains("东经116.4"));
    }

    @Test
    public void defaultsAddEditPlaceDeleteUpToTen() throws Exception {
        Activity fences = Screens.openBoxTile(Screens.logIn("13800000000", "123456"), "电子围栏");
        Screens.settle(1000);
        List<String> shown = Screens.texts(fences);
        System.out.println("fences, first open: " + shown);
        assertTrue(shown.containsAll(Arrays.asList("电子围栏", "1", "家", "尚未设置位置", "去设置", "2", "公司", "添加电子围栏")));

        fences.findViewById(R.id.fence_add).performClick();
        Screens.settle(500);
        ((EditText) fences.findViewById(R.id.fence_name)).setText("学校");
        fences.findViewById(R.id.choose_radius).performClick();
        Screens.settle(300);
        // The radius picker is a DialogFragment found by its tag; item 2 of its five radii is what
        // the form later shows as 1000.
        DialogFragment picker = (DialogFragment) fences.getFragmentManager().findFragmentByTag("choose");
        ListView radii = (ListView) picker.getDialog().findViewById(R.id.fence_add_radius_list);
        assertEquals(5, radii.getCount());
        radii.performItemClick(radii.getChildAt(2), 2, 0);
        Screens.settle(300);
        // Ticks the drive-out reminder, so the saved fence has both reminders on, as the edit form
        // confirms.
        fences.findViewById(R.id.fence_exit).performClick();
        // The form's texts are captured here, before the map moves, and asserted after the place
        // check.
        shown = Screens.texts(fences);
        System.out.println("new fence form: " + shown);
        // The place is the reverse-geocoded map centre, which starts on the car's reported position.
        String place = ((TextView) fences.findViewById(R.id.fence_place)).getText().toString();
        assertTrue(place, place.startsWith("北纬39.90") && place.contains("东经116.39"));
        // The user drags the map to the school, which the place then follows.
        ((ElectricFenceActivity) fences).map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.93, 116.42)));
        Screens.settle(500);
        place = ((TextView) fences.findViewById(R.id.fence_place)).getText().toString();
        assertAtSchool(place);
        assertTrue(shown.containsAll(Arrays.asList("学校", "1000", "驶入提醒", "驶出提醒", "保存")));
        fences.findViewById(R.id.fence_submit).performClick();
        Screens.settle(1000);
        shown = Screens.texts(fences);
        System.out.println("fences, one added: " + shown);
        // The new fence becomes the third row, shown with the same place text that the form held.
        assertTrue(shown.containsAll(Arrays.asList("3", "学校", place, "[编辑]")));

        ListView list = (ListView) fences.findViewById(R.id.fence_listView);
        // getChildAt(2) is row 2 only because the tall h1000dp screen keeps every row laid out
        // from the top.
        list.getChildAt(2).findViewById(R.id.fence_item_edit).performClick();
        Screens.settle(500);
        System.out.println("edit form: " + Screens.texts(fences));
        assertEquals("1000", ((TextView) fences.findViewById(R.id.fence_radius)).getText().toString());
        // The form is centred on the fence's own place, not on the car, and saving keeps it there.
        assertAtSchool(((TextView) fences.findViewById(R.id.fence_place)).getText().toString());
        assertTrue(((CheckBox) fences.findViewById(R.id.fence_enter)).isChecked() && ((CheckBox) fences.findViewById(R.id.fence_exit)).isChecked());
        ((EditText) fences.findViewById(R.id.fence_name)).setText("学校东门");
        fences.findViewById(R.id.fence_submit).performClick();
        Screens.settle(1000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Row 0 is the home fence without a place; submitting its form unchanged gives it one, so
        // 去设置 no longer shows.
        list.getChildAt(0).findViewById(R.id.fence_empty_home_setting).performClick();
        Screens.settle(500);
        fences.findViewById(R.id.fence_submit).performClick();
        Screens.settle(1000);

        // Row 1 is the company fence; the first item of its long-press popup deletes it.
        list.getChildAt(1).performLongClick();
        Screens.settle(300);
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        Screens.settle(1000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        shown = Screens.texts(fences);
        System.out.println("fences, edited, home placed, company deleted: " + shown);
        assertTrue(shown.containsAll(Arrays.asList("1", "家", "2", "学校东门")));
        // In view order, the text right after a fence's name is its place.
        assertAtSchool(shown.get(shown.indexOf("学校东门") + 1));
        assertFalse(shown.contains("公司") || shown.contains("去设置"));

        // Adds eight more fences to the two that remain, to reach ten.
        for (int i = 3; i <= 10; i++) {
            add(fences, "围栏" + i);
        }
        System.out.println("fences, ten: " + Screens.texts(fences));
        assertEquals(10, list.getCount());
        // At ten fences the add button is disabled.
        assertFalse(fences.findViewById(R.id.fence_add).isEnabled());
    }
}

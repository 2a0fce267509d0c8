/*
 * Checks the warning-light guide end to end, on the seeded account after a fresh install. It opens
 * the box tile, reads the first kind's single page, moves the pager to the third kind, and scrolls
 * that list to its end so a second page loads. It then taps one light's thumbnail and reads the
 * four fields of the dialog that explains it. Each step waits on Screens.settle, so later reads
 * see the finished loads.
 */
package cn.com.quameren.lecheng.carshop.bossbox.light;

import android.app.Activity;
import android.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.bossbox.light.adapter.ErrorLightPagerAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The warning-light guide from the right menu's tile: three kinds, each paged from the stand-in's lights. */
@RunWith(RobolectricTestRunner.class)
public class ErrorLightTest {

    @Before
    public void freshInstall() throws Exception {
        // Every test starts from an empty install, so the login and the light lists come from the
        // server, not from stored state.
        Screens.freshInstall();
    }

    @Test
    public void kindsArePagedAndATappedLightIsExplained() throws Exception {
        Activity lights = Screens.openBoxTile(Screens.logIn("13800000000", "123456"), "故障灯");
        List<String> warning = Screens.texts(lights);
        System.out.println("warning lights: " + warning);
        // The first kind fits on one page, so its pager text reads page 1 of 1.
        assertTrue(warning.containsAll(java.util.Arrays.asList("故障灯", "警告灯", "机油压力警告灯", "燃油不足警告灯", "第1页，共1页")));

        ViewPager pager = (ViewPager) lights.findViewById(R.id.error_light_pager);
        // Index 2 is the third kind, whose list is paged.
        pager.setCurrentItem(2);
        Screens.settle(1000);
        // The fragment is taken from the adapter, not from the pager's children, because only its
        // view holds the list.
        View page = ((ErrorLightPagerAdapter) pager.getAdapter()).getFragment(2).getView();
        ListView list = (ListView) page.findViewById(android.R.id.list);
        System.out.println("indicator lights: " + Screens.texts(lights));
        // Five lights plus one more row that the list counts; after the next page loads, the same
        // extra row gives 6 + 1.
        assertEquals(5 + 1, list.getCount());
        // Scrolled to the end, the list asks for the next page.
        list.setSelection(list.getCount() - 1);
        Screens.settle(200);
        // Robolectric does not send scroll-state changes on its own, so the test calls the
        // listener with IDLE once the last row is selected.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Screens.settle(1000);
        List<String> indicator = Screens.texts(lights);
        System.out.println("indicator lights, both pages: " + indicator);
        assertEquals(6 + 1, list.getCount());
        assertTrue(indicator.contains("防盗指示灯") && indicator.contains("第2页，共2页"));

        // getChildAt sees only rows that are laid out, so the light must be among the visible rows
        // for its thumbnail to be tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.error_light_name_01);
            if (name != null && "防盗指示灯".contentEquals(name.getText())) {
                list.getChildAt(i).findViewById(R.id.error_light_thumbnail_01).performClick();
            }
        }
        Screens.settle(500);
        // The dialog is found by its fragment tag, so a tag change in the screen breaks this
        // lookup.
        DialogFragment dialog = (DialogFragment) lights.getFragmentManager().findFragmentByTag("error_dialog");
        StringBuilder shown = new StringBuilder();
        // The four fields are joined in order with " | ", so startsWith checks name, form,
        // property and meaning in that order.
        for (int id : new int[]{R.id.error_light_name, R.id.error_light_showForm_content, R.id.error_light_property_content,
                R.id.error_light_paraphrase_content}) {
            shown.append(((TextView) dialog.getDialog().findViewById(id)).getText()).append(" | ");
        }
        System.out.println("light dialog: " + shown);
        assertTrue(shown.toString().startsWith("防盗指示灯 | 红色车与钥匙 | 指示 | 防盗系统已布防"));
    }
}

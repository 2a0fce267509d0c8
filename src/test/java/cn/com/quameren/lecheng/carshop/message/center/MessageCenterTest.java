/*
 * Tests the message centre against the server's messages for one account. It covers unread
 * markers, paging, deleting in edit mode and what tapping a message opens. open() runs before each
 * test and sets main and centre. The helpers read the visible tab through centre.currentIndex, so
 * after a tab click they follow the new tab without being told. The h1600dp qualifier runs every
 * test on a tall screen.
 */
package cn.com.quameren.lecheng.carshop.message.center;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.OrderStatuActivity;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.activity.PeccancyActivity;
import cn.com.quameren.lecheng.carshop.message.scrolllistview.XListView;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.message.scrolllistview.XListViewFooter;
import cn.com.quameren.lecheng.setting.illustrate.MaintenIllustrateAcitivty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The message centre, opened from the main screen's drawer, against the stand-in's messages for 13800000000. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MessageCenterTest {

    private Activity main;
    private MessageCenterActivity centre;

    @Before
    public void open() throws Exception {
        Screens.freshInstall();
        main = Screens.logIn("13800000000", "123456");
        main.findViewById(R.id.llt_message_center).performClick();
        // Screens.next reads the intent the drawer click produced, and launch starts the centre
        // from it.
        centre = Screens.launch(Screens.next(main));
        Screens.settle(3000);
    }

    private static void show(Activity a) {
        System.out.println("== " + a.getClass().getSimpleName() + ": " + Screens.texts(a));
    }

    private XListView list() {
        // listViews and adapters are both indexed by currentIndex, one entry per tab.
        return centre.listViews[centre.currentIndex];
    }

    /** Taps the row at a position of the visible tab's list (0 is the list's pull-down header). */
    private void tapRow(int position) throws InterruptedException {
        // Positions count the header, so position 1 is the first message, which is adapter item 0.
        list().performItemClick(null, position, position);
        Screens.settle(500);
    }

    /** The subjects of the visible tab's messages, top down. */
    private java.util.ArrayList<String> subjects() {
        java.util.ArrayList<String> out = new java.util.ArrayList<String>();
        // Reads the adapter rather than the views, so rows scrolled off the screen are included.
        for (int i = 0; i < centre.adapters[centre.currentIndex].getCount(); i++) {
            out.add(centre.adapters[centre.currentIndex].getMessageItem(i).subType);
        }
        return out;
    }

    @Test
    public void listsTheTabsAndPages() throws Exception {
        // The main screen's drawer marked its message centre item: there are unread messages.
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgMessageDot).getVisibility());
        show(centre);
        // (10/11) means the first page holds 10 of the 11 alerts.
        assertTrue(Screens.texts(centre).containsAll(Arrays.asList("消息中心", "安全告警", "保养提醒", "服务提醒", "点击加载更多(10/11)")));
        assertEquals(10, centre.adapters[0].getCount());
        // The other tabs show that they hold unread messages.
        assertEquals(View.GONE, centre.findViewById(R.id.alert_tag).getVisibility());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.maintenance_tag).getVisibility());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.service_tag).getVisibility());

        // The footer loads the next page.
        Screens.ancestor(Screens.withText(list(), "点击加载更多"), XListViewFooter.class).performClick();
        Screens.settle(1000);
        // One more row: the second page adds the 11th alert.
        assertEquals(11, centre.adapters[0].getCount());
        assertTrue(Screens.texts(centre).contains("加载完毕(11/11)"));

        centre.findViewById(R.id.tabService).performClick();
        Screens.settle(1000);
        assertEquals(Arrays.asList("门店活动", "保险续费", "代驾预约", "违章提醒"), subjects());
        // Opening the service tab clears its unread tag.
        assertEquals(View.GONE, centre.findViewById(R.id.service_tag).getVisibility());
        show(centre);
    }

    @Test
    public void deletesOneOrSeveral() throws Exception {
        centre.findViewById(R.id.editLabel).performClick();
        assertEquals(View.VISIBLE, centre.findViewById(R.id.messageCenterBottomBar).getVisibility());
        // Row 1 is the first alert. After it is deleted, the next alert moves to the top.
        tapRow(1);
        centre.findViewById(R.id.messageCenterDeleteText).performClick();
        Screens.settle(1000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("点火提醒", subjects().get(0));

        // Still editing: two more.
        tapRow(1);
        tapRow(2);
        show(centre);
        centre.findViewById(R.id.messageCenterDeleteText).performClick();
        Screens.settle(1000);
        // 10 - 1 - 2 = 7 rows left.
        assertEquals(7, centre.adapters[0].getCount());

        // The stand-in forgot them: the list opened again holds the 8 alerts left.
        centre = Screens.launch(new Intent(main, MessageCenterActivity.class));
        Screens.settle(1500);
        show(centre);
        assertTrue(Screens.texts(centre).contains("加载完毕(8/8)"));
        assertEquals("位移报警", subjects().get(0));
    }

    @Test
    public void aMessageOpensWhatItNames() throws Exception {
        centre.findViewById(R.id.tabMaintenance).performClick();
        Screens.settle(1000);
        assertEquals(Arrays.asList("保养提醒", "机油不足", "胎压异常"), subjects());
        // The maintenance advice needs the car's mileage, which the main screen's condition card keeps
        // once the box reports it (the condition route belongs to the main screen's area).
        PreferenceStore.saveMileState(main, 1);
        PreferenceStore.saveTotalMile(main, "12345");
        tapRow(1);
        Intent next = Screens.next(centre);
        assertEquals(MaintenIllustrateAcitivty.class.getName(), next.getComponent().getClassName());
        Activity advice = Screens.launch(next);
        Screens.settle(1000);
        show(advice);
        // 140元 is 60 + 80, the two filters together.
        assertTrue(Screens.texts(advice).containsAll(Arrays.asList("当前里程 12345 公里", "下次保养里程 15000 公里",
                "机油", "120元", "机油滤清器", "35.5元", "合计", "155元", "空气滤清器", "60元", "空调滤清器", "80元", "140元")));

        centre.findViewById(R.id.tabService).performClick();
        Screens.settle(1000);
        tapRow(1);
        next = Screens.next(centre);
        assertEquals(NormalWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("门店活动", next.getStringExtra("EXTRA_TITLE"));
        // The page URL is built from the server's base URL.
        assertEquals(Screens.server().url() + "/xcgj-app/notice.html", next.getStringExtra("EXTRA_URL"));
        tapRow(2);
        // The second service message, 保险续费, opens nothing.
        assertEquals(null, Screens.next(centre));
        tapRow(3);
        assertEquals(OrderStatuActivity.class.getName(), Screens.next(centre).getComponent().getClassName());
        tapRow(4);
        assertEquals(PeccancyActivity.class.getName(), Screens.next(centre).getComponent().getClassName());
    }
}

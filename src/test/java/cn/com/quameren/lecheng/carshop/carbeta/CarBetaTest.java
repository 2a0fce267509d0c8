/*
 * Tests the car-beta section opened from the main screen's car-beta entry. It covers today's
 * issue, its article with collect and uncollect, the past-issues tab, and the photo gallery's
 * viewer and paging. The @Before method installs fresh, logs in, opens the section and keeps it in
 * the beta field, so each test starts on that screen with its first page loaded.
 */
package cn.com.quameren.lecheng.carshop.carbeta;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.carbeta.fragment.CarBetaPhotoAdapter;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaPhotoItem;
import cn.com.quameren.lecheng.carshop.message.scrolllistview.XListView;
import cn.com.quameren.lecheng.carshop.message.scrolllistview.XListViewFooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Car beta (车潮) from the left drawer, against the stand-in's issues, articles and photos (box-data.json "carbeta"). */
@RunWith(RobolectricTestRunner.class)
public class CarBetaTest {

    /**
     * Set by openCarBeta before every test; each test taps views on this activity.
     */
    private Activity beta;

    @Before
    public void openCarBeta() throws Exception {
        Screens.freshInstall();
        Activity main = Screens.logIn("13800000000", "123456");
        main.findViewById(R.id.llt_car_beta).performClick();
        beta = Screens.launch(Screens.next(main));
        // A longer wait, so the first page's lists are loaded before any assertion reads them.
        Screens.settle(2500);
        System.out.println("车潮: " + Screens.texts(beta));
    }

    @Test
    public void todaysArticleCollectedListedAndUncollected() throws Exception {
        assertTrue(Screens.texts(beta).containsAll(Arrays.asList("冬季用车指南", "编辑：小乐", "2015-11-14",
                "冬季热车要多久？", "天冷了，胎压该调多少", "防冻液多久换一次")));

        beta.findViewById(R.id.car_beta_first_item).performClick();
        Activity article = Screens.launch(Screens.next(beta));
        Screens.settle(2000);
        System.out.println("文章: " + Screens.texts(article));
        // Logged in, the page goes through the stand-in's cookie page on to the article's own page.
        String loaded = shadowOf((WebView) article.findViewById(R.id.web_page_webview)).getLastLoadedUrl();
        // The loaded URL is the cookie page with the article address last, so the check needs both
        // the cookie path and the article id at the end.
        assertTrue(loaded, loaded.contains("/xcgj-app/cookie?cookie=") && loaded.endsWith("/xcgj-app/carbeta/article.html?id=301"));
        article.findViewById(R.id.collect_button).performClick();
        Screens.settle(1000);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // The right tab-bar area opens the collection list.
        beta.findViewById(R.id.back_tabbar_right_container).performClick();
        Activity collected = Screens.launch(Screens.next(beta));
        Screens.settle(1500);
        List<String> mine = Screens.texts(collected);
        System.out.println("我的收藏: " + mine);
        assertTrue(mine.containsAll(Arrays.asList("我的收藏", "冬季热车要多久？")));

        // A long press shows the row's menu; its button takes the article out of the collection.
        ListView list = (ListView) collected.findViewById(R.id.car_beta_collection_list);
        // The long-click listener is called directly for row 0, which opens the row's menu in a
        // new window.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ((ViewGroup) ((ViewGroup) windows.get(windows.size() - 1)).getChildAt(0)).getChildAt(0).performClick();
        Screens.settle(1000);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.texts(collected).contains("冬季热车要多久？"));
        // The stand-in keeps it: the collection opened again is empty.
        collected.finish();
        beta.findViewById(R.id.back_tabbar_right_container).performClick();
        Activity reopened = Screens.launch(Screens.next(beta));
        Screens.settle(1500);
        System.out.println("我的收藏(再次打开): " + Screens.texts(reopened));
        assertFalse(Screens.texts(reopened).contains("冬季热车要多久？"));
    }

    @Test
    public void pastIssueAndGalleryPhoto() throws Exception {
        beta.findViewById(R.id.carbeta_past_tab).performClick();
        ListView past = (ListView) beta.findViewById(R.id.past_list);
        // There are two past issues, and the first row opens its issue page.
        assertEquals(2, past.getCount());
        past.performItemClick(past.getChildAt(0), 0, 0);
        Activity issue = Screens.launch(Screens.next(beta));
        Screens.settle(1500);
        List<String> shown = Screens.texts(issue);
        System.out.println("往期车潮: " + shown);
        assertTrue(shown.containsAll(Arrays.asList("往期车潮", "雾霾天开车", "编辑：小程", "2015-11-13", "雾天行车开什么灯", "雾霾天如何跟车")));

        beta.findViewById(R.id.carbeta_photo_tab).performClick();
        beta.findViewById(R.id.second_photo_image).performClick();
        Activity photo = Screens.launch(Screens.next(beta));
        Screens.settle(1000);
        System.out.println("大图: " + Screens.texts(photo));
        // The second photo of the gallery's second item is the third of fifteen.
        assertEquals("3", ((TextView) photo.findViewById(R.id.carbeta_photo_current_index_text)).getText().toString());
        assertEquals("15", ((TextView) photo.findViewById(R.id.carbeta_photo_total_text)).getText().toString());

        // Scrolled to the end, the footer loads the second page of the gallery's 13 items, and then there is no more.
        XListView gallery = Screens.ancestor(beta.findViewById(R.id.second_photo_image), XListView.class);
        // Selecting the last row brings the XListView footer into view.
        gallery.setSelection(gallery.getCount() - 1);
        Screens.settle(300);
        TextView hint = (TextView) gallery.findViewById(R.id.xlistview_footer_hint_textview);
        assertEquals("点击加载更多", hint.getText().toString());
        Screens.ancestor(hint, XListViewFooter.class).performClick();
        Screens.settle(1000);
        // The list's adapter wraps the gallery adapter with header and footer views, so those are
        // subtracted to count items: 13 after the second page.
        assertEquals(13, gallery.getAdapter().getCount() - gallery.getHeaderViewsCount() - gallery.getFooterViewsCount());
        assertEquals("没有更多图片了", hint.getText().toString());

        // An item without an image list, which the adapter takes, adds no photos to a tap's list.
        ((CarBetaPhotoAdapter) ((HeaderViewListAdapter) gallery.getAdapter()).getWrappedAdapter())
                .addItems(Collections.singletonList(new CarBetaPhotoItem()));
        gallery.setSelection(0);
        Screens.settle(300);
        beta.findViewById(R.id.second_photo_image).performClick();
        // The tap still passes 15 photos, so the added item contributes none and does not break
        // the list.
        assertEquals(15, Screens.next(beta).getStringArrayListExtra("carBetaPhotoItems").size());
    }
}

/*
 * Checks web screens against locally served pages. When logged in, the point market, car-care and
 * mutual-aid screens each show a page with expected text, and the market URL goes through the
 * cookie path with the saved cookie. Without login, the splash advert opens its page directly; the
 * login agreement first shows an error panel while its page is removed from the server's data,
 * then loads once the page is put back and the panel tapped.
 */
package cn.com.quameren.lecheng.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.login.AdvertiseActivity;
import cn.com.quameren.lecheng.carshop.login.LoginActivity;
import cn.com.quameren.lecheng.carshop.login.ProtocolActivity;
import cn.com.quameren.lecheng.carshop.main.activity.EHuZhuActivity;
import cn.com.quameren.lecheng.carshop.message.center.NormalWebActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.setting.point.PointMarketActivity;
import cn.com.quameren.lecheng.setting.yangchebao.YangchebaoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web screens load their pages from the stand-in: through the cookie path when logged in, directly when not. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * The last URL the screen's WebView was told to load, not the page text, so it shows which
     * path was taken.
     */
    private static String loaded(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.web_page_webview)).getLastLoadedUrl();
    }

    /**
     * Screens.page gives the loaded page with its status first; the screen must be of the given
     * class, its WebView visible, and the page a 200 that contains the text.
     */
    private static Activity show(Activity web, Class<?> type, String text) throws Exception {
        String page = Screens.page(web);
        System.out.println(type.getSimpleName() + ": " + Screens.texts(web) + " 网页: " + page);
        assertEquals(type, web.getClass());
        assertEquals(View.VISIBLE, web.findViewById(R.id.web_page_webview).getVisibility());
        assertTrue(page, page.startsWith("200 ") && page.contains(text));
        return web;
    }

    @Test
    public void loggedInPagesCarryTheCookie() throws Exception {
        Screens.freshInstall();
        Activity main = Screens.logIn("13800000000", "123456");
        Activity market = show(Settings.tap(main, R.id.llt_point_market), PointMarketActivity.class, "可用积分：1280");
        assertTrue(loaded(market), loaded(market).contains("/xcgj-app/cookie?cookie=" + PreferenceStore.getCookie() + "&redirect_uri="));
        show(Settings.tap(main, R.id.llt_yangchebao), YangchebaoActivity.class, "一站配齐");
        show(Settings.tap(main, R.id.eHuzhuImageView), EHuZhuActivity.class, "互助");
    }

    @Test
    public void pagesWithoutLoginAndRetry() throws Exception {
        Screens.freshInstall();
        Intent splash = new Intent(RuntimeEnvironment.getApplication(), AdvertiseActivity.class);
        Screens.launch(splash);
        // Five seconds lets the first splash run finish before the same intent is launched again.
        Screens.settle(5000);
        // Second start: the splash shows the advert the stand-in handed out; a tap opens its page.
        Activity advert = Screens.launch(splash);
        Screens.settle(500);
        advert.findViewById(R.id.advertise_container).performClick();
        Intent next;
        // Skips other started activities until the web screen's intent turns up; the loop has no
        // body, all the work is in the condition.
        while (!(next = Screens.next(advert)).getComponent().getClassName().equals(NormalWebActivity.class.getName())) {
        }
        Activity web = show(Screens.launch(next), NormalWebActivity.class, "开业活动");
        assertTrue(loaded(web), loaded(web).endsWith("/xcgj-app/advertise.html"));

        // The agreement from the login screen, while the stand-in has no such page, then again once it has.
        JsonObject pages = Screens.server().boxData.getAsJsonObject("settings").getAsJsonObject("pages");
        // Removes the agreement entry from the server's page table, keeping its content so it can
        // be restored.
        JsonArray protocol = pages.remove("protocol.html").getAsJsonArray();
        Activity agreement;
        try {
            Activity login = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
            agreement = Settings.tap(login, R.id.tv_login_protocol);
            Screens.settle(1000);
            System.out.println("用户协议（无此页）: " + Screens.texts(agreement));
            assertEquals(View.VISIBLE, agreement.findViewById(R.id.web_page_error).getVisibility());
            assertEquals(View.GONE, agreement.findViewById(R.id.web_page_webview).getVisibility());
        } finally {
            // Puts the page back even when a check fails, so the server's data is whole for the
            // retry below.
            pages.add("protocol.html", protocol);
        }
        // Tapping the error panel reloads; with the page restored, the same screen now shows it
        // and the panel is hidden.
        agreement.findViewById(R.id.web_page_error).performClick();
        show(agreement, ProtocolActivity.class, "您的车辆数据只用于为您提供服务");
        assertEquals(View.GONE, agreement.findViewById(R.id.web_page_error).getVisibility());
    }
}

/*
 * Walks the about page in settings: first the update check against the server's published version,
 * then the three web pages it links to. The version in the server data is changed for the check
 * and restored in a finally block, so the changed value does not outlive this test.
 */
package cn.com.quameren.lecheng.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.login.ProtocolActivity;
import cn.com.quameren.lecheng.carshop.login.checkupdate.DownloadService;
import cn.com.quameren.lecheng.setting.about.IntroduceActivity;
import cn.com.quameren.lecheng.setting.buy.BuyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, 关于我们: the update check with nothing newer published, and the introduction, agreement and buy pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void checkForUpdateAndPages() throws Exception {
        Screens.freshInstall();
        SettingActivity settings = Settings.open();
        Activity about = Settings.tap(settings, R.id.layout_about_us);
        System.out.println("关于我们: " + Screens.texts(about));

        JsonObject app = Screens.server().boxData.getAsJsonObject("settings").getAsJsonObject("app");
        String published = app.get("version").getAsString();
        // With 2.3.2 published, the check has to report that the app is up to date.
        app.addProperty("version", "2.3.2");
        try {
            // Called once before the click, so the call after the click sees the button's start.
            Settings.startedService(DownloadService.class);
            about.findViewById(R.id.upgrade_btn).performClick();
            Screens.settle(100);
            assertEquals("正在检查更新…", ShadowToast.getTextOfLatestToast());
            Intent check = Settings.startedService(DownloadService.class);
            // An EXTRA of true marks the start as a check from the button.
            assertTrue(check.getBooleanExtra("EXTRA", false));
            // The service is built by hand from the recorded intent and given one start command
            // with start ID 1.
            ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, check).create().startCommand(0, 1);
            Screens.settle(1500);
            assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
            // With nothing to download, the service stops itself and starts no activity.
            assertTrue(shadowOf(service.get()).isStoppedBySelf());
            assertNull(shadowOf(about.getApplication()).getNextStartedActivity());
        } finally {
            app.addProperty("version", published);
        }

        // Each row holds the item to tap, the activity expected and the text the page must begin
        // with after the HTTP status.
        Object[][] pages = {{R.id.goto_introduce_layout, IntroduceActivity.class, "产品介绍"},
                {R.id.user_protocol_layout, ProtocolActivity.class, "用户协议"}, {R.id.goto_buy_layout, BuyActivity.class, "购买乐程盒子"}};
        for (Object[] p : pages) {
            Activity web = Settings.tap(about, (Integer) p[0]);
            String page = Screens.page(web);
            System.out.println(web.getClass().getSimpleName() + ": " + Screens.texts(web) + " 网页: " + page);
            assertEquals(p[1], web.getClass());
            assertEquals(View.VISIBLE, web.findViewById(R.id.web_page_webview).getVisibility());
            // page doubles as the failure message, so a mismatch shows the text that was loaded.
            assertTrue(page, page.startsWith("200 " + p[2]));
        }
    }
}

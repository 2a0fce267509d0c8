/*
 * Sends feedback from the personal-centre screen opened off the main screen: an empty submission
 * is stopped with a toast, a filled one succeeds, and the server's feedback list is then read
 * directly to confirm what was stored.
 */
package cn.com.quameren.lecheng.setting;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import standin.ApiServer;

import static org.junit.Assert.assertEquals;

/** The main screen's right menu, 个人中心: feedback; an empty one is stopped, a sent one is kept by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionsTest {

    @Test
    public void feedbackIsSent() throws Exception {
        Screens.freshInstall();
        Activity main = Screens.logIn("13800000000", "123456");
        Activity center = Settings.tap(main, R.id.btn_personal_center);
        System.out.println("意见反馈: " + Screens.texts(center));

        // Nothing is typed yet, so this submit only exercises the empty-content check.
        center.findViewById(R.id.fault_submit).performClick();
        Screens.settle(100);
        assertEquals("意见内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) center.findViewById(R.id.suggestion_content)).setText("希望增加油耗排行");
        ((EditText) center.findViewById(R.id.suggestion_phone)).setText("13800000000");
        center.findViewById(R.id.fault_submit).performClick();
        Screens.settle(1000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Reads the stored feedback with the session cookie the app saved at login.
        HttpURLConnection c = (HttpURLConnection) new URL(Screens.server().url() + ApiServer.PREFIX + "/feedback").openConnection();
        c.setRequestProperty("Cookie", "cdtAppOrMicroCookie=" + PreferenceStore.getCookie());
        try (InputStream in = c.getInputStream()) {
            // Exactly one entry is expected, with the content and contact under those keys, so the
            // earlier empty submit must not have been stored.
            assertEquals("[{\"content\":\"希望增加油耗排行\",\"contact\":\"13800000000\"}]", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}

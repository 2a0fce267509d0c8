/*
 * Logs in, opens settings and confirms the logout dialog, then checks the effects: the old session
 * cookie is refused by the server, the message service and the push coordinator were both stopped,
 * the main and settings screens finish, the login flag is cleared and the next screen is the login
 * screen.
 */
package cn.com.quameren.lecheng.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.login.LoginActivity;
import cn.com.quameren.lecheng.carshop.message.MessageService;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.pushserver.applayer.Coordinator;
import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, 退出登录: the stand-in ends the session, the services stop, the main screen closes, the login screen opens. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /** What the stand-in answers a request made with this session cookie. */
    private static int session(String cookie) throws Exception {
        // Calls the user-info endpoint with only the cookie header, so the status code shows
        // whether the server still holds that session: 200 before logout, 401 after.
        HttpURLConnection c = (HttpURLConnection) new URL(Screens.server().url() + ApiServer.PREFIX + "/user/info").openConnection();
        c.setRequestProperty("Cookie", "cdtAppOrMicroCookie=" + cookie);
        return c.getResponseCode();
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        Screens.freshInstall();
        Activity main = Screens.logIn("13800000000", "123456");
        SettingActivity settings = Settings.tap(main, R.id.llt_setting);
        // Kept in a local so the same cookie is sent again after logout, whatever the app stores
        // by then.
        String cookie = PreferenceStore.getCookie();
        assertEquals(200, session(cookie));

        settings.findViewById(R.id.royal_btn_logout).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("退出登录: " + shadowOf(ask).getTitle() + " / " + shadowOf(ask).getMessage());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(1500);

        assertEquals(401, session(cookie));
        List<String> stopped = new ArrayList<String>();
        // Drains every stopped-service intent the application recorded; contains is used because
        // other services may be among them, and the list doubles as the failure message.
        for (Intent i; (i = shadowOf(settings.getApplication()).getNextStoppedService()) != null; ) {
            stopped.add(i.getComponent().getClassName());
        }
        assertTrue(stopped.toString(), stopped.contains(MessageService.class.getName()) && stopped.contains(Coordinator.class.getName()));
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertFalse(PreferenceStore.isLogin(settings));
        // The login screen is the activity started from settings, not from the main screen.
        Activity login = Screens.launch(Screens.next(settings));
        System.out.println("登录: " + Screens.texts(login));
        assertEquals(LoginActivity.class, login.getClass());
    }
}

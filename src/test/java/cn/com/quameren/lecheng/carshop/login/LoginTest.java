/*
 * Drives the login screen under Robolectric: each test starts from a fresh install, fills the
 * phone and password fields, clicks the login button and waits, then checks which screen was
 * started, the saved login state in PreferenceStore and the latest toast. The logIn helper keeps
 * the fill, click and settle steps in one order, so a test asserts only after the click's outcome
 * is in place.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Logging in on the login screen against the stand-in server's account 13800000000 / 123456. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Login activity launched anew before each test; logIn and every assertion in the test act on
     * this one instance.
     */
    private Activity login;

    @Before
    public void open() throws Exception {
        // Stored state is reset first, so a login saved by an earlier test cannot make isLogin
        // true here.
        Screens.freshInstall();
        login = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private void logIn(String phone, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_psd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Lets the click's work run (2000 passed to settle) before the caller reads the started
        // screen or the toast.
        Screens.settle(2000);
    }

    @Test
    public void rightPasswordOpensMain() throws Exception {
        logIn("13800000000", "123456");

        assertEquals(MainActivity.class.getName(), Screens.next(login).getComponent().getClassName());
        assertTrue(PreferenceStore.isLogin(login));
        assertEquals("13800000000", PreferenceStore.getLoginStatus().user.mobile);
    }

    @Test
    public void inputIsCheckedBeforeAnyRequest() throws Exception {
        // Each bad input is refused with its own toast: an empty phone, an empty password, then
        // the five-digit password 12345, which fails the format check.
        logIn("", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        logIn("13800000000", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        logIn("13800000000", "12345");
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        // None of the three attempts started a screen, so the checks stopped each one before it
        // could reach the main screen.
        assertNull(Screens.next(login));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // 654321 passes the six-digit format that refused 12345, so this refusal comes from the
        // login reply rather than from the input checks.
        logIn("13800000000", "654321");

        assertNull(Screens.next(login));
        assertFalse(PreferenceStore.isLogin(login));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }
}

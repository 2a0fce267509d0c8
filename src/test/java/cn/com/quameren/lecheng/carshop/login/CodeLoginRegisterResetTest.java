/*
 * Checks the login screen's other flows: SMS-code login, registration and password reset. Each
 * flow taps a button and waits for the toast that follows. Codes are read from the test server's
 * store, keyed by phone number. Success is judged by the next started activity and by
 * PreferenceStore's login state; a refusal must start no activity.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.login.bindguide.BindGuideActivity;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The other ways in from the login screen: log in by SMS code, register, reset the password. Codes are
 * read from the stand-in server's store, as a user reads them from its console.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginRegisterResetTest {

    /**
     * Launched fresh before each test; every helper types into and taps views of this one
     * activity.
     */
    private Activity login;

    @Before
    public void open() throws Exception {
        Screens.freshInstall();
        login = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /**
     * Sets the text directly, so no key events or input filters run.
     */
    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** Opens the screen a link or button leads to. */
    private void open(int id) throws Exception {
        // A fixed 500 settle with no wait condition, for taps that only switch screens or panels.
        login.findViewById(id).performClick();
        Screens.settle(500);
    }

    /** Taps a button and lets the app run until it shows its next message (an answer or an input check). */
    private String tap(int id) throws Exception {
        // The toast count is taken before the click, so a toast left from an earlier step cannot
        // end the wait. The wait stops at the first new toast or at the 20000 limit.
        int shown = ShadowToast.shownToastCount();
        login.findViewById(id).performClick();
        Screens.settleUntil(() -> ShadowToast.shownToastCount() != shown, 20000);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String code(String phone) throws Exception {
        // Returns null when no code was issued to that number, which the refused-number check
        // relies on.
        return Screens.server().store.codes.get(phone);
    }

    @Test
    public void smsCodeLogsIn() throws Exception {
        open(R.id.btn_login_phone_login);
        // The agreement line's lead-in is grey up to its last character.
        Spanned agreement = (Spanned) ((TextView) login.findViewById(R.id.protocol)).getText();
        // Index 6 is 意, the last character of the lead-in 登录即表示同意; exactly one color span must
        // cover it.
        ForegroundColorSpan[] last = agreement.getSpans(6, 7, ForegroundColorSpan.class);
        assertEquals("登录即表示同意用户协议", agreement.toString());
        assertEquals(1, last.length);
        assertEquals(login.getResources().getColor(R.color.gray_1), last[0].getForegroundColor());
        type(R.id.account, "13800000000");
        assertEquals("验证码已发送至13800000000", tap(R.id.send_code));
        type(R.id.validate_code, code("13800000000"));
        assertEquals("登录成功", tap(R.id.button_login));

        assertEquals(MainActivity.class.getName(), Screens.next(login).getComponent().getClassName());
        assertTrue(PreferenceStore.isLogin(login));
        assertEquals("13800000000", PreferenceStore.getLoginStatus().user.mobile);
    }

    @Test
    public void shortNumberOrWrongCodeIsRefused() throws Exception {
        open(R.id.btn_login_phone_login);
        assertEquals("请输入手机号", tap(R.id.send_code));
        type(R.id.account, "1380000");
        assertEquals("手机号格式错误", tap(R.id.send_code));
        // The malformed number never reached the server, so no code is stored for it.
        assertNull(code("1380000"));

        type(R.id.account, "13800000000");
        tap(R.id.send_code);
        // Always picks a code that differs from the issued one, even when the issued code is
        // 000000.
        type(R.id.validate_code, code("13800000000").equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误或已失效", tap(R.id.button_login));
        // A refused login starts no activity.
        assertNull(Screens.next(login));
    }

    @Test
    public void registerLogsInAndOpensBindGuide() throws Exception {
        open(R.id.tv_login_register);
        type(R.id.et_phone, "13800000000");
        // The seeded number is already registered, so asking for a code is refused.
        assertEquals("该手机号已注册", tap(R.id.btn_get_code));

        open(R.id.protocol_text);
        Activity protocol = Screens.launch(Screens.next(login));
        ShadowWebView page = shadowOf((WebView) protocol.findViewById(R.id.web_page_webview));
        // The page URL is set asynchronously, so the test waits for it before comparing.
        Screens.settleUntil(() -> page.getLastLoadedUrl() != null, 20000);
        assertEquals(ApiUrls.PROTOCOL_URL, page.getLastLoadedUrl());

        type(R.id.et_phone, "13700000001");
        tap(R.id.btn_get_code);
        type(R.id.et_code, code("13700000001"));
        type(R.id.et_password, "abc123");
        // A new number goes through code and password, then registers.
        assertEquals("注册成功", tap(R.id.btn_register));

        // A new user goes to the bind guide, not to the main screen.
        assertEquals(BindGuideActivity.class.getName(), Screens.next(login).getComponent().getClassName());
        assertTrue(PreferenceStore.isLogin(login));
        assertEquals("13700000001", PreferenceStore.getLoginStatus().user.mobile);
    }

    @Test
    public void resetPasswordChangesWhichLogsIn() throws Exception {
        open(R.id.tv_login_forget_password);
        type(R.id.forgot_account, "13800000000");
        tap(R.id.button_submit);
        type(R.id.forgot_validate_code, code("13800000000"));
        type(R.id.new_password, "654321");
        assertEquals("密码修改成功", tap(R.id.save_button));
        // Lets the reset screen close so the password fields below belong to the login form.
        Screens.settle(500);

        type(R.id.et_login_phone, "13800000000");
        type(R.id.et_login_psd, "123456");
        // The old password no longer works, and nothing is started.
        assertEquals("用户名或密码错误", tap(R.id.btn_login));
        assertNull(Screens.next(login));
        type(R.id.et_login_psd, "654321");
        assertEquals("登录成功", tap(R.id.btn_login));
        assertEquals(MainActivity.class.getName(), Screens.next(login).getComponent().getClassName());
    }
}

/*
 * Two runs of the password form from settings: a wrong current password leaves the form open and
 * the server's stored password unchanged, while a correct one closes the form. After local
 * preferences are cleared, logging in with the old password fails with an error toast and the new
 * one reaches the main screen.
 */
package cn.com.quameren.lecheng.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.login.LoginActivity;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings, 修改密码: a wrong current password is refused; a changed one logs in, the old one no longer. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordTest {

    /**
     * Fills the current, new and repeated passwords and submits; the 1.5 second settle lets the
     * server answer and the toast appear before the caller checks.
     */
    private static void type(Activity a, String old, String pw, String repeat) throws Exception {
        ((EditText) a.findViewById(R.id.edittext_old_password)).setText(old);
        ((EditText) a.findViewById(R.id.edittext_new_password)).setText(pw);
        ((EditText) a.findViewById(R.id.edittext_repeat_password)).setText(repeat);
        a.findViewById(R.id.btn_change_password).performClick();
        Screens.settle(1500);
    }

    @Test
    public void wrongCurrentPasswordIsRefused() throws Exception {
        Screens.freshInstall();
        Activity modify = Settings.tap(Settings.open(), R.id.layout_modify_password);
        System.out.println("修改密码: " + Screens.texts(modify));

        type(modify, "111111", "654321", "654321");

        assertEquals("当前密码录入错误！", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
        // Compares with the seeded account's stored value, so a refused change must not have
        // written anything.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", Screens.server().store.account("13800000000").password);
    }

    @Test
    public void changedPasswordLogsIn() throws Exception {
        Screens.freshInstall();
        Activity modify = Settings.tap(Settings.open(), R.id.layout_modify_password);

        type(modify, "123456", "abc_654321", "abc_654321");

        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing());
        // Clears the saved login state so the logins that follow start from scratch.
        PreferenceStore.clearAll();
        Activity login = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_login_psd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        Screens.settle(1500);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // The new password, underscore included, is accepted by the server.
        assertTrue(Screens.logIn("13800000000", "abc_654321") instanceof MainActivity);
    }
}

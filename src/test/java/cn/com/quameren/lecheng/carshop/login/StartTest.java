/*
 * Checks where the splash screen, AdvertiseActivity, sends the user, depending on what the install
 * has stored: the splash is launched, allowed to settle, and the intent it started is read. A
 * fresh install goes to the guide, a second start after the guide goes to login, and a saved
 * username and password lead to MainActivity. Each test starts from freshInstall, so the guide
 * flag and the saved account come only from the steps inside that test.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.login.guide.LoginAppGuideActivity;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

import static org.junit.Assert.assertEquals;

/** The splash routes by what the install has seen: guide, login, or main after an auto-login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() throws Exception {
        Screens.freshInstall();
    }

    /**
     * Launches a new splash on each call, so one test can ask twice and see what the second start
     * chooses; settling for 5000 lets the splash finish its routing before the started intent is
     * read.
     */
    private Intent splashLeadsTo() throws Exception {
        Activity splash = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), AdvertiseActivity.class));
        Screens.settle(5000);
        return Screens.next(splash);
    }

    @Test
    public void freshInstallShowsTheGuideThenLogin() throws Exception {
        Intent guide = splashLeadsTo();
        assertEquals(LoginAppGuideActivity.class.getName(), guide.getComponent().getClassName());

        // The guide intent is launched for real so that its button click can record that the guide
        // was seen.
        Activity a = Screens.launch(guide);
        a.findViewById(R.id.start_immediate_btn).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.next(a).getComponent().getClassName());
        // The guide shows once: the next start goes straight to login.
        assertEquals(LoginActivity.class.getName(), splashLeadsTo().getComponent().getClassName());
    }

    @Test
    public void savedAccountLogsInAndOpensMain() throws Exception {
        // The guide is launched and its start button clicked here, so the splash no longer routes
        // to the guide in this test.
        Activity guideSeen = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoginAppGuideActivity.class));
        guideSeen.findViewById(R.id.start_immediate_btn).performClick();
        // With a username and password stored, the splash logs in without the login screen; the
        // account is the one LoginTest uses.
        PreferenceStore.saveUsername(guideSeen, "13800000000");
        PreferenceStore.savePassword(guideSeen, "123456");

        assertEquals(MainActivity.class.getName(), splashLeadsTo().getComponent().getClassName());
    }
}

/*
 * Checks how an expired session is handled. The login flag is set and the cookie is stale. A
 * GetInfoRequest answered with 401 must then clear the flag and start LoginActivity. It must also
 * never call the result callback.
 */
package cn.com.quameren.lecheng.carshop.util.network;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.login.LoginActivity;
import cn.com.quameren.lecheng.carshop.login.requests.GetInfoRequest;
import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A request the server refuses with 401 drops the login and opens the login screen once. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void expiredSessionLeadsToLogin() throws Exception {
        Screens.freshInstall();
        // Marks the user logged in, so the 401 has a login to drop.
        PreferenceStore.setLogin(null, true);
        // Replaces the shared static cookie so that the server refuses the request.
        BaseRequest.cookie = "expired";
        final List<LoginStatusBean> delivered = new ArrayList<LoginStatusBean>();

        new GetInfoRequest().startRequest(new ResultCallback<LoginStatusBean>() {
            @Override
            public void onCallback(LoginStatusBean result) {
                delivered.add(result);
            }
        }, "");
        Screens.settle(3000);

        assertFalse(PreferenceStore.isLogin(null));
        // The callback never runs: a refused request delivers no result, not even null.
        assertTrue(delivered.isEmpty());
        // The application's started activities are read, because the request itself has no screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}

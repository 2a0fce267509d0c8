package cn.com.quameren.lecheng.setting;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;

import static org.robolectric.Shadows.shadowOf;

/** Test helper of the settings area: walks from the main screen to a screen. */
final class Settings {

    private Settings() {
    }

    /** Logs in with the seeded account and opens the settings screen from the drawer item. */
    static SettingActivity open() throws Exception {
        Activity main = Screens.logIn("13800000000", "123456");
        return (SettingActivity) tap(main, R.id.llt_setting);
    }

    /** Clicks a view and opens the screen it starts. */
    static <T extends Activity> T tap(Activity from, int viewId) throws Exception {
        from.findViewById(viewId).performClick();
        Screens.settle(300);
        // T is unchecked. A wrong screen type fails only at the caller's cast or assignment.
        T next = Screens.launch(Screens.next(from));
        Screens.settle(1000);
        return next;
    }

    /** The next start of this service among those the app asked for, or null. */
    static Intent startedService(Class<?> service) {
        Intent i;
        // Consumes every started-service entry it passes, including those of other services, so a
        // second call sees only later starts.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (i.getComponent().getClassName().equals(service.getName())) {
                return i;
            }
        }
        return null;
    }
}

package cn.com.quameren.lecheng;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a user would: mvn test -Dtest=LaunchApp. Not part of the default test run.
 * Starts the stand-in servers, launches the manifest's launcher activity and prints each screen:
 * a fresh install (splash, first-run guide, login), then a second start that shows the advert the
 * server handed out on the first, and a login with the seeded account that opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        // The servers must run before any activity starts, because the app reads
        // lecheng.server.url when it makes its requests.
        Screens.server();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // This takes the first launcher activity and throws if the manifest declares none.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // The component is set explicitly because Screens.launch loads the activity class by its
        // name.
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);

        System.out.println("-- first start");
        Activity splash = show(Screens.launch(main));
        Activity guide = show(Screens.launch(Screens.next(splash)));
        // The guide starts the next screen only when its button is tapped, so the click comes
        // before next(guide).
        guide.findViewById(R.id.start_immediate_btn).performClick();
        show(Screens.launch(Screens.next(guide)));

        System.out.println("-- second start");
        // App state is not reset between the two starts, which is what lets this start show the
        // advert received on the first.
        splash = show(Screens.launch(main));
        Activity login = show(Screens.launch(Screens.next(splash)));

        System.out.println("-- log in as 13800000000");
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_login_psd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // This gives the login request time to be answered before the started activity is read.
        Screens.settle(2000);
        show(Screens.launch(Screens.next(login)));
    }

    private static Activity show(Activity a) throws InterruptedException {
        // Each screen gets 5 s of looper time for its background loading before its texts are
        // read.
        Screens.settle(5000);
        System.out.println("== " + a.getClass().getSimpleName() + ": " + Screens.texts(a));
        return a;
    }
}

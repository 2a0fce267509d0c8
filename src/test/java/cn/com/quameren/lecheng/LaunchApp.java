package cn.com.quameren.lecheng;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Starts the app as a user would: mvn test -Dtest=LaunchApp. Not part of the default test run.
 * Starts the stand-in servers, launches the manifest's launcher activity and prints each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Screens.server();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Intent intent = new Intent(main).setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        for (int screen = 0; screen < 4 && intent != null; screen++) {
            Activity a = Screens.launch(intent);
            Screens.settle(5000);
            System.out.println("== " + a.getClass().getSimpleName() + ": " + Screens.texts(a));
            intent = Screens.next(a);
        }
    }
}

package cn.com.quameren.lecheng;

import android.app.Activity;
import android.app.FragmentManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Back as Android has it, for every test (robolectric.properties): it pops the fragment back stack when it
 * can, and otherwise finishes the activity, as the system does for a screen above another (Robolectric's
 * host has no system side to do that).
 */
@Implements(Activity.class)
public class PlatformBack extends ShadowActivity {
    @Implementation
    protected void onBackPressed() {
        FragmentManager fragments = realActivity.getFragmentManager();
        // popBackStackImmediate throws once state is saved and returns false on an empty stack; in
        // both cases the activity is finished.
        if (!fragments.isStateSaved() && fragments.popBackStackImmediate()) {
            return;
        }
        realActivity.finish();
    }
}

package cn.com.quameren.lecheng;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Back as Android has it, for every test (robolectric.properties): Robolectric's Back only finishes the
 * activity, Android's pops the fragment back stack first.
 */
@Implements(Activity.class)
public class PlatformBack extends ShadowActivity {
    @Implementation
    protected void onBackPressed() {
        reflector(ActivityBack.class, realActivity).onBackPressed();
    }

    @ForType(Activity.class)
    interface ActivityBack {
        @Direct
        void onBackPressed();
    }
}

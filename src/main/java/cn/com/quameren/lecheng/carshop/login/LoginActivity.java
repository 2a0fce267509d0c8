/*
 * Hosts the login flow as fragments in a single container, starting with LoginFragment, and acts
 * as the LoginHost those fragments call back into. showFragment swaps fragments in, optionally
 * with slide animations and a back-stack entry. clearFragments goes back through onBackPressed,
 * and onSuccess closes the activity after a fragment has launched the next screen.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;

import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends BaseActivity implements LoginHost {

    @Override
    public void onSuccess() {
        finish();
    }

    @Override
    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void showFragment(Fragment fragment, boolean keepBackStack, boolean anim) {
    }

    @Override
    public void showFragment(BaseTitleFragment fragment, boolean keepBackStack, boolean anim) {
        // The fragment's simple name serves as both its tag and its back-stack entry name, so
        // findFragmentByTag and popBackStack can find it by that name.
        String name = fragment.getSimpleName();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (anim) {
            int enter = R.animator.slide_right_in;
            int exit = R.animator.slide_left_out;
            int popEnter = R.animator.slide_left_in;
            int popOut = R.animator.slide_right_out;
            // The four animators map to enter, exit, pop-enter and pop-exit: a forward change
            // slides in from the right, and going back slides the other way.
            ft.setCustomAnimations(enter, exit, popEnter, popOut);
        }
        // replace removes whatever fragment the container holds. Without keepBackStack, the back
        // button cannot restore it.
        ft.replace(R.id.container, fragment, name);
        if (keepBackStack) {
            ft.addToBackStack(name);
        }
        ft.commit();
    }

    @Override
    public void clearFragments() {
        // Delegates to onBackPressed, which by default in Activity pops the fragment back stack or
        // finishes when the stack is empty.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        swipeBackLayout.setEnableGesture(false);
        // The first fragment is added without a back-stack entry, so there is nothing to pop back
        // to from it.
        showFragment(new LoginFragment(), false, false);
        MobclickAgent.setDebugMode(true);
        MobclickAgent.updateOnlineConfig(context);
    }
}

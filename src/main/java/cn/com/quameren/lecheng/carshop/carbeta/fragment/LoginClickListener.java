/*
 * Sends the user from the collection screen to LoginActivity and closes the current activity.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.LoginActivity;

class LoginClickListener implements View.OnClickListener {

    final CarBetaCollectionFragment fragment;

    LoginClickListener(CarBetaCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.startActivity(intent);
        // The transition is set right after startActivity, where Android applies it to that
        // switch.
        fragment.getActivity().overridePendingTransition(R.anim.right_in, R.anim.activity_slide_out);
        fragment.getActivity().finish();
    }
}

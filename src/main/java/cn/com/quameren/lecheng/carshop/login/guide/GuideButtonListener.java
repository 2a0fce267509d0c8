/*
 * Click handler for the guide's start button. It stores the current app version, opens
 * LoginActivity with a custom transition and closes the guide activity held by the adapter.
 */
package cn.com.quameren.lecheng.carshop.login.guide;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.LoginActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.util.NumberFormatUtil;

class GuideButtonListener implements View.OnClickListener {
	final GuidePagerAdapter adapter;
	
	GuideButtonListener(GuidePagerAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Stores the running app version through PreferenceStore, with null as the first argument.
		PreferenceStore.saveVersionName(null, NumberFormatUtil.getAppVersion());
		
		Intent intent = new Intent(adapter.activity, LoginActivity.class);
		adapter.activity.startActivity(intent);
		// overridePendingTransition is called right after startActivity so that these animations
		// apply to this switch.
		adapter.activity.overridePendingTransition(R.anim.car_data_check_fragment, R.anim.car_data_check_fragment_2);
		// Finishing removes the guide from the back stack, so Back from login does not return to
		// it.
		adapter.activity.finish();
	}

}

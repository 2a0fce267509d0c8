/*
 * Shows the ticket-buying web page, its address taken from the stored login status; the fields are
 * set before super.onCreate and the title text after it.
 */
package cn.com.quameren.lecheng.setting.buy;

import cn.com.quameren.lecheng.R;
import android.os.Bundle;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.WebFatherActivity;

public class BuyActivity extends WebFatherActivity{

	@Override
	protected void onCreate(Bundle bundle) {
		this.isCloseMode = false;
		this.title = getString(R.string.title_drive_buy_ticket);
		url = PreferenceStore.getLoginStatus().getBuyUrl();
		super.onCreate(bundle);
		titleView.setText(title);
	}
}

/*
 * Shows the introduction web page by filling the parent's title, url and close-mode fields before
 * super.onCreate runs.
 */
package cn.com.quameren.lecheng.setting.about;

import cn.com.quameren.lecheng.R;
import android.os.Bundle;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.base.WebFatherActivity;

public class IntroduceActivity extends WebFatherActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		isCloseMode = false;
		this.title = getString(R.string.introduce_title);
		this.url = ApiUrls.INTRODUCE_URL;

		super.onCreate(savedInstanceState);
		// titleView is set here, only after super.onCreate has run.
		titleView.setText(title);
	}
}

package cn.com.quameren.lecheng.carshop.safe;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener2 implements OnClickListener {

	final SafeActivity activity;

	BackClickListener2(SafeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}

/*
 * Dials the number in the about_phone string resource with ACTION_CALL, which places the call
 * directly and needs the CALL_PHONE permission.
 */
package cn.com.quameren.lecheng.setting.about;

import cn.com.quameren.lecheng.R;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CallClickListener implements View.OnClickListener {
	final AboutFragment aboutFragment;

	CallClickListener(AboutFragment aboutFragment) {
		this.aboutFragment = aboutFragment;
	}

	@Override
	public void onClick(View view) {
		Uri uri = Uri
				.parse("tel:" + aboutFragment.getString(R.string.about_phone));
		Intent intent = new Intent(Intent.ACTION_CALL, uri);
		aboutFragment.startActivity(intent);
	}
}

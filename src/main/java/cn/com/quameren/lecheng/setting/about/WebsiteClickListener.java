package cn.com.quameren.lecheng.setting.about;

import cn.com.quameren.lecheng.R;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class WebsiteClickListener implements View.OnClickListener {
	
	final AboutFragment aboutFragment;

	WebsiteClickListener(AboutFragment aboutFragment) {
		this.aboutFragment = aboutFragment;
	}

	@Override
	public void onClick(View view) {
		Uri uri = Uri.parse("http://"
				+ aboutFragment.getString(R.string.about_website));
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		aboutFragment.startActivity(intent);
	}
}

/*
 * Shows a web page for the message center: it reads the title, URL and an optional close-button
 * flag from the launching Intent and stores them in the inherited fields before the parent's
 * onCreate runs. It then puts the title in the header and, if asked, reveals a close button.
 */
package cn.com.quameren.lecheng.carshop.message.center;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.base.WebFatherActivity;

/**
 * 消息中心
 * 基本网页展示Activity
 * */
public class NormalWebActivity extends WebFatherActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		isCloseMode = false;
		title = getIntent().getStringExtra("EXTRA_TITLE");
		url = getIntent().getStringExtra("EXTRA_URL");
		boolean showRight = getIntent().getBooleanExtra("EXTRA_RIGHT_BUTTON", false);
		
		super.onCreate(savedInstanceState);
		
		titleView.setText(title);
		if(showRight){
			// The view with id editLabel is reused here as the close button.
			ImageView rightCloseButton = (ImageView) findViewById(R.id.editLabel);
			rightCloseButton.setVisibility(View.VISIBLE);
			rightCloseButton.setOnClickListener(new CloseClickListener(this));
		}
	}

}

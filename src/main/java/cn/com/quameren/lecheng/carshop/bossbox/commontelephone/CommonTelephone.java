/*
 * Shows the common telephone list screen. onCreate builds the title bar, a header view and the
 * list, whose CommonTelephoneAdapter keeps the display order in the shared
 * PreferenceStore.telephoneIndexes list. The edit toggle switches the adapter between dialing and
 * reordering. Leaving through the back button or the back key writes that shared order to
 * preferences before the slide-out transition.
 */
package cn.com.quameren.lecheng.carshop.bossbox.commontelephone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

public class CommonTelephone extends BaseActivity implements View.OnClickListener {
	ListView listView;
	private CommonTelephoneAdapter adapter;
	protected ViewGroup container;
	protected ImageButton backButton;
	protected TextView titleView;
	protected TextView editToggleText;
	private Context context8;
	/**
	 * Whether the list is in reordering mode; it starts false and flips on each edit-toggle tap.
	 */
	private boolean editing;

	@Override
	public void onBackPressed() {
		// Persists the order before finishing, so reorders made in edit mode are stored.
		PreferenceStore.saveCommonTelephoneIndex(context8, PreferenceStore.telephoneIndexes);
		super.onBackPressed();
		this.overridePendingTransition(R.anim.slide_in_left,
				R.anim.slide_out_right);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.back:
			this.onBackPressed();
			break;

		case R.id.edit_toggle:

			editing = !editing;

			if (editing) {
				editToggleText.setText(R.string.edit_message_button_finish);
			} else {
				editToggleText
						.setText(R.string.edit_message_button_start);
			}
			// The adapter reads this flag while binding rows and handling taps, so the list is
			// redrawn right after the flag changes.
			adapter.setEditable(editing);
			adapter.notifyDataSetChanged();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context8 = this;
		setContentView(R.layout.activity_contacts);
		context8 = this;
		container = (ViewGroup) findViewById(R.id.container);
		backButton = (ImageButton) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		editToggleText=(TextView) findViewById(R.id.edit_toggle);
		editToggleText.setText(R.string.edit_message_button_start);
		editToggleText.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		View line = findViewById(R.id.line);
		titleView.setText(getText(R.string.title_setting_common_phone));	
		line.setBackgroundColor(context8.getResources().getColor(R.color.cs_green_1));
		// The title_contants layout is inflated without a parent and appended as the container's
		// last child.
		View appInfoLayout = LayoutInflater.from(context8).inflate(
				R.layout.title_contants, null);
		container.addView(appInfoLayout);
		
		listView = (ListView) findViewById(R.id.listview);
		adapter = new CommonTelephoneAdapter(this);
		listView.setAdapter(adapter);
	}
}

/*
 * Adapter that supplies one guide page per drawable in imageResIds, three pages here. getView
 * reuses convertView when one is given, sets that page's image and shows the start button only on
 * the last page. The button's GuideButtonListener reaches the hosting activity through the
 * package-visible activity field. getItem and getItemId both return the position itself.
 */
package cn.com.quameren.lecheng.carshop.login.guide;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import cn.com.quameren.lecheng.R;

public class GuidePagerAdapter extends BaseAdapter {

	// 引导页图片资源id
	private static final int imageResIds[] = { R.drawable.guide_part_one, R.drawable.guide_part_two, R.drawable.guide_part_three };

	/**
	 * Package-visible so that GuideButtonListener can start the next screen and finish this
	 * activity.
	 */
	Activity activity;
	private LayoutInflater inflater;

	public GuidePagerAdapter(Activity activity) {
		this.activity = activity;
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return imageResIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position autoboxed to an Integer, not a view or a resource id.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (null == convertView) {
			// Inflated without a parent, so only new views are inflated; recycled ones keep the
			// layout and are updated below.
			convertView = inflater.inflate(R.layout.guide_pager_adapter, null);
		}

		// 加载图片
		ImageView image = (ImageView) convertView.findViewById(R.id.guide_image);
		image.setImageResource(imageResIds[position]);
		
		Button btn = (Button) convertView.findViewById(R.id.start_immediate_btn);

		// 仅最后一页显示跳转按钮
		if(position == imageResIds.length - 1) {
			btn.setVisibility(View.VISIBLE);
		} else {
			btn.setVisibility(View.GONE);
		}
		
		// A new listener is attached on every call, including pages where the button is hidden.
		btn.setOnClickListener(new GuideButtonListener(this));

		return convertView;
	}

}

/*
 * Supplies the three pages of the first-run guide, each an image from a fixed drawable array, and
 * shows an enter button on the last page only. Pressing it records the current app version through
 * SpManager, opens LoginActivity with a slide-left animation and finishes the guide activity.
 */
package cn.com.quameren.lecheng.carshop.login.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.LoginActivity;
import cn.com.quameren.lecheng.carshop.util.Logger;
import cn.com.quameren.lecheng.carshop.util.SpManager;
import cn.com.quameren.lecheng.carshop.util.Util;

public class ImageAdapter extends BaseAdapter {
	private Activity mContext;
	private  LayoutInflater mInflater;
	/**
	 * Sets the page order; getCount and the last-page check both use this array's length.
	 */
	private static final int[] ids = {
			R.drawable.guide_part_one,
			R.drawable.guide_part_two,
			R.drawable.guide_part_three
	};

	public ImageAdapter(Activity context) {
		this.mContext = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	}

	@Override
	public int getCount() {
		return ids.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Recycled views keep their old image, listener and button visibility, so all three are
		// set again below on every bind.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.image_item, null);
		}

		ImageView image = (ImageView) convertView.findViewById(R.id.imgView);
		image.setImageResource(ids[position]);
		Button loginMainBtn = (Button) convertView.findViewById(R.id.EnterloginMainBtn);
		if(position == ids.length - 1){
			loginMainBtn.setVisibility(View.VISIBLE);
		}else{
			loginMainBtn.setVisibility(View.GONE);
		}
		// The listener is attached on every page, though the button can only be pressed where it
		// is visible.
		loginMainBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.i("test6", "进入主界面");
				SpManager.setCurrentVersionName(null,Util.getVersion());
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                // overridePendingTransition must come right after startActivity to apply to this
                // transition.
                mContext.overridePendingTransition(
  	                  R.anim.slide_left_in,
  	                  R.anim.slide_left_out);
                mContext.finish();
			}
		});
		return convertView;
	}
}

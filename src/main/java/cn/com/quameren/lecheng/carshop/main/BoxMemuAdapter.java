/*
 * Supplies menu entries to an adapter view, each pairing an icon from PICTURES with a label from
 * TITLES at the same index. Each array holds ten entries, and a ViewHolder cached in each row's
 * tag saves repeated view lookups.
 */
package cn.com.quameren.lecheng.carshop.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;

public class BoxMemuAdapter extends BaseAdapter {

	/**
	 * Public and index-aligned with PICTURES; getCount uses its length, so PICTURES must be at
	 * least as long.
	 */
	public static int [] TITLES = {R.string.vio,
		R.string.gas, R.string.speed, R.string.designated,
		R.string.telephone,
		R.string.baoyang, R.string.accident_picture, R.string.vehicle,
		R.string.light, R.string.other,};

	private static int [] PICTURES = {R.drawable.right_menu_vio_click,
		R.drawable.right_menu_gas_click, R.drawable.right_menu_speed_click, R.drawable.right_menu_driver_click,
		R.drawable.right_menu_phone_click,
		R.drawable.right_menu_manual_click, R.drawable.right_menu_takepicture_click, R.drawable.right_menu_carcheck_click,
		R.drawable.right_menu_light_click,R.drawable.btn_other,};

	private LayoutInflater mInflater;

	private Context mContext;

	public BoxMemuAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
	} 

	@Override
	public int getCount() {
		return TITLES.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the label's string resource id, not its text.
		return TITLES[position];
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflating against parent without attaching keeps the layout params that the parent
			// supplies.
			convertView = mInflater.inflate(R.layout.box_menu_item, parent, false);
			holder = new ViewHolder();
			holder.img = (ImageView) convertView.findViewById(R.id.box_menu_img);
			holder.textView = (TextView) convertView.findViewById(R.id.box_menu_subtitle);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.img.setImageResource(PICTURES[position]);
		holder.textView.setText(TITLES[position]);
		return convertView;
	}

	class ViewHolder {
		ImageView img;
		TextView textView;
	}
}

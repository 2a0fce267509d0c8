package cn.com.quameren.lecheng.carshop.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;

/**
 * Grid of main menu entries; the positions in iconIds and labelIds must stay paired one to one.
 */
public class MainMenuAdapter extends BaseAdapter {
	private static int[] iconIds = { R.drawable.maintenance,// 保养提醒
			R.drawable.checkcar_btn,// 车辆体检
			R.drawable.vehicleloss_btn,// 挂失
			R.drawable.emergency_btn,// 救援服务
			R.drawable.remotecontrol_btn,// 远程控制
			R.drawable.ehudong_btn,// 车主互动
			R.drawable.chelianwang_btn,
			R.drawable.insurance_btn,// 保险续保
			R.drawable.carshop_btn,// 经销商
			R.drawable.mall_btn,// 车驾宝商城
			R.drawable.pogel_btn,
			R.drawable.station_btn// 附近加油站
	};

    /**
     * The count comes from this array, so iconIds needs at least as many entries, or getView
     * throws ArrayIndexOutOfBoundsException.
     */
    public static int[] labelIds = { R.string.menu_maintain_remind,// 保养提醒
            R.string.menu_checkcar,// 车辆体检
            R.string.menu_vehicle_loss,// 挂失
            R.string.menu_emerge,// 救援服务
            R.string.menu_remote_control,// 远程控制
            R.string.menu_ehudong,// 车主互动
            R.string.menu_chelianwang,
            R.string.menu_insurance,// 保险续保
            R.string.menu_dealer,// 经销商
            R.string.menu_mall,// 车驾宝商城
			R.string.menu_beauty,
            R.string.menu_station// 附近加油站
    };

	private LayoutInflater inflater;
	private Context context;

	public MainMenuAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return labelIds.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the label's string resource id, not the text itself.
		return labelIds[position];
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so an id cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuViewHolder viewHolder;
		// A new row is inflated only when there is no recycled view; a recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_main_item_menu, parent, false);
			viewHolder = new MenuViewHolder(this);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.item_menu_icon);
			viewHolder.label = (TextView) convertView.findViewById(R.id.item_menu_label);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MenuViewHolder) convertView.getTag();
		}

		// Icon and label are always reset, because a recycled view may still show another
		// position's values.
		viewHolder.icon.setImageResource(iconIds[position]);
		viewHolder.label.setText(labelIds[position]);

		return convertView;
	}

}

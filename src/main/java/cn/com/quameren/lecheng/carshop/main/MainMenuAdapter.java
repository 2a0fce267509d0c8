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
	private static int[] iconIds = { R.drawable.right_menu_driver_click,// 代驾服务
			R.drawable.right_menu_phone_click,// 常用电话
			R.drawable.right_menu_gas_click,// 附近加油站
			R.drawable.icon_oil,// 油耗管理
			R.drawable.right_menu_vio_click,// 违章查询
			R.drawable.right_menu_carcheck_click,// 年检
			R.drawable.right_menu_speed_click,// 加速测试
			R.drawable.right_menu_takepicture_click,// 事故拍照
			R.drawable.fence_num1275e5,// 电子围栏
			R.drawable.right_menu_light_click,// 故障灯
			R.drawable.right_menu_manual_click// 车辆信息
	};

    /**
     * The count comes from this array, so iconIds needs at least as many entries, or getView
     * throws ArrayIndexOutOfBoundsException. RightMenuFragment.onItemClick opens a screen for
     * each of these labels.
     */
    public static int[] labelIds = { R.string.driving_service_name,// 代驾服务
            R.string.common_telephone_name,// 常用电话
            R.string.item_oil,// 附近加油站
            R.string.oil_manager_name,// 油耗管理
            R.string.query_peccancy,// 违章查询
            R.string.annual_inspection_name,// 年检
            R.string.acce_test,// 加速测试
            R.string.menu_carrecord,// 事故拍照
            R.string.menu_ElectircFence,// 电子围栏
            R.string.error_light_name,// 故障灯
            R.string.menu_car_infomation// 车辆信息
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

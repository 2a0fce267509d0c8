/*
 * Turns the maintenance item list into rows that show a part name and a price. The last item is
 * treated as the total row the activity appends. Each call inflates a new row rather than reusing
 * convertView.
 */
package cn.com.quameren.lecheng.setting.illustrate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.setting.illustrate.GetMaintenIllustrateRequest.MaintenIllustrateItem;

import java.util.List;

class MaintenItemAdapter extends BaseAdapter {
	final MaintenIllustrateAcitivty activity;

	public MaintenItemAdapter(MaintenIllustrateAcitivty activity, Context context, List items) {
		this.activity = activity;
		this.context = context;
		this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
		this.items = items;
	}

	private Context context;
	List<MaintenIllustrateItem> items;
	protected LayoutInflater inflater;

	public int getCount() {
		// A null list yields zero rows.
		return this.items == null ? 0 : this.items.size();
	}

	public Object getItem(int position) {
		// Returns the position boxed, not the item; code that needs the data reads items directly.
		return Integer.valueOf(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int pos, View convertView, ViewGroup viewGroup) {
		View v = this.inflater.inflate(R.layout.activity_maintenillustrate_item, viewGroup, false);
		TextView txt_itemname = (TextView) v.findViewById(R.id.txt_itemname);
		txt_itemname.setText(this.items.get(pos).deviceName);

		TextView txt_price = (TextView) v.findViewById(R.id.txt_itemprice);
		
		// The last row is the total: it is drawn in the detail_text color and shows its money as
		// given, since the activity already formatted it.
		if (pos == items.size() - 1) {
			txt_itemname.setTextColor(context.getResources().getColor(R.color.detail_text));
			txt_price.setTextColor(context.getResources().getColor(R.color.detail_text));
			txt_price.setText(this.items.get(pos).money);
		} else {
			String price = this.items.get(pos).money;
			// Other rows show a fixed no-quote text for a null or empty price, and otherwise
			// append the yuan character.
			if (price == null || price.equals("")) {
				txt_price.setText("暂无报价");
			} else {
				txt_price.setText(this.items.get(pos).money + "元");
			}
		}

		return v;
	}
}

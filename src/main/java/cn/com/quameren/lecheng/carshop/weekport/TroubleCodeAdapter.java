/*
 * Lists a week report's trouble codes, one row per code showing its code and times, and adds up
 * every item's times once in the constructor so the binder can show the total next to the row
 * count. Rows are built in getView, which reuses a recycled view's TroubleCodeViewHolder through
 * the view tag.
 */
package cn.com.quameren.lecheng.carshop.weekport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;

import java.util.ArrayList;
import java.util.Iterator;

public class TroubleCodeAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<GetWeekReportDetailRequest.WeekReportTroubleCodeItemBean> troubleCodes;
	private int totalTimes;

	public TroubleCodeAdapter(Context paramContext,
			ArrayList<GetWeekReportDetailRequest.WeekReportTroubleCodeItemBean> paramArrayList) {
		this.context = paramContext;
		this.troubleCodes = paramArrayList;
		// A null or empty list skips the loop and leaves totalTimes at its default of 0, while
		// getCount still guards separately against null.
		if ((this.troubleCodes != null) && (this.troubleCodes.size() > 0)) {
			Iterator localIterator = this.troubleCodes.iterator();
			while (true) {
				if (!localIterator.hasNext()) {
					// Leaving through return ends the constructor once the iterator is drained;
					// nothing else follows the loop.
					return;
				}
				GetWeekReportDetailRequest.WeekReportTroubleCodeItemBean localWeekReportTroubleCodeItemBean = (GetWeekReportDetailRequest.WeekReportTroubleCodeItemBean) localIterator
						.next();
				// Running sum of each item's times: items with times 2, 3 and 4 give a total of 9.
				this.totalTimes = (Integer.valueOf(localWeekReportTroubleCodeItemBean.times).intValue() + this.totalTimes);
			}
		}
	}

	public int getTotalTimes() {
		return totalTimes;
	}

	public GetWeekReportDetailRequest.WeekReportTroubleCodeItemBean getTroubleCode(int paramInt) {
		// Uses the list's own get, so an out-of-range position fails as ArrayList does.
		return troubleCodes.get(paramInt);
	}

	public int getCount() {
		if (this.troubleCodes == null) {
			return 0;
		}
		return troubleCodes.size();
	}

	public Object getItem(int paramInt) {
		return getTroubleCode(paramInt);
	}

	public long getItemId(int paramInt) {
		// The row position doubles as its id.
		return paramInt;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TroubleCodeViewHolder holder;
		View view;
		// Only a freshly inflated row looks up its child views; a recycled one takes its holder
		// from the tag set here.
		if (convertView == null) {
			view = View.inflate(this.context, R.layout.weekreport_trouble_code_list_item, null);
			holder = new TroubleCodeViewHolder(this);
			holder.codeView = ((TextView) view.findViewById(R.id.weekreport_troublecodeitem_code));
			holder.timesView = ((TextView) view.findViewById(R.id.weekreport_troublecodeitem_times));
			holder.iconView = ((ImageView) view.findViewById(R.id.weekreport_troublecodeitem_icon));
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (TroubleCodeViewHolder) view.getTag();
		}
		GetWeekReportDetailRequest.WeekReportTroubleCodeItemBean localWeekReportTroubleCodeItemBean = getTroubleCode(position);
		holder.codeView.setText(localWeekReportTroubleCodeItemBean.code);
		holder.timesView.setText(localWeekReportTroubleCodeItemBean.times);
		return view;
	}
}

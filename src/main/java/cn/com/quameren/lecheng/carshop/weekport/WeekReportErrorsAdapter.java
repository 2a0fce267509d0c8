/*
 * Feeds a list view with vehicle trouble-code rows, each showing a code and its occurrence count,
 * and also sums those counts for the caller. The constructor keeps the given list and adds up
 * every item's times once. After that, getCount, getItem and getView read that same list as the
 * list view asks for rows, reusing row views through a holder stored in each row's tag.
 */
package cn.com.quameren.lecheng.carshop.weekport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;

import java.util.ArrayList;

/**
 *  车辆故障码adapter
 */
public class WeekReportErrorsAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<GetWeekReportDetailRequest.WeekReportTroubleCodeItemBean> list;
    /**
     * Summed once in the constructor and never recomputed, so later changes to the list don't
     * update it; for example, items with times 3 and 5 give 8.
     */
    private int mTotalCount;

    /**
     *  构造方法，在此初始化总故障次数
     */
    public WeekReportErrorsAdapter(Context context, ArrayList<GetWeekReportDetailRequest.WeekReportTroubleCodeItemBean> troubleCode) {
        mContext = context;
        list = troubleCode;
        // A null or empty list leaves the total at 0.
        if (list != null && list.size() > 0) {
            for (GetWeekReportDetailRequest.WeekReportTroubleCodeItemBean item:list) {
                mTotalCount += Integer.valueOf(item.times);
            }
        }
    }

    /**
     *  获取故障次数
     */
    public int getErrorTotalCount() {
        return  mTotalCount;
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list means the list view asks for no rows, so getItem is not
        // reached on a null list.
        return list == null? 0 : list.size();
    }

    @Override
    public GetWeekReportDetailRequest.WeekReportTroubleCodeItemBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already carries its holder as the tag, so the layout is inflated and the
        // views are looked up only for new rows.
        if(convertView == null){
            convertView = View.inflate(mContext, R.layout.week_report_errors_item, null);
            holder = new ViewHolder();
            holder.errorCode = (TextView) convertView.findViewById(R.id.week_report_error_code);
            holder.errorTimes = (TextView) convertView.findViewById(R.id.week_report_error_times);
            holder.dash = (ImageView) convertView.findViewById(R.id.week_report_error_dash_line);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        GetWeekReportDetailRequest.WeekReportTroubleCodeItemBean bean = getItem(position);

        holder.errorCode.setText(bean.code);
        holder.errorTimes.setText(bean.times);
        return convertView;
    }

    class ViewHolder {
        TextView errorCode;
        TextView errorTimes;
        ImageView dash;
    }
}

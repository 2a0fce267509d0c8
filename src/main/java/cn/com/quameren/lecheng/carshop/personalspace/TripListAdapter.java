/*
 * Adapts a list of trips to a sticky-header list view. getView wraps each trip row and its delete
 * view side by side in a sideways scroller. getHeaderId groups rows by the day label of their
 * start time, and getHeaderView shows that label unless headers are switched off. Deleting asks
 * for confirmation and posts the delete request. On success it removes the trip from items,
 * refreshes the list and calls the day-change listener with SCROLL_STATE_IDLE.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.personalspace.request.GetTripRequest;
import cn.com.quameren.lecheng.carshop.personalspace.request.PostDeleteTripRequest;
import cn.com.quameren.lecheng.carshop.util.CalendarManager;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.NumberFormatUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Trip rows under sticky day headers. Each row is as wide as the width given to the constructor and
 * scrolls sideways to show its delete button; a tap opens the trip's detail screen.
 */
public class TripListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * Filled by the caller and may be null, which counts as empty; a confirmed delete removes
     * entries from it.
     */
    public ArrayList<GetTripRequest.TripItemBean> items;

    private final Context context;
    private LayoutInflater inflater;
    /**
     * Taken once when the adapter is built, so "今天" is matched against this day, not the current
     * day at draw time.
     */
    private Date today = new Date();
    /**
     * When false, headers are gone views, yet getHeaderId still groups rows by day.
     */
    private boolean showHeader = true;
    private DayChangeListener dayChangeListener;
    /**
     * The item gets exactly the width passed in, so it fills the row and the delete view starts
     * just past it.
     */
    private ViewGroup.LayoutParams rowParams;
    ImageLoader imageLoader = ImageLoader.getInstance();

    public TripListAdapter(Context context, int width) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        rowParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setDayChangeListener(DayChangeListener listener) {
        dayChangeListener = listener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Builds a fresh row on each call and does not use convertView. item is final because the
        // click listeners keep it.
        final GetTripRequest.TripItemBean item = items.get(position);
        HorizontalScrollView row = new HorizontalScrollView(context);
        View itemView = inflater.inflate(R.layout.personalspace_list_item_layout, parent, false);
        TextView durationText = (TextView) itemView.findViewById(R.id.duration);
        TextView scoreText = (TextView) itemView.findViewById(R.id.score);
        TextView detailText = (TextView) itemView.findViewById(R.id.detail);
        ImageView trackImage = (ImageView) itemView.findViewById(R.id.sumb);
        itemView.setLayoutParams(rowParams);

        durationText.setText(getTime(item.startTime) + "-" + getTime(item.endTime));
        scoreText.setText(item.score);
        // Mileage and fuel go through formatValue, while the score is shown as it came.
        detailText.setText(context.getString(R.string.personal_detail,
                NumberFormatUtil.formatValue(item.mileage), NumberFormatUtil.formatValue(item.fuel)));
        // An empty image path skips the load, so the image view keeps whatever the layout sets.
        if (!TextUtils.isEmpty(item.trackImgPath)) {
            imageLoader.displayImage(item.trackImgPath, trackImage, MainApplication.defaultOptions);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SingleTripDetailActivity.class);
                intent.putExtra("tripId", item.tripId);
                context.startActivity(intent);
            }
        });

        View deleteView = inflater.inflate(R.layout.personalspace_list_item_delete, parent, false);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(item);
            }
        });

        // A HorizontalScrollView takes only one child, so the item and the delete view go into a
        // LinearLayout, whose default horizontal orientation puts them side by side.
        LinearLayout content = new LinearLayout(context);
        content.addView(itemView);
        content.addView(deleteView);
        row.addView(content);
        row.setHorizontalScrollBarEnabled(false);
        return row;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (!showHeader) {
            View empty = new View(context);
            empty.setVisibility(View.GONE);
            return empty;
        }
        View header = inflater.inflate(R.layout.header, parent, false);
        ((TextView) header.findViewById(R.id.time)).setText(getDate(items.get(position).startTime));
        return header;
    }

    @Override
    public long getHeaderId(int position) {
        // Trips of one day share one header.
        return getDate(items.get(position).startTime).hashCode();
    }

    /**
     * "今天" for today, otherwise month and day, e.g. "3月5日".
     */
    private String getDate(String time) {
        Date date;
        try {
            date = CalendarManager.YEAR_MONTH_DAY_TIME.parse(time);
        } catch (ParseException e) {
            // An unparsable time gives an empty label.
            return "";
        }
        if (CalendarManager.isDateEqual(date, today)) {
            return "今天";
        }
        // Date.getMonth counts from 0, hence the +1. The year is dropped, so the same day in two
        // different years gets one label and one header id.
        return (date.getMonth() + 1) + "月" + date.getDate() + "日";
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to "HH:mm".
     */
    private String getTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // Needs a space in the time. The part after the first space, e.g. "08:30:15", is cut
        // before its last colon to give "08:30".
        String clock = time.split(" ")[1];
        return clock.substring(0, clock.lastIndexOf(":"));
    }

    private void showDeleteDialog(final GetTripRequest.TripItemBean item) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(true);
        // AlertDialog builds its own content when shown, so the custom layout is set only after
        // show, and the buttons are looked up in it afterwards.
        dialog.show();
        dialog.getWindow().setContentView(R.layout.peccancy_alert_dialog);
        ((TextView) dialog.getWindow().findViewById(R.id.update_title)).setText(R.string.delete_warning);
        Button okButton = (Button) dialog.getWindow().findViewById(R.id.ok);
        Button cancelButton = (Button) dialog.getWindow().findViewById(R.id.cancel);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes right away without waiting for the answer, so a failure shows
                // only as a toast.
                new PostDeleteTripRequest().startRequest(new ResultCallback<BaseResponse>() {
                    @Override
                    public void onCallback(BaseResponse result) {
                        if (result.succeed()) {
                            ToastUtil.showToast(context, R.string.mess_center_delete_success);
                            // Removes this very bean and then redraws; the listener is told only
                            // on success.
                            items.remove(item);
                            notifyDataSetChanged();
                            if (dayChangeListener != null) {
                                dayChangeListener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                            }
                        } else {
                            ToastUtil.showToast(context, result.getMessage());
                        }
                    }
                }, item.tripId);
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}

/*
 * Feeds a ListView of car styles and groups rows by model year, the same way BrandAdapter groups
 * brands by first letter, reusing its row layout and ViewHolder. For each row, getView converts
 * the year to an int section. It shows the year header only on the first row with that year and
 * hides the separator only on the last. Both positions come from linear scans of the held list, so
 * rows of one year must be contiguous.
 */
package cn.com.quameren.lecheng.carshop.login.bindcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.bindcar.requests.GetStyleListRequest;

import java.util.List;

public class StyleAdapter extends BaseAdapter {

	protected static final String TAG = "StyleAdapter";

	private List<GetStyleListRequest.StyleItems> mStyleList = null;
	private Context mContext = null;

	public StyleAdapter(Context mContext, List<GetStyleListRequest.StyleItems> mStyleList) {
		super();
		this.mContext = mContext;
		this.mStyleList = mStyleList;
	}

	@Override
	public int getCount() {
		return this.mStyleList.size();
	}

	@Override
	public Object getItem(int position) {
		return mStyleList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * This class does not implement SectionIndexer; the year itself, converted with
	 * Integer.valueOf, is the section number.
	 */
	public int getSectionForPosition(int position) {
		return Integer.valueOf(mStyleList.get(position).year);
	}

	/**
	 * Returns the first index with that year, or -1; e.g. years 2015, 2015, 2016 give 0 for
	 * section 2015.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			int year = Integer.valueOf(mStyleList.get(i).year);
			if (year== section) {
				return i;
			}
		}
		return -1;
	}
	
	public int getLastPositionForSection(int section) {
        for (int i = getCount() - 1; i >= 0; i--) {
        	int year = Integer.valueOf(mStyleList.get(i).year);
            if(year == section) {
            	 return i;
            }
        }
        return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// topDividerView is never looked up here, so only the other holder fields are filled.
		final BrandAdapter.ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder =new BrandAdapter.ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.car_brand_item, null);
			viewHolder.titleBar = convertView.findViewById(R.id.title_bar);
			viewHolder.splite = convertView.findViewById(R.id.splite);
			viewHolder.title =(TextView)convertView.findViewById(R.id.title);
			viewHolder.content =(TextView)convertView.findViewById(R.id.content);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BrandAdapter.ViewHolder) convertView.getTag();
		}
		// Clears any padding on the header bar each time a row is bound.
		viewHolder.titleBar.setPadding(0, 0, 0, 0);
		GetStyleListRequest.StyleItems  style = mStyleList.get(position);
		
		int section = getSectionForPosition(position);  
		  
        //如果当前位置等于该年份第一次出现的位置，则显示年份标题  
        if(position == getPositionForSection(section)){  
        	viewHolder.titleBar.setVisibility(View.VISIBLE);  
        	viewHolder.title.setText(mStyleList.get(position).year);  
        }else{  
        	viewHolder.titleBar.setVisibility(View.GONE);  
        }
        
        // With years 2015, 2015, 2016, rows 1 and 2 end their groups and lose the separator.
        if(position == getLastPositionForSection(section)){
        	viewHolder.splite.setVisibility(View.GONE);
        }else{
        	viewHolder.splite.setVisibility(View.VISIBLE);
        }
        viewHolder.content.setText(style.styleName);
		return convertView;
	}
}

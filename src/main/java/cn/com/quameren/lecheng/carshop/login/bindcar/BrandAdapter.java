/*
 * Feeds a ListView of car brands, one row per brand, and groups rows by the first character of
 * each brand's spell. getView asks getSectionForPosition for a row's character code. It then uses
 * getPositionForSection and getLastPositionForSection, which scan the shared list from each end,
 * to decide whether the row opens its group (header shown with the spell) or closes it (separator
 * hidden). The constructor keeps the list reference without copying it, so changes to that list
 * appear after notifyDataSetChanged.
 */
package cn.com.quameren.lecheng.carshop.login.bindcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.bindcar.requests.GetBrandListRequest;

import java.util.List;

public class BrandAdapter extends BaseAdapter implements SectionIndexer {

	protected static final String TAG = "CarBrandAdapter";

	private List<GetBrandListRequest.BrandItems> mBrandList = null;
	private Context mContext = null;

	public BrandAdapter(Context mContext, List<GetBrandListRequest.BrandItems> mBrandList) {
		super();
		this.mContext = mContext;
		this.mBrandList = mBrandList;
	}

	@Override
	public int getCount() {
		return this.mBrandList.size();
	}

	@Override
	public Object getItem(int position) {
		return mBrandList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getSectionForPosition(int position) {
		// The section is the character code of the spell's first character, e.g. 'B' gives 66; an
		// empty spell throws here.
		return mBrandList.get(position).spell.charAt(0);
	}

	@Override
	public int getPositionForSection(int section) {
		// Linear scan from the front that returns the first index whose upper-cased first
		// character equals section, or -1 if none matches. getView calls it for every row, so each
		// bind costs O(n).
		for (int i = 0; i < getCount(); i++) {
			String sortStr = mBrandList.get(i).spell;
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Mirror of getPositionForSection that scans from the back, giving the last index of the group
	 * or -1.
	 */
	public int getLastPositionForSection(int section) {
        for (int i = getCount() - 1; i >= 0; i--) {
            String sortStr = mBrandList.get(i).spell;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if(firstChar == section) {
            	 return i;
            }
        }
        return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final BrandAdapter.ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder =new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.car_brand_item, null);
			viewHolder.titleBar = convertView.findViewById(R.id.title_bar);
			viewHolder.splite = convertView.findViewById(R.id.splite);
			viewHolder.title =(TextView)convertView.findViewById(R.id.title);
			viewHolder.content =(TextView)convertView.findViewById(R.id.content);
			viewHolder.topDividerView = convertView.findViewById(R.id.top_divider);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Only the first row hides its top divider; a recycled view must be set visible again, or
		// it would keep the hidden state.
		if(position==0){
			viewHolder.topDividerView.setVisibility(View.GONE);
		}else{
			viewHolder.topDividerView.setVisibility(View.VISIBLE);
		}
		GetBrandListRequest.BrandItems  brand = mBrandList.get(position);
		
		//根据position获取分类的首字母的Char ascii值  
        int section = getSectionForPosition(position);  
          
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现  
        if(position == getPositionForSection(section)){
        	viewHolder.titleBar.setVisibility(View.VISIBLE); 
        	viewHolder.title.setText(mBrandList.get(position).spell);  
        }else{  
        	viewHolder.titleBar.setVisibility(View.GONE);  
        }
        
        // Only the last row of a group hides its separator; in the A, A, B example, rows 1 and 2
        // hide it.
        if(position == getLastPositionForSection(section)){
        	viewHolder.splite.setVisibility(View.GONE);
        }else{
        	viewHolder.splite.setVisibility(View.VISIBLE);  
        }
        viewHolder.content.setText(brand.brandName);
        
		return convertView;
	}

	/**
	 * StyleAdapter uses this holder too, since it binds the same row layout.
	 */
	public static final class ViewHolder {
		View titleBar;
		View splite;
		View topDividerView;
		TextView title;
		TextView content;

	}

	@Override
	public Object[] getSections() {
		return null;
	}
}

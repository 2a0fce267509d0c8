/*
 * Backs a message list for one category and shows each message with an icon chosen by a substring
 * match on its subType. It also has a delete mode with a check per row. The selection is stored as
 * row indices in mCheckPostion, not as items, so changing the item list shifts which items those
 * indices name. deleteSelectedItems clears the selection once its rows are gone, but addData
 * leaves it as it is.
 */
package cn.com.quameren.lecheng.carshop.message.center;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.message.center.request.GetCategoryMessageRequest;
import cn.com.quameren.lecheng.carshop.message.center.request.GetCategoryMessageRequest.CategoryMessageItems;
import cn.com.quameren.lecheng.carshop.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MesAdapter extends BaseAdapter{
	protected static final String TAG = "MesAdapter";
	Context mContext;
	LayoutInflater mInflater;
	ArrayList<CategoryMessageItems> mItemList = new ArrayList<GetCategoryMessageRequest.CategoryMessageItems>();
	/**
	 * Adapter indices of the checked rows, in the order they were checked.
	 */
	ArrayList<Integer> mCheckPostion = new ArrayList<Integer>();
	boolean mDeleteMode;
	/**
	 * Picks the icon scheme in getView: 0, 1 and 2 use SAFE_TYPE, STATUS_TYPE and SERVICE_TYPE.
	 * Any other value leaves the icon and the body text unset.
	 */
	private int mCategory;
	
	/**
	 * Substrings looked for in subType; the first match in array order wins.
	 */
	public final static String[] SAFE_TYPE = {"震","移","点"};
	public final static String[] STATUS_TYPE = {"压","油","养"};
	public final static String[] SERVICE_TYPE = {"章","约","费"};
	
	public MesAdapter(Context c, int category){
		mContext = c;
		mInflater = LayoutInflater.from(c);
		mCategory = category;
	}
	
	/**
	 * Returns the ids in selection order. Every stored index must still lie inside mItemList, or
	 * get throws.
	 */
	public ArrayList<String> getCheckedId(){
		ArrayList<String> id = new ArrayList<String>();
		for (int position : mCheckPostion) {
			CategoryMessageItems item = mItemList.get(position);
			id.add(item.id);
		}
		return id;
	}
	
	public int getSelectedItemCount(){
		return mCheckPostion.size();
	}
	
	/**
	 * With checkDuplicate, walks items from last to first and inserts each one not already present
	 * (by equals) at index 0, so the new items lead the list in their given order: [A, B] added to
	 * [C] gives [B, C], then [A, B, C]. Without it, items are appended with no check.
	 */
	public void addData(List<CategoryMessageItems> items, boolean checkDuplicate){
		if(checkDuplicate){
			for (int i = items.size() - 1; i >= 0; i -- ) {
				CategoryMessageItems item = items.get(i);
				if(!mItemList.contains(item)){
					mItemList.add(0, item);
				}
			}
		}else{
			mItemList.addAll(items);
		}
		notifyDataSetChanged();
	}
	
	public void setDelteMode(boolean mode){
		mDeleteMode = mode;
		notifyDataSetChanged();
	}
	
	/**
	 * 一定要按照由大到小的顺序删除，否则会有bug
	 * 
	 */
	public void deleteSelectedItems() {
		// Sorting lets the loop remove from the highest index down. With [1, 3] checked, removing
		// 1 first would shift the rows, so index 3 would then name the item that was at 4.
		Collections.sort(mCheckPostion);
		if (mCheckPostion.size() >= 1) {
			for (int i = mCheckPostion.size() - 1; i >= 0; i--) {
				Logger.d("deleteSelectedItems() 的 position"
						+ String.valueOf(mItemList.get(mCheckPostion.get(i))));
				// intValue() selects remove(int), deletion by index. Passing the Integer would
				// call remove(Object) and search for an equal item instead.
				mItemList.remove(mCheckPostion.get(i).intValue());
			}
			mCheckPostion.clear();
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Toggles index position - 1, so callers pass a value one above the adapter index. The Integer
	 * wrapper makes remove drop that value, not the element at that index.
	 */
	public void selectItem(int position){
		if (mCheckPostion.contains(position-1)) {
			mCheckPostion.remove(new Integer(position-1));
		} else {
			mCheckPostion.add(position-1);
		}
		Logger.d("selectItem 的 position***********************" + position);
		Logger.d("mCheckPostion 在 selectItem*************************" + (position-1));
		notifyDataSetChanged();
	}
	
	public void selectAll(){
		mCheckPostion.clear();
		// Rebuilds the selection as every index from 0 to getCount() - 1.
		for (int i = 0; i < getCount(); i++) {
			mCheckPostion.add(i);
			Logger.d("selectAll() 的 position"
					+ String.valueOf(mItemList.get(mCheckPostion.get(i))));
		}
		notifyDataSetChanged();
	}
	
	public void unSelectAll(){
		mCheckPostion.clear();
		notifyDataSetChanged();
	}
	
	/**
	 * Compares sizes only, so an empty list with nothing checked counts as all selected.
	 */
	public boolean isSelectAll(){
		return mCheckPostion.size() == getCount();
	}
	
	@Override
	public int getCount() {
		return mItemList.size();
	}

	@Override
	public CategoryMessageItems getItem(int position) {
		// An empty list gives null. A position past the end is clamped to the last item: position
		// 7 of 5 items returns index 4.
		return  mItemList.size() == 0 ? null : position < mItemList.size() ? mItemList.get(position) : mItemList.get(mItemList.size() - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row keeps the holder in its tag, so each visibility below is reset per row to
		// clear state left from the row shown before.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.message_list_item, parent, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.message_title);
			holder.body = (TextView) convertView.findViewById(R.id.message_body);
			holder.time = (TextView) convertView.findViewById(R.id.message_time);
			holder.img = (ImageView) convertView.findViewById(R.id.message_img);
			holder.right = (ImageView) convertView.findViewById(R.id.right_go);
			holder.check = (CheckedTextView) convertView.findViewById(R.id.message_check);
			holder.top_divider = convertView.findViewById(R.id.top_divider);
			holder.top = convertView.findViewById(R.id.top);
			holder.content = convertView.findViewById(R.id.content);
			holder.last_divier = convertView.findViewById(R.id.last_divider);
			holder.check_background = convertView.findViewById(R.id.check_background);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// The first row hides its top area and both dividers. Other rows show the top area, and
		// only the last row shows the bottom divider.
		if(position == 0){
			holder.top_divider.setVisibility(View.GONE);
			holder.top.setVisibility(View.GONE);
			holder.last_divier.setVisibility(View.GONE);
		}else{
			if(position == getCount() - 1){
				holder.last_divier.setVisibility(View.VISIBLE);
			}else{
				holder.last_divier.setVisibility(View.GONE);
			}
			holder.top_divider.setVisibility(View.VISIBLE);
			holder.top.setVisibility(View.VISIBLE);
		}
		CategoryMessageItems item = getItem(position);
		
		if (item != null) {
			holder.title.setText(item.subType);
			holder.time.setText(item.receivedTime);
			switch (mCategory) {
			case 0:
				if(item.subType.contains(SAFE_TYPE[0])){
					holder.img.setBackgroundResource(R.drawable.icon_shake);
				}else if(item.subType.contains(SAFE_TYPE[1])){
					holder.img.setBackgroundResource(R.drawable.icon_move);
				}else if(item.subType.contains(SAFE_TYPE[2])){
					holder.img.setBackgroundResource(R.drawable.icon_start);
				}
				holder.right.setVisibility(View.GONE);
				holder.body.setText(item.address);
				break;
			case 1:
				if(item.subType.contains(STATUS_TYPE[0])){
					holder.img.setBackgroundResource(R.drawable.icon_low_voltage);
					holder.right.setVisibility(View.GONE);
				}else if(item.subType.contains(STATUS_TYPE[1])){
					holder.img.setBackgroundResource(R.drawable.icon_low_oil);
					holder.right.setVisibility(View.GONE);
				}else if(item.subType.contains(STATUS_TYPE[2])){
					holder.img.setBackgroundResource(R.drawable.icon_maintenance);
					holder.right.setVisibility(View.VISIBLE);
				}
				holder.body.setText(item.content);
				break;
			case 2:
				holder.right.setVisibility(View.VISIBLE);
				if(item.subType.contains(SERVICE_TYPE[0])){
					holder.img.setBackgroundResource(R.drawable.icon_illegal);
				}else if(item.subType.contains(SERVICE_TYPE[1])){
					holder.img.setBackgroundResource(R.drawable.icon_appointment);
				}else if(item.subType.contains(SERVICE_TYPE[2])){
					holder.img.setBackgroundResource(R.drawable.ico_pay);
				}else{
					holder.img.setBackgroundResource(R.drawable.icon_notice);
					// In the notice case the arrow shows only when the item has a url.
					if(TextUtils.isEmpty(item.url)){
						holder.right.setVisibility(View.GONE);
					}
				}
				holder.body.setText(item.content);
				break;
			default:
				break;
			}
			if(mDeleteMode){
				holder.check_background.setVisibility(View.VISIBLE);
				// Checks position itself, the same index space that selectItem stores as position
				// - 1.
				if(mCheckPostion.contains(position)){
					holder.check.setChecked(true);
				}else{
					holder.check.setChecked(false);
				}
			}else{
				holder.check_background.setVisibility(View.INVISIBLE);
			}
			// Sizes the check background to the content height from its last measure pass.
			ViewGroup.LayoutParams params = holder.check_background.getLayoutParams();
			params.height = holder.content.getMeasuredHeight();
			holder.check_background.setLayoutParams(params);
		}
		return convertView;
	}
	
	/**
	 * Does not call notifyDataSetChanged, so visible checks stay until the next refresh.
	 */
	public void clearCheck(){
		mCheckPostion.clear();
	}
	
	class ViewHolder{
		public TextView title;
		public TextView body;
		public TextView time;
		public ImageView img;
		public ImageView right;
		public CheckedTextView check;
		public View top;
		public View top_divider;
		public View content;
		public View last_divier;
		public View left;
		public View check_background;
	}
	 
}

/*
 * A RecyclerView adapter that lists accident descriptions for one of three categories, picked by
 * the constructor's type, from a string array resource. Each row shows the text before any colon,
 * a drawable found by a category prefix plus a two-digit index, a highlight when it is the
 * selected row and a check image when its position was marked taken. Clicking a row moves the
 * selection, rebinds every row and forwards the position to the listener. addTaked marks the
 * current selection, and getCurrentDetail returns the text after its colon.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.Logger;

import java.util.ArrayList;

public class AccidentTypeAdapter extends RecyclerView.Adapter{

    public static final int TYPE_DOUBLING = 0;
    public static final int TYPE_TAILGATING = 1;
    public static final int TYPE_OTHER = 2;

    /**
     * Starts at 0, so the first row is selected and highlighted until a click changes it.
     */
    private int mSelectedPosition;
    private LayoutInflater mInflater = LayoutInflater.from(MainApplication.mContext);
    private String[] mContent;
    private AdapterView.OnItemClickListener mListener;
    private Resources res = MainApplication.mContext.getResources();
    private String mPreString;
    /**
     * Holds one slot per type constant, and only the constructor's type slot is ever filled.
     */
    private ArrayList[] mTakedArrays = new ArrayList[3];

    /**
     * Refers to the filled slot and holds the positions marked taken; it may contain the same
     * position more than once.
     */
    private ArrayList<Integer> mTakedArray;

    /**
     * type must be 0, 1 or 2, because any other value makes mTakedArrays[type] throw before the
     * switch runs.
     */
    public AccidentTypeAdapter(int type, AdapterView.OnItemClickListener listener) {
        mListener = listener;

        if (mTakedArrays[type] == null)
            mTakedArrays[type] = new ArrayList();

        mTakedArray = mTakedArrays[type];

        switch (type) {
            case TYPE_DOUBLING:
                mPreString = "bx1";
                mContent = MainApplication.mContext.getResources().getStringArray(R.array.accident_doubling);
                break;
            case TYPE_TAILGATING:
                mPreString = "zw1";
                mContent = MainApplication.mContext.getResources().getStringArray(R.array.accident_tailgating);
                break;
            case TYPE_OTHER:
                mPreString = "qt1";
                mContent = MainApplication.mContext.getResources().getStringArray(R.array.accident_other);
                break;
        }

    }

    /**
     * Adds the current selection without checking for it first, then rebinds so that row shows the
     * check image.
     */
    public void addTaked(){
        mTakedArray.add(mSelectedPosition);

        notifyDataSetChanged();
    }

    /**
     * For the entry "A:B" this returns "B", and for an entry with no colon it returns an empty
     * string.
     */
    public String getCurrentDetail(){
        String content = mContent[mSelectedPosition];
        if (content.contains(":")){
            content = content.substring(content.indexOf(":") +1, content.length());
        }else {
            content = "";
        }
        return content;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.accident_item, parent, false);
        AccidentViewHolder viewHolder = new AccidentViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Logger.i("position::"+ position);

        AccidentViewHolder tempHolder = (AccidentViewHolder) holder;
        // The check image is set as the image, while the category drawable goes on the background
        // further down, so both layers show at once.
        if (mTakedArray.contains(position)){
            tempHolder.mImg.setImageResource(R.drawable.btn_choosed);
        }else {
            tempHolder.mImg.setImageResource(R.color.transparent);
        }

        if (position == mSelectedPosition)
            tempHolder.mBackground.setBackgroundColor(MainApplication.mContext.getResources().getColor(R.color.splash_checked_color));
        else
            tempHolder.mBackground.setBackgroundColor(MainApplication.mContext.getResources().getColor(R.color.white));

        // The label is the text before the first colon, or the whole entry when it has none.
        String content = mContent[position];
        if (content.contains(":")){
            content = content.substring(0, content.indexOf(":"));
        }

        tempHolder.mTxt.setText(content);

        String name;
        // Positions are 1-based and padded to two digits, so TYPE_TAILGATING row 0 looks up
        // "zw101" and row 11 looks up "zw112".
        int tartgetPosition = position + 1;
        if (tartgetPosition < 10)
            name = mPreString+"0"+tartgetPosition;
        else
            name = mPreString+tartgetPosition;

        int id = res.getIdentifier(name, "drawable", MainApplication.mContext.getPackageName());
        tempHolder.mImg.setBackgroundResource(id);
    }

    @Override
    public int getItemCount() {
        return mContent.length;
    }

    class AccidentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView mImg;
        TextView mTxt;
        View mBackground;

        public AccidentViewHolder(View itemView) {
            super(itemView);
            mBackground = itemView.findViewById(R.id.accident_img_background);
            mImg = (ImageView) itemView.findViewById(R.id.accident_img);
            mTxt = (TextView) itemView.findViewById(R.id.accident_content);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The selection is stored before notifyDataSetChanged, so the rebind moves the
            // highlight. The listener gets a null parent and the view's id as its id argument.
            mSelectedPosition = getPosition();
            notifyDataSetChanged();
            if (mListener!=null)
                mListener.onItemClick(null, v, getPosition(), v.getId());
        }
    }
}

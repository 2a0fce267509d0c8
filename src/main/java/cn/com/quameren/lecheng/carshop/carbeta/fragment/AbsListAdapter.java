/*
 * Base list adapter that handles row recycling, leaving subclasses to supply a layout per view
 * type, a holder factory and item lookup. getView inflates a row once and keeps its holder as the
 * view's tag. On reuse it reads the holder back, then has it render the current item.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class AbsListAdapter<T> extends BaseAdapter {

    private LayoutInflater layoutInflater;

    public AbsListAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public abstract T getItem(int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);

        AbsViewHolder<T> viewHolder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(getHolderLayoutId(type), parent, false);
            viewHolder = createViewHolder(convertView, type);
            convertView.setTag(viewHolder);
        } else {
            // Every recycled row must carry a holder tag set by this adapter, or the cast fails.
            viewHolder = (AbsViewHolder<T>) convertView.getTag();
            // a recycled view of another type needs a new holder
            if (type != viewHolder.type) {
                viewHolder = createViewHolder(convertView, type);
                convertView.setTag(viewHolder);
            }
        }

        T t = getItem(position);
        viewHolder.refreshContent(t);

        return convertView;
    }

    abstract int getHolderLayoutId(int type);

    abstract AbsViewHolder<T> createViewHolder(View view, int type);

    static abstract class AbsViewHolder<T> {

        /**
         * Checked in getView to tell whether a recycled row's holder matches the requested view
         * type.
         */
        private int type = 0;

        public AbsViewHolder(View itemView, int type) {
            this.type = type;
        }

        public abstract void refreshContent(T t);
    }

}

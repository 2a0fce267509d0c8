/*
 * Base list adapter that creates each row view once, stores a holder as its tag and rebinds that
 * holder on reuse. Subclasses supply the layout, the holder and the items.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/*
 * Note: Generic can not instance, here only for view result data type
 */
public abstract class ViewHolderAdapter<T> extends BaseAdapter {

    private LayoutInflater inflater;

    public ViewHolderAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder<T> holder;
        View resultView = null;
        int viewType = getItemViewType(position);

        if (convertView == null) {
            // Inflates against parent to get layout params but does not attach, since the list
            // adds the view itself.
            resultView = inflater.inflate(getLayoutRes(viewType), parent, false);
            holder = createViewHolder(resultView, viewType);
            resultView.setTag(holder);
        } else {
            holder = (ViewHolder<T>) convertView.getTag();

            // if difference then recreate it
            if (viewType != holder.viewType) {
                // The reused view keeps its layout; only the holder is rebuilt for the new type.
                holder = createViewHolder(convertView, viewType);
                convertView.setTag(holder);
            }
            resultView = convertView;
        }
        // Both paths bind here, so a reused row always shows the item at position.
        holder.bindItem(getItem(position));
        return resultView;
    }

    @Override
    public abstract T getItem(int position);

    protected abstract int getLayoutRes(int viewType);

    protected abstract ViewHolder<T> createViewHolder(View view, int viewType);

}

/*
 * Base for row holders; it keeps only the view type, which ViewHolderAdapter compares when a view
 * is reused.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.view.View;

public abstract class ViewHolder<T> {

    int viewType = 0;

    public ViewHolder(View view, int viewType) {
        this.viewType = viewType;
    }

    public abstract void bindItem(T item);
}

/*
 * Pager adapter that shows the activity's three prebuilt list views as pages. It does not create
 * views: it takes them from the activity's listViews array by position and puts them back, and
 * each list view also serves as its page key.
 */
package cn.com.quameren.lecheng.carshop.message.center;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quameren.lecheng.carshop.message.scrolllistview.XListView;
import cn.com.quameren.util.LogUtil;

class MessagePagerAdapter extends PagerAdapter {
    final MessageCenterActivity activity;

    MessagePagerAdapter(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Fixed at three, so listViews must hold at least three entries.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        LogUtil.i(activity.simpleName, "destroyItem"
                + position);
        // Only the view is detached; it stays in the array so the same list view is reused when
        // the page is instantiated again.
        if (container != null) {
            XListView l = activity.listViews[position];
            if (l != null) {
                container.removeView(l);
            }
        }
    }

    // Makes the pager rebuild its pages on every data set change
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LogUtil.i(activity.simpleName, "instantiateItem"
                + position);
        XListView l = activity.listViews[position];
        container.addView(l);
        // Returning the view itself is what makes the identity check in isViewFromObject match it.
        return l;
    }
}

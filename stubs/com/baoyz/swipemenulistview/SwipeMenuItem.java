// Stand-in for com.baoyz.swipemenulistview.SwipeMenuItem (SwipeMenuListView library): one button of a row's menu.
package com.baoyz.swipemenulistview;

import android.content.Context;

public class SwipeMenuItem {

    /** Resource ids (0 = none) and width in pixels, read when the menu is shown. */
    int mIcon;
    int mBackground;
    int mWidth;

    public SwipeMenuItem(Context context) {
    }

    public void setIcon(int resId) {
        mIcon = resId;
    }

    public void setBackground(int resId) {
        mBackground = resId;
    }

    public void setWidth(int width) {
        mWidth = width;
    }
}

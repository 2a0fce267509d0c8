package cn.com.quameren.lecheng.carshop.weekport;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that is as tall as all its rows, so it can sit inside a scrolling page.
 */
public class ErrorListView extends ListView {

    public ErrorListView(Context context) {
        super(context);
    }

    public ErrorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge bound lets ListView measure every row. The shift keeps the value
        // inside MeasureSpec's size bits, which share the int with the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

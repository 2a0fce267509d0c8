package cn.com.quameren.lecheng.carshop.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid of the tool box menu. It measures itself at full content height so all cells show inside a
 * scrolling parent.
 */
public class BoxGridView extends GridView {

	public BoxGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measure with an unbounded height so that all cells are laid out.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		// The size is shifted right by two because a MeasureSpec keeps its mode in the top two
		// bits; AT_MOST lets the grid take its full content height.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}

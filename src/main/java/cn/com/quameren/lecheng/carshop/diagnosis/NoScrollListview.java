package cn.com.quameren.lecheng.carshop.diagnosis;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that measures itself at full content height, for use inside a scrolling parent; the
 * down flag is only stored and read here.
 */
public class NoScrollListview extends ListView {
	private boolean down = true;

	public NoScrollListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returns the down flag.
	 */
	public boolean getDown() {
		return down;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Measure with an unbounded height so that all items are laid out.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	/**
	 * Sets the down flag.
	 * 
	 * @param down
	 */
	public void setDown(boolean down) {
		this.down = down;
	}
}

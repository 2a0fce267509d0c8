/*
 * Draws a bar one tab wide whose left edge sits at (currentNum + offset) tab widths, filled with a
 * horizontal gradient from startColor to endColor. setCurrentNum parks the bar on a tab, and
 * setScrollPosition lets it follow a pager in the middle of a swipe. Every setter redraws the
 * view.
 */
package cn.com.quameren.lecheng.carshop.message.center;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Underline under the message center tabs: one bar a tab wide that follows the pager as it
 * scrolls, painted as a gradient between two colours.
 */
public class ScllorTabView extends View {

	/**
	 * Starts at 1, so the bar spans the full width until setTabNum is called.
	 */
	private int tabNum = 1;
	private int currentNum = 0;
	private float offset = 0;
	/**
	 * Both default to 0, which is fully transparent, so the bar shows nothing until setColors is
	 * called.
	 */
	private int startColor, endColor;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ScllorTabView(Context context) {
		super(context);
	}

	public ScllorTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColors(int startColor, int endColor) {
		this.startColor = startColor;
		this.endColor = endColor;
		invalidate();
	}

	public void setTabNum(int tabNum) {
		this.tabNum = tabNum;
		invalidate();
	}

	// 停在某个tab上
	public void setCurrentNum(int currentNum) {
		this.currentNum = currentNum;
		this.offset = 0;
		invalidate();
	}

	// 随ViewPager滑动：position页向右偏移positionOffset(0~1)
	public void setScrollPosition(int position, float positionOffset) {
		this.currentNum = position;
		this.offset = positionOffset;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Without an exact height the bar is 3dp high.
		int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
				? MeasureSpec.getSize(heightMeasureSpec)
				: (int) (3 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float tabWidth = (float) getWidth() / tabNum;
		// With 4 tabs on a 400px view, position 1 and offset 0.5 put the bar from 150 to 250.
		float left = (currentNum + offset) * tabWidth;
		// A new shader is created on each draw so the gradient follows the bar's current position,
		// not the view's edges.
		paint.setShader(new LinearGradient(left, 0, left + tabWidth, 0, startColor, endColor,
				Shader.TileMode.CLAMP));
		canvas.drawRect(left, 0, left + tabWidth, getHeight(), paint);
	}
}

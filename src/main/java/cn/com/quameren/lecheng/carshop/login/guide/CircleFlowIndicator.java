/*
 * Draws one outlined dot per adapter item of a ViewFlow, plus a filled dot that slides between
 * them as the flow scrolls. ViewFlow hands itself over through setViewFlow and then reports each
 * scroll through onScrolled. This view keeps the last horizontal scroll and the flow's width, and
 * onDraw turns them into the filled dot's position.
 */
package cn.com.quameren.lecheng.carshop.login.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewFlow的圆点指示器：每页一个空心圆，当前位置画实心圆
 */
public class CircleFlowIndicator extends View implements FlowIndicator {

	private float radius;
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewFlow viewFlow;
	private int currentScroll = 0;
	private int flowWidth = 0;

	public CircleFlowIndicator(Context context) {
		super(context);
		init();
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// The dot radius is 4dp. At density 2 that is 8px, and onDraw spaces the dots four radii
		// apart, 32px.
		radius = 4 * getResources().getDisplayMetrics().density;
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(0xFFFFFFFF);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(0xFFFFFFFF);
	}

	public void setFillColor(int color) {
		fillPaint.setColor(color);
		invalidate();
	}

	public void setStrokeColor(int color) {
		strokePaint.setColor(color);
		invalidate();
	}

	@Override
	public void setViewFlow(ViewFlow view) {
		viewFlow = view;
		// The width can still be 0 if the flow has not been laid out yet, so onScrolled reads it
		// again on every scroll.
		flowWidth = viewFlow.getWidth();
		invalidate();
	}

	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		currentScroll = h;
		flowWidth = viewFlow.getWidth();
		invalidate();
	}

	@Override
	public void onSwitched(View view, int position) {
		invalidate();
	}

	private int getCount() {
		if (viewFlow == null || viewFlow.getAdapter() == null) {
			return 0;
		}
		return viewFlow.getAdapter().getCount();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		float gap = radius * 4;
		// Centres the row of dots. With view width 300, gap 32 and 3 dots, the first dot is at
		// (300 - 64) / 2 = 118.
		float left = (getWidth() - gap * (count - 1)) / 2;
		float cy = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + gap * i, cy, radius, strokePaint);
		}
		// One page of scroll moves the filled dot by one gap. Scroll 600 on a 300-wide flow gives
		// 64, which is the third dot. A width of zero leaves the dot on the first position.
		float offset = flowWidth == 0 ? 0 : currentScroll * gap / flowWidth;
		if (count > 0) {
			canvas.drawCircle(left + offset, cy, radius, fillPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Without an exact height, the view is one dot high plus its padding plus one pixel.
		int height = (int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 1);
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		}
		setMeasuredDimension(width, height);
	}
}

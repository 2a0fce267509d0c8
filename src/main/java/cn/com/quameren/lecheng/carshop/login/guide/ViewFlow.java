/*
 * A horizontal pager that builds one child per adapter item, lays the children side by side one
 * width apart, and shows a page by setting the horizontal scroll. While the finger moves, the
 * pages follow it. On release, a fling or the nearest page decides the target, and a Scroller
 * animates the move through computeScroll. currentChildIndex is the page in view and selectedIndex
 * is the page to show after a rebuild; every switch updates both. Scroll changes and page switches
 * go to an optional FlowIndicator.
 */
package cn.com.quameren.lecheng.carshop.login.guide;

import android.content.Context;
import android.content.res.Configuration;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

/**
 * 横向滑动翻页的控件，每页一个adapter的View，整页切换
 */
public class ViewFlow extends AdapterView<Adapter> {

	/**
	 * Fling speed in pixels per second (it matches the 1000 ms unit passed to
	 * computeCurrentVelocity). Above it, a release turns exactly one page instead of snapping to
	 * the nearest one.
	 */
	private static final int SNAP_VELOCITY = 1000;

	Adapter adapter;
	/** 当前显示的子View */
	int currentChildIndex;
	/** 布局完成后要显示的位置 */
	int selectedIndex;
	/**
	 * Registered in refreshViews and onConfigurationChanged so that it runs after the next layout
	 * pass.
	 */
	ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewFlowLayoutListener(this);

	private DataSetObserver dataSetObserver;
	private FlowIndicator indicator;
	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private int touchSlop;
	private int maximumVelocity;
	private float lastMotionX;
	private boolean dragging;

	/**
	 * 切换到新的一页时回调
	 */
	public interface ViewSwitchListener {
		void onSwitched(View view, int position);
	}

	public ViewFlow(Context context) {
		super(context);
		init();
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		scroller = new Scroller(getContext());
		ViewConfiguration configuration = ViewConfiguration.get(getContext());
		touchSlop = configuration.getScaledTouchSlop();
		maximumVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		setAdapter(adapter, 0);
	}

	public void setAdapter(Adapter adapter, int initialPosition) {
		// Removes the observer from the old adapter before replacing it, so the old adapter no
		// longer notifies this flow.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
		}
		this.adapter = adapter;
		if (this.adapter != null) {
			dataSetObserver = new ViewFlowDataObserver(this);
			this.adapter.registerDataSetObserver(dataSetObserver);
		}
		selectedIndex = initialPosition;
		refreshViews();
	}

	public void setFlowIndicator(FlowIndicator flowIndicator) {
		indicator = flowIndicator;
		indicator.setViewFlow(this);
	}

	@Override
	public View getSelectedView() {
		return getChildAt(currentChildIndex);
	}

	@Override
	public void setSelection(int position) {
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		// Clamps the position into range: 7 with 3 items becomes 2, and -1 becomes 0.
		position = Math.max(0, Math.min(position, adapter.getCount() - 1));
		// Stops any running snap so computeScroll cannot move the view away from the new page.
		scroller.forceFinished(true);
		currentChildIndex = position;
		selectedIndex = position;
		scrollTo(position * getWidth(), 0);
		notifySwitched();
	}

	/**
	 * 按adapter重建所有页面，布局完成后显示selectedIndex
	 */
	void refreshViews() {
		removeAllViewsInLayout();
		if (adapter != null) {
			for (int i = 0; i < adapter.getCount(); i++) {
				// Every child is created with a null convertView, so no views are reused between
				// refreshes.
				View child = adapter.getView(i, null, this);
				ViewGroup.LayoutParams params = child.getLayoutParams();
				// Children that have no layout params fill the flow in both directions.
				if (params == null) {
					params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT);
				}
				addViewInLayout(child, -1, params, true);
			}
		}
		getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		requestLayout();
		invalidate();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Keeps the page that is in view, because the width and the scroll offsets change after
		// the configuration change.
		selectedIndex = currentChildIndex;
		getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		// Children get exactly the flow's width and at most its height, or an unbounded height
		// when the parent gives none.
		int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
				? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
				: MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
		int maxChildHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(childWidthSpec, childHeightSpec);
			maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
		}
		// Unless the height is fixed, the flow is as tall as its tallest page.
		if (heightMode != MeasureSpec.EXACTLY) {
			height = maxChildHeight;
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Page i starts at i child widths, and each child is exactly as wide as the flow from
			// onMeasure.
			child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
			left += child.getMeasuredWidth();
		}
		// While a snap runs, the Scroller owns the scroll position, so the view is reset to the
		// current page only when no snap is running.
		if (scroller.isFinished()) {
			scrollTo(currentChildIndex * getWidth(), 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastMotionX = ev.getX();
				// A touch that lands during a snap takes the gesture at once, so the user can
				// catch a moving page.
				dragging = !scroller.isFinished();
				break;
			case MotionEvent.ACTION_MOVE:
				// A horizontal move beyond the touch slop takes the gesture from the children;
				// smaller moves stay with them.
				if (Math.abs(ev.getX() - lastMotionX) > touchSlop) {
					dragging = true;
				}
				break;
			default:
				break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With no pages there is nothing to drag, and returning false leaves the event unhandled.
		if (getChildCount() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (!scroller.isFinished()) {
					scroller.abortAnimation();
				}
				lastMotionX = ev.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				// When the finger moves left, deltaX is positive and the scroll moves towards
				// later pages.
				int deltaX = (int) (lastMotionX - ev.getX());
				lastMotionX = ev.getX();
				int maxScroll = (getChildCount() - 1) * getWidth();
				// Keeps the drag between the first and the last page. With 3 pages 300 wide, the
				// scroll stays within 0..600.
				int target = Math.max(0, Math.min(getScrollX() + deltaX, maxScroll));
				scrollTo(target, 0);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
				int velocityX = (int) velocityTracker.getXVelocity();
				// A positive velocity is a swipe to the right, so the flow goes back one page. A
				// fling past the first or last page falls through to the nearest-page snap.
				if (velocityX > SNAP_VELOCITY && currentChildIndex > 0) {
					snapToScreen(currentChildIndex - 1);
				} else if (velocityX < -SNAP_VELOCITY && currentChildIndex < getChildCount() - 1) {
					snapToScreen(currentChildIndex + 1);
				} else {
					snapToDestination();
				}
				// The tracker is released on each up or cancel and obtained again on the next
				// event.
				velocityTracker.recycle();
				velocityTracker = null;
				dragging = false;
				break;
			default:
				break;
		}
		return true;
	}

	private void snapToDestination() {
		int width = getWidth();
		if (width == 0) {
			return;
		}
		// Rounds to the nearest page: scroll 460 at width 300 gives (460 + 150) / 300 = 2.
		snapToScreen((getScrollX() + width / 2) / width);
	}

	private void snapToScreen(int whichScreen) {
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		int delta = whichScreen * getWidth() - getScrollX();
		// The duration is twice the distance in milliseconds, so a 300px move takes 600ms.
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
		// The index changes when the animation starts, so the indicator hears of the switch before
		// the page has finished moving.
		boolean switched = whichScreen != currentChildIndex;
		currentChildIndex = whichScreen;
		selectedIndex = whichScreen;
		if (switched) {
			notifySwitched();
		}
		invalidate();
	}

	@Override
	public void computeScroll() {
		// Each frame advances the snap and asks for another redraw until the Scroller reports that
		// it is done.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	protected void onScrollChanged(int h, int v, int oldh, int oldv) {
		super.onScrollChanged(h, v, oldh, oldv);
		if (indicator != null) {
			indicator.onScrolled(h, v, oldh, oldv);
		}
	}

	private void notifySwitched() {
		if (indicator != null) {
			indicator.onSwitched(getChildAt(currentChildIndex), currentChildIndex);
		}
	}
}

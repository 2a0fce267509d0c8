/*
 * Tracks raw vertical finger movement. When the first row shows, it grows the header's visible
 * height; when the last row shows, it grows the footer's bottom margin, each by the move divided
 * by 1.8. A release past the threshold (contentHeight for the header, 50px for the footer) starts
 * a refresh or a load-more and tells the XListViewListener. A Scroller driven from computeScroll
 * then eases the header or footer back. The view installs itself as the list's scroll listener to
 * record the row count, and relays scroll events to any listener set through setOnScrollListener.
 */
package cn.com.quameren.lecheng.carshop.message.scrolllistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import cn.com.quameren.lecheng.R;

/**
 * ListView with a pull-down header that refreshes and a footer that loads more, either by a pull
 * up past the last row or by a tap on the footer. The header is row 0, so adapter positions are
 * shifted by one.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	// 头部/底部回弹
	private static final int SCROLLBACK_HEADER = 0;
	private static final int SCROLLBACK_FOOTER = 1;
	private static final int SCROLL_DURATION = 400;
	// 上拉超过50px时松手加载更多
	private static final int PULL_LOAD_MORE_DELTA = 50;
	// 手指移动距离与头部/底部变化的比例
	private static final float OFFSET_RADIO = 1.8f;

	/**
	 * -1 means no gesture is in progress; onTouchEvent takes the first raw y it sees and goes back
	 * to -1 on release or cancel.
	 */
	private float lastY = -1;
	private Scroller scroller;
	/**
	 * Records whether the running Scroller animation belongs to the header or the footer.
	 */
	private int scrollBack;
	private OnScrollListener scrollListener;
	private XListViewListener listViewListener;

	private XListViewHeader header;
	/**
	 * The header part whose height is the pull needed to refresh; measured by
	 * HeightLayoutListener.
	 */
	View contentView;
	/**
	 * The pull distance in pixels that starts a refresh. It is 0 until assigned, and while it is 0
	 * any pull counts.
	 */
	int contentHeight;
	private boolean enablePullRefresh = true;
	private boolean pullRefreshing = false;
	private String refreshTime;

	private XListViewFooter footer;
	private boolean enablePullLoad;
	private boolean pullLoading;
	private boolean footerAdded = false;

	private int totalItemCount;

	public XListView(Context context) {
		super(context);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		scroller = new Scroller(context);
		// Registers with super directly, because the overridden setOnScrollListener only stores
		// the outer listener.
		super.setOnScrollListener(this);

		header = new XListViewHeader(context);
		contentView = header.findViewById(R.id.xlistview_header_hint_textview);
		addHeaderView(header);

		footer = new XListViewFooter(context);
		footer.hide();

		getViewTreeObserver().addOnGlobalLayoutListener(new HeightLayoutListener(this));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部只添加一次，且在setAdapter之前
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}

	/**
	 * 是否允许下拉刷新
	 */
	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
	}

	/**
	 * enable: 是否允许加载更多；showFooter: 是否显示底部。不允许但显示时，底部保留setFooterTextOnNoMore设的文字。
	 */
	public void setPullLoadEnable(boolean enable, boolean showFooter) {
		enablePullLoad = enable;
		if (!showFooter) {
			footer.hide();
			footer.setOnClickListener(null);
		} else {
			footer.show();
			if (enable) {
				// Re-enabling clears any load in progress and puts the footer back in state 0.
				pullLoading = false;
				footer.setState(0);
				footer.setOnClickListener(new LoadMoreClickListener(this));
			} else {
				footer.setOnClickListener(null);
			}
		}
	}

	public void setFooterNormalText(String text) {
		footer.setFooterNormalText(text);
	}

	public void setFooterTextOnNoMore(String text) {
		footer.setFooterTextOnNoMore(text);
	}

	/**
	 * 停止刷新，头部收回
	 */
	public void stopRefresh() {
		if (pullRefreshing) {
			pullRefreshing = false;
			// Puts the header back in state 0; resetHeaderHeight then shrinks it.
			header.setState(0);
			resetHeaderHeight();
		}
	}

	/**
	 * 停止加载更多，底部恢复普通状态
	 */
	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			footer.setState(0);
		}
	}

	/**
	 * 最后刷新时间；这里的头部布局没有显示时间的位置，只记下来
	 */
	public void setRefreshTime(String time) {
		refreshTime = time;
	}

	public void setXListViewListener(XListViewListener l) {
		listViewListener = l;
	}

	/**
	 * 开始加载更多：底部显示进度并通知监听者
	 */
	void startLoadMore() {
		pullLoading = true;
		// The footer shows state 2 while the load runs, until stopLoadMore sets it back to 0.
		footer.setState(2);
		if (listViewListener != null) {
			listViewListener.onLoadMore();
		}
	}

	private void invokeOnScrolling() {
		if (scrollListener instanceof XScrollListener) {
			((XScrollListener) scrollListener).onXScrolling(this);
		}
	}

	private void updateHeaderHeight(float delta) {
		// delta is the finger move already divided by 1.8, so a 90px raw pull adds 50px of header.
		header.setVisiableHeight((int) delta + header.getVisiableHeight());
		if (enablePullRefresh && !pullRefreshing) {
			// 超过内容高度时提示松开刷新
			header.setState(header.getVisiableHeight() > contentHeight ? 1 : 0);
		}
		// Keeps the list pinned at the top row while the header grows.
		setSelection(0);
	}

	private void resetHeaderHeight() {
		int height = header.getVisiableHeight();
		if (height == 0) {
			return;
		}
		// 刷新中且未完全拉出时不回弹
		if (pullRefreshing && height <= contentHeight) {
			return;
		}
		int finalHeight = 0;
		// While a refresh runs, a header pulled past contentHeight springs back to exactly
		// contentHeight and stays open. In every other case it closes to 0.
		if (pullRefreshing && height > contentHeight) {
			finalHeight = contentHeight;
		}
		scrollBack = SCROLLBACK_HEADER;
		// The Scroller's y carries the height. Going from 180 to 80 gives start 180 and delta
		// -100, applied in computeScroll.
		scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	private void updateFooterHeight(float delta) {
		// The bottom margin is the footer's pull height. A 90px raw pull upward adds 50.
		int height = footer.getBottomMargin() + (int) delta;
		if (enablePullLoad && !pullLoading) {
			// Above 50px the footer shows state 1, the state in which a release starts loading.
			footer.setState(height > PULL_LOAD_MORE_DELTA ? 1 : 0);
		}
		footer.setBottomMargin(height);
	}

	private void resetFooterHeight() {
		int bottomMargin = footer.getBottomMargin();
		if (bottomMargin > 0) {
			scrollBack = SCROLLBACK_FOOTER;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A positive deltaY means the finger moved down.
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Once the header is open, upward moves shrink it instead of scrolling the list.
			if (enablePullRefresh && getFirstVisiblePosition() == 0
					&& (header.getVisiableHeight() > 0 || deltaY > 0)) {
				// 第一行可见时下拉，拉出头部
				updateHeaderHeight(deltaY / OFFSET_RADIO);
				invokeOnScrolling();
			} else if (enablePullLoad && getLastVisiblePosition() == totalItemCount - 1
					&& (footer.getBottomMargin() > 0 || deltaY < 0)) {
				// 最后一行可见时上拉，拉高底部
				updateFooterHeight(-deltaY / OFFSET_RADIO);
			}
			break;
		default:
			// Any action other than down or move, mainly up and cancel, ends the gesture.
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				// A release with the header past contentHeight starts a refresh only if none is
				// running. The listener learns of it through onSuccess.
				if (enablePullRefresh && !pullRefreshing && header.getVisiableHeight() > contentHeight) {
					pullRefreshing = true;
					header.setState(2);
					if (listViewListener != null) {
						listViewListener.onSuccess();
					}
				}
				resetHeaderHeight();
			} else if (getLastVisiblePosition() == totalItemCount - 1) {
				// Load-more starts only if the footer was pulled past 50px and no load is running.
				// The footer springs back to margin 0 in either case.
				if (enablePullLoad && !pullLoading && footer.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
					startLoadMore();
				}
				resetFooterHeight();
			}
			break;
		}
		// Always passes the event on, so the list still scrolls and handles clicks as usual.
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// Header and footer share one Scroller, so a new startScroll replaces any running
			// animation and scrollBack names its target.
			if (scrollBack == SCROLLBACK_HEADER) {
				header.setVisiableHeight(scroller.getCurrY());
			} else {
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			invokeOnScrolling();
		}
		super.computeScroll();
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Stores the listener instead of installing it, so this view stays the real scroll
		// listener and relays the events.
		scrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 记录总行数(含头部和底部)，用来判断是否滑到最后一行
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}

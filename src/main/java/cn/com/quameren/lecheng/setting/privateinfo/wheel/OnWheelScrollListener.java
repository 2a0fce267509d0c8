package cn.com.quameren.lecheng.setting.privateinfo.wheel;

/**
 * The wheel scrolling listener interface
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when wheel scrolling started.
	 * @param wheel the wheel view
	 */
    void onScrollingStarted(WheelView wheel);
    
    /**
	 * Callback method to be invoked when wheel scrolling ended.
	 * @param wheel the wheel view
	 */
    void onScrollingFinished(WheelView wheel);
}

package cn.com.quameren.lecheng.setting.privateinfo.wheel;

/**
 * Implemented by whoever wants to react when the wheel's current item index moves from one value
 * to another.
 */
public interface OnWheelChangedListener {

    /**
     * Callback method to be invoked when current item changed
     *
     * @param wheel    the wheel view whose state has changed
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}

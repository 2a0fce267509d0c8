package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view;

/**
 * There are two shapes available for WaveView.
 */
public enum WaveShape {
    /**
     * WaveView.onDraw draws exactly these two shapes.
     */
    CIRCLE,
    SQUARE,
}

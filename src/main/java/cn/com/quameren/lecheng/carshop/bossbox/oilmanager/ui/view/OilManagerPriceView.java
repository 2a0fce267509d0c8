package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view;

import cn.com.quameren.lecheng.carshop.util.base.BaseView;

/**
 * Description: 油价行情
 */
public interface OilManagerPriceView extends BaseView {
    /**
     * Called to have the price screen reload its content.
     */
    public void refresh();
}

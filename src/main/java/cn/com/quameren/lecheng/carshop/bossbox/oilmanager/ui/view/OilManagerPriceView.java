package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view;

import cn.com.quameren.lecheng.carshop.util.base.BaseView;

/**
 * Description: 油价行情
 */
public interface OilManagerPriceView extends BaseView {
    /**
     * Called once the server has saved the new price.
     */
    public void showSubmitSuccess();
}

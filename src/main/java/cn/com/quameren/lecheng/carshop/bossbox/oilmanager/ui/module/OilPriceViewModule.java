/*
 * Keeps one OilManagerPriceView from construction and returns it unchanged through getView.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.module;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerPriceView;

public class OilPriceViewModule {

    private final OilManagerPriceView view;

    public OilPriceViewModule(OilManagerPriceView view) {
        this.view = view;
    }

    /**
     * Package-private: only classes in this package, like the factory, can call it.
     */
    OilManagerPriceView getView() {
        return view;
    }
}

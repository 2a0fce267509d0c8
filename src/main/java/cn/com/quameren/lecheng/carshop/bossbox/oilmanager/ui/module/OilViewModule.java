/*
 * Keeps one OilDetailView from construction and returns it unchanged through getView.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.module;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilDetailView;

public class OilViewModule {

    private final OilDetailView view;

    public OilViewModule(OilDetailView view) {
        this.view = view;
    }

    /**
     * Package-private: only classes in this package can call it.
     */
    OilDetailView getView() {
        return view;
    }
}

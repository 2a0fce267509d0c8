/*
 * Keeps one OilManagerListView from construction and returns it unchanged through getView.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.module;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerListView;

public class OilListViewModule {

    private final OilManagerListView view;

    public OilListViewModule(OilManagerListView view) {
        this.view = view;
    }

    /**
     * Package-private: only classes in this package, like the factory, can call it.
     */
    OilManagerListView getView() {
        return view;
    }
}

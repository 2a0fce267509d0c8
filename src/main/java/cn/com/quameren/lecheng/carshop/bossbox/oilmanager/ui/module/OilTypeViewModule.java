/*
 * Keeps one OilManagerTypeView from construction and returns it unchanged through getView.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.module;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerTypeView;

public class OilTypeViewModule {

    private final OilManagerTypeView view;

    public OilTypeViewModule(OilManagerTypeView view) {
        this.view = view;
    }

    /**
     * Package-private: only classes in this package, like the factory, can call it.
     */
    OilManagerTypeView getView() {
        return view;
    }
}

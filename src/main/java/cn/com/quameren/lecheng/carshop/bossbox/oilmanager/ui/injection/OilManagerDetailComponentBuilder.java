/*
 * Collects the view module and the app component for the detail component. Each setter rejects
 * null and returns the builder for chaining, and build() checks both values. The setters can be
 * called in any order, and a repeat call overwrites the earlier value. The module field is
 * package-visible because the component reads it during initialize.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.injection;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.module.OilViewModule;
import cn.com.quameren.lecheng.di.AppComponent;

public final class OilManagerDetailComponentBuilder {

    OilViewModule oilManagerDetailModule;

    private AppComponent appComponent;

    OilManagerDetailComponentBuilder() {}

        public OilManagerDetailComponentBuilder initialize(
            AppComponent appComponent) {
        if (appComponent == null) {
            throw new NullPointerException("appComponent");
        }
        this.appComponent = appComponent;
        return this;
    }

    public OilManagerDetailComponentBuilder oilViewModule(OilViewModule oilManagerDetailModule) {
        if (oilManagerDetailModule == null) {
            throw new NullPointerException("oilManagerDetailModule");
        }
        this.oilManagerDetailModule = oilManagerDetailModule;
        return this;
    }

    /**
     * The module is checked first, so with neither value set the message names
     * oilManagerDetailModule.
     */
    public OilManagerDetailComponent build() {
        if (oilManagerDetailModule == null) {
            throw new IllegalStateException("oilManagerDetailModule must be set");
        }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
        return new DaggerOilManagerDetailComponent(this);
    }
}

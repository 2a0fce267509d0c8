/*
 * Collects the type view module and the app component for the type component. Each setter rejects
 * null and returns this, so calls chain in any order. The module is package-visible because the
 * component's initialize reads it, while the app component is only checked.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.injection;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.module.OilTypeViewModule;
import cn.com.quameren.lecheng.di.AppComponent;

public final class OilManagerTypeComponentBuilder {

    OilTypeViewModule typeModule;

    private AppComponent appComponent;

    OilManagerTypeComponentBuilder() {}

        public OilManagerTypeComponentBuilder initialize(
            AppComponent appComponent) {
        if (appComponent == null) {
            throw new NullPointerException("appComponent");
        }
        this.appComponent = appComponent;
        return this;
    }

    public OilManagerTypeComponentBuilder oilTypeViewModule(OilTypeViewModule oilManagerTypeModule) {
        if (oilManagerTypeModule == null) {
            throw new NullPointerException("oilManagerTypeModule");
        }
        this.typeModule = oilManagerTypeModule;
        return this;
    }

    /**
     * Both values must be set; with neither set, the exception names oilManagerTypeModule because
     * the module is checked first.
     */
    public OilManagerTypeComponent build() {
        if (typeModule == null) {
            throw new IllegalStateException("oilManagerTypeModule must be set");
        }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
        return new DaggerOilManagerTypeComponent(this);
    }
}

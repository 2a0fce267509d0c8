/*
 * Collects the price view module and the app component for the price component, rejecting null in
 * each setter and returning this for chaining. Calls may come in any order, and a second call
 * replaces the first value. Only the module field is package-visible, because the component reads
 * just that one.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.injection;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.module.OilPriceViewModule;
import cn.com.quameren.lecheng.di.AppComponent;

public final class OilManagerPriceComponentBuilder {

    OilPriceViewModule priceModule;

    private AppComponent appComponent;

    OilManagerPriceComponentBuilder() {}

        public OilManagerPriceComponentBuilder initialize(
            AppComponent appComponent) {
        if (appComponent == null) {
            throw new NullPointerException("appComponent");
        }
        this.appComponent = appComponent;
        return this;
    }

    public OilManagerPriceComponentBuilder oilPriceViewModule(OilPriceViewModule oilManagerPriceModule) {
        if (oilManagerPriceModule == null) {
            throw new NullPointerException("oilManagerPriceModule");
        }
        this.priceModule = oilManagerPriceModule;
        return this;
    }

    /**
     * A missing value gives IllegalStateException; the module is checked before the app component.
     */
    public OilManagerPriceComponent build() {
        if (priceModule == null) {
            throw new IllegalStateException("oilManagerPriceModule must be set");
        }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
        return new DaggerOilManagerPriceComponent(this);
    }
}

/*
 * Declares the single injection entry point for OilManagerPriceActivity's dependencies.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.injection;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.activity.OilManagerPriceActivity;

public interface OilManagerPriceComponent {
    void inject(OilManagerPriceActivity activity);
}

/*
 * Declares the single injection entry point for OilManagerDetailActivity's dependencies.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.injection;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.activity.OilManagerDetailActivity;

public interface OilManagerDetailComponent {
    void inject(OilManagerDetailActivity activity);
}

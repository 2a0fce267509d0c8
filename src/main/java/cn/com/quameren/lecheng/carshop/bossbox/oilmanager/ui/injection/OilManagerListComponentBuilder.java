/*
 * Collects the list view module and the app component for the list component; both fields are
 * package-visible because the component and its context provider read them. Each setter rejects
 * null with a NullPointerException and returns the builder for chaining, and build() requires both
 * values.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.injection;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.module.OilListViewModule;
import cn.com.quameren.lecheng.di.AppComponent;

public final class OilManagerListComponentBuilder {

  OilListViewModule listModule;

  AppComponent appComponent;

  OilManagerListComponentBuilder() {}

  public OilManagerListComponentBuilder initialize(
          AppComponent appComponent) {
    if (appComponent == null) {
      throw new NullPointerException("appComponent");
    }
    this.appComponent = appComponent;
    return this;
  }

  public OilManagerListComponentBuilder oilListViewModule(OilListViewModule listModule) {
    if (listModule == null) {
      throw new NullPointerException("oilManagerListModule");
    }
    this.listModule = listModule;
    return this;
  }

  /**
   * The module check comes first, so a builder with nothing set reports oilManagerListModule.
   */
  public OilManagerListComponent build() {
    if (listModule == null) {
      throw new IllegalStateException("oilManagerListModule must be set");
    }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
    return new DaggerOilManagerListComponent(this);
  }
}

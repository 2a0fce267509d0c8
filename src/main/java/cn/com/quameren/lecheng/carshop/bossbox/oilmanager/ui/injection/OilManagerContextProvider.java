/*
 * Supplies the app component's Context to the list component's adapter factory and fails fast with
 * a NullPointerException instead of returning null. The app component is read from the builder
 * once, at construction. The context is requested again on every get() call.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.injection;

import android.content.Context;

import cn.com.quameren.lecheng.di.AppComponent;
import dagger.internal.Factory;

class OilManagerContextProvider implements Factory {

    final DaggerOilManagerListComponent listComponent;
    final OilManagerListComponentBuilder builder;
    private final AppComponent appComponent;

    OilManagerContextProvider(DaggerOilManagerListComponent listComponent, OilManagerListComponentBuilder builder) {
        this.listComponent = listComponent;
        this.builder = builder;
        this.appComponent = builder.appComponent;
    }

    public Context getContext() {
        Context context = appComponent.getContext();
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return context;
    }

    @Override
    public Object get() {
        return getContext();
    }
}

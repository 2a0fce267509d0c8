/*
 * Dagger factory for OilManagerListAdapter. Each get call builds a new adapter from the provided
 * Context, then runs the members injector on it before returning it.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OilYearAdapterFactory implements Factory<OilManagerListAdapter> {
    private final MembersInjector<OilManagerListAdapter> adapterInjector;
    private final Provider<Context> contextProvider;

    public OilYearAdapterFactory(MembersInjector<OilManagerListAdapter> adapterInjector, Provider<Context> contextProvider) {
        // These assertions run only when the JVM has assertions enabled.
        assert adapterInjector != null;
        this.adapterInjector = adapterInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    /**
     * Static entry point that wraps the constructor.
     */
    public static Factory<OilManagerListAdapter> create(
            MembersInjector<OilManagerListAdapter> adapterInjector, Provider<Context> contextProvider) {
        return new OilYearAdapterFactory(adapterInjector, contextProvider);
    }

    @Override
    public OilManagerListAdapter get() {
        OilManagerListAdapter instance = new OilManagerListAdapter(contextProvider.get());
        // Injection happens after construction, so injected members are not yet set while the
        // constructor runs.
        adapterInjector.injectMembers(instance);
        return instance;
    }
}

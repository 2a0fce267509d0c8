/*
 * Dagger factory that builds a new OilManagerListAdapter from the current Context on each get()
 * call and then runs member injection on that instance. The constructor and create both keep the
 * two providers; the asserts reject null only when Java assertions are enabled.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new adapter from the provided Context on every call, then runs member injection on it.
 */
public final class OilManagerListAdapter_Factory implements Factory<OilManagerListAdapter> {
  private final MembersInjector<OilManagerListAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public OilManagerListAdapter_Factory(
      MembersInjector<OilManagerListAdapter> membersInjector,
      Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OilManagerListAdapter get() {
    OilManagerListAdapter instance = new OilManagerListAdapter(contextProvider.get());
    // Injection runs after the constructor, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OilManagerListAdapter> create(
      MembersInjector<OilManagerListAdapter> membersInjector,
      Provider<Context> contextProvider) {
    return new OilManagerListAdapter_Factory(membersInjector, contextProvider);
  }
}

/*
 * Implements AppComponent. builder() returns an AppComponentBuilder whose build checks the module
 * and calls this constructor. initialize wraps both factories in DoubleCheck, so each value is
 * computed on the first get and reused after that. getContext returns the cached context.
 */
package cn.com.quameren.lecheng.di;

import android.content.Context;

import cn.com.quameren.lecheng.MainApplication;

public final class DaggerAppComponent implements AppComponent {
  private javax.inject.Provider<Context> contextProvider;

  /**
   * Built alongside contextProvider, but AppComponent does not expose it through any method.
   */
  private javax.inject.Provider<MainApplication> applicationProvider;

  DaggerAppComponent(AppComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {
    // DoubleCheck defers the first provideContext call until getContext runs, then returns that
    // same context on every later call.
    this.contextProvider = dagger.internal.DoubleCheck.provider(ContextProvider.create(builder.appModule));
    this.applicationProvider = dagger.internal.DoubleCheck.provider(ApplicationProvider.create(builder.appModule));
  }

}

/*
 * A factory that returns AppModule.provideContext, wrapped in DoubleCheck by DaggerAppComponent so
 * the first non-null context is cached.
 */
package cn.com.quameren.lecheng.di;

import android.content.Context;

public final class ContextProvider implements dagger.internal.Factory<Context> {
  private final AppModule module;

  public ContextProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static dagger.internal.Factory<Context> create(AppModule module) {
    return new ContextProvider(module);
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public Context provideContext() {
    // Null means MainApplication.appContext was not yet set; that case throws instead of being
    // returned.
    Context provided = module.provideContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}

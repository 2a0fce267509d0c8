/*
 * A factory that returns the module's MainApplication. DaggerAppComponent wraps it in DoubleCheck,
 * so the value is looked up once and then cached.
 */
package cn.com.quameren.lecheng.di;

import cn.com.quameren.lecheng.MainApplication;

public final class ApplicationProvider implements dagger.internal.Factory<MainApplication> {
  private final AppModule module;

  public ApplicationProvider(AppModule module) {
    // The assert is checked only when assertions are enabled; otherwise a null module fails later
    // in provideApplication.
    assert module != null;
    this.module = module;
  }

  public static dagger.internal.Factory<MainApplication> create(AppModule module) {
    return new ApplicationProvider(module);
  }

  @Override
  public MainApplication get() {
    return provideApplication();
  }

  public MainApplication provideApplication() {
    MainApplication provided = module.getApplication();
    // A null application is turned into a NullPointerException here instead of being returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}

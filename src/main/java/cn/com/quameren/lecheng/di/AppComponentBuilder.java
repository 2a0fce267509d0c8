package cn.com.quameren.lecheng.di;

/**
 * Builder for AppComponent.
 *
 * @see AppComponent
 */
public final class AppComponentBuilder {
  AppModule appModule;

  AppComponentBuilder() {
  }

  /**
   * Returns a newly-created {@link AppComponent} based on the contents of the {@code
   * AppComponentBuilder}.
   */
  public AppComponent build() {
    // The constructor leaves appModule null, so calling build without setAppModule fails here.
    if (appModule == null) {
      throw new IllegalStateException("appModule must be set");
    }
    return new DaggerAppComponent(this);
  }

  /**
   * Sets the value of {@link AppModule} to be used by the {@link AppComponent}.
   */
  public AppComponentBuilder setAppModule(AppModule appModule) {
    // Null is rejected here so the error points at the caller rather than at build.
    if (appModule == null) {
      throw new NullPointerException("appModule");
    }
    this.appModule = appModule;
    return this;
  }
}

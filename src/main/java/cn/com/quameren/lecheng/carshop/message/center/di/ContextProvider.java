/*
 * Factory that returns the app component's Context, taken from the builder, and throws instead of
 * returning null.
 */
package cn.com.quameren.lecheng.carshop.message.center.di;

import android.content.Context;

import cn.com.quameren.lecheng.di.AppComponent;

class ContextProvider implements dagger.internal.Factory<Context> {
  final DaggerMessageCenterComponent owner;
  final ComponentBuilder builder;
  private final AppComponent appComponent;
  
  ContextProvider(DaggerMessageCenterComponent owner, ComponentBuilder builder) {  
    this.owner = owner;
    this.builder = builder;
    // Read once at construction, so later changes to the builder do not reach this provider.
    this.appComponent = builder.appComponent;
  }
    
  @Override
  public Context get() {
    Context provided = appComponent.getContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}

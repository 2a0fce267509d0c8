/*
 * Builds FenceRouter instances for Dagger. Each get call constructs a new fragment with its
 * no-argument constructor and runs the supplied members injector on it before returning it.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import dagger.MembersInjector;

public final class AddFenceFragmentFactory implements dagger.internal.Factory {
  private final MembersInjector<FenceRouter> provider;

  public AddFenceFragmentFactory(MembersInjector<FenceRouter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Returns the same factory, typed as Factory<FenceRouter>.
   */
  public static dagger.internal.Factory<FenceRouter> create(MembersInjector<FenceRouter> provider) {
      return new AddFenceFragmentFactory(provider);
  }

  public FenceRouter createInstance() {
    FenceRouter instance = new FenceRouter();
    provider.injectMembers(instance);
    return instance;
  }

  @Override public Object get(){
    return createInstance();
  }

}

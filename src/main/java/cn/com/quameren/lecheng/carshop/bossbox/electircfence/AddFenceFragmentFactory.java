package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import d.b_2;

/**
 * Creates a FenceRouter and injects its members through the given injector before returning it.
 */
public final class AddFenceFragmentFactory implements d.a.b_2 {
  private final b_2<FenceRouter> provider;

  public AddFenceFragmentFactory(b_2<FenceRouter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static d.a.b_2<FenceRouter> create(b_2<FenceRouter> provider) {
      return new AddFenceFragmentFactory(provider);
  }

  public FenceRouter createInstance() {
    FenceRouter instance = new FenceRouter();
    provider.a(instance);
    return instance;
  }

  @Override public Object b(){
    return createInstance();
  }

}

package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

/**
 * Creates a fragment and passes it to the provider for member injection before returning it.
 */
public final class ElectricFenceFragmentFactory implements d.a.b_2 {

  private final d.b_2<ElectricFenceFragment> provider;

  public ElectricFenceFragmentFactory(d.b_2<ElectricFenceFragment> provider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later in get().
    assert provider != null;
    this.provider = provider;
  }

  public static d.a.b_2<ElectricFenceFragment> create(d.b_2<ElectricFenceFragment> provider) {
    return new ElectricFenceFragmentFactory(provider);
  }

  public ElectricFenceFragment get() {
    ElectricFenceFragment result = new ElectricFenceFragment();
    provider.a(result);
    return result;
  }

  /**
   * Generic accessor that returns a fresh fragment on each call.
   */
  @Override
  public Object b() {
    return get();
  }

}

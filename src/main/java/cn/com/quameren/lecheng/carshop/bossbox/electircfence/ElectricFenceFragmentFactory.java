/*
 * Builds ElectricFenceFragment instances for Dagger: each get call creates a new fragment and runs
 * the supplied MembersInjector on it before returning it.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

public final class ElectricFenceFragmentFactory implements dagger.internal.Factory {

  private final dagger.MembersInjector<ElectricFenceFragment> provider;

  public ElectricFenceFragmentFactory(dagger.MembersInjector<ElectricFenceFragment> provider) {
    // The assert runs only when assertions are enabled, so in normal runs a null injector shows up
    // only when get is called.
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.internal.Factory<ElectricFenceFragment> create(dagger.MembersInjector<ElectricFenceFragment> provider) {
    return new ElectricFenceFragmentFactory(provider);
  }

  public ElectricFenceFragment get() {
    ElectricFenceFragment result = new ElectricFenceFragment();
    // Injection happens before the fragment is returned, so callers never see it with its members
    // unset.
    provider.injectMembers(result);
    return result;
  }

}

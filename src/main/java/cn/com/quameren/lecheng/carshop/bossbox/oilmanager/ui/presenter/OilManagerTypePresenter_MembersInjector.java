package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.GetOilTypeRequest;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.SetOilTypeRequest;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Takes the set provider before the get provider. Callers of create must keep that order, because
 * both arguments are Providers and swapping them would not be caught by type checking.
 */
public final class OilManagerTypePresenter_MembersInjector implements MembersInjector<OilManagerTypePresenter> {
  private final Provider<SetOilTypeRequest> setTypeRequestProvider;

  private final Provider<GetOilTypeRequest> getTypeRequestProvider;

  public OilManagerTypePresenter_MembersInjector(
      Provider<SetOilTypeRequest> setTypeRequestProvider,
      Provider<GetOilTypeRequest> getTypeRequestProvider) {
    assert setTypeRequestProvider != null;
    this.setTypeRequestProvider = setTypeRequestProvider;
    assert getTypeRequestProvider != null;
    this.getTypeRequestProvider = getTypeRequestProvider;
  }

  @Override
  public void injectMembers(OilManagerTypePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck caches the first value, so every later get() on the same field returns the same
    // request.
    instance.setTypeRequest = DoubleCheck.lazy(setTypeRequestProvider);
    instance.getTypeRequest = DoubleCheck.lazy(getTypeRequestProvider);
  }

  public static MembersInjector<OilManagerTypePresenter> create(
      Provider<SetOilTypeRequest> setTypeRequestProvider,
      Provider<GetOilTypeRequest> getTypeRequestProvider) {
    return new OilManagerTypePresenter_MembersInjector(
        setTypeRequestProvider, getTypeRequestProvider);
  }
}

/*
 * Sets both request fields of an OilTypePresenter, setTypeRequest and getTypeRequest, each to its
 * own Lazy over the matching provider. Neither request object exists until the presenter first
 * calls get() on it. The constructor and create both take the set provider first and the get
 * provider second.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.GetOilTypeRequest;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.SetOilTypeRequest;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class OilTypePresenter_MembersInjector implements MembersInjector<OilTypePresenter> {
  private final Provider<SetOilTypeRequest> setTypeRequestProvider;

  private final Provider<GetOilTypeRequest> getTypeRequestProvider;

  public OilTypePresenter_MembersInjector(
      Provider<SetOilTypeRequest> setTypeRequestProvider,
      Provider<GetOilTypeRequest> getTypeRequestProvider) {
    assert setTypeRequestProvider != null;
    this.setTypeRequestProvider = setTypeRequestProvider;
    assert getTypeRequestProvider != null;
    this.getTypeRequestProvider = getTypeRequestProvider;
  }

  @Override
  public void injectMembers(OilTypePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives a separate DoubleCheck, so the set and get requests are cached
    // independently.
    instance.setTypeRequest = DoubleCheck.lazy(setTypeRequestProvider);
    instance.getTypeRequest = DoubleCheck.lazy(getTypeRequestProvider);
  }

  public static MembersInjector<OilTypePresenter> create(
      Provider<SetOilTypeRequest> setTypeRequestProvider,
      Provider<GetOilTypeRequest> getTypeRequestProvider) {
    return new OilTypePresenter_MembersInjector(
        setTypeRequestProvider, getTypeRequestProvider);
  }
}

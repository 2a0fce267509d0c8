/*
 * Fills an OilDetailPresenter's detailRequest field with a Lazy wrapped around the request
 * provider. The request object is then created only when the presenter first calls get().
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.GetOilDetailRequest;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class OilDetailPresenter_MembersInjector
    implements MembersInjector<OilDetailPresenter> {
  private final Provider<GetOilDetailRequest> requestProvider;

  public OilDetailPresenter_MembersInjector(Provider<GetOilDetailRequest> requestProvider) {
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public void injectMembers(OilDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy caches the first request it provides, so later get() calls, including the
    // one in cancel, return that same instance.
    instance.detailRequest = DoubleCheck.lazy(requestProvider);
  }

  public static MembersInjector<OilDetailPresenter> create(
      Provider<GetOilDetailRequest> requestProvider) {
    return new OilDetailPresenter_MembersInjector(requestProvider);
  }
}

/*
 * Gives an OilPricePresenter its priceRequest as a Lazy over the request provider, so no price
 * request exists until submitPrice first uses it.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.SetOilPriceRequest;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class OilPricePresenter_MembersInjector implements MembersInjector<OilPricePresenter> {
  private final Provider<SetOilPriceRequest> requestProvider;

  public OilPricePresenter_MembersInjector(Provider<SetOilPriceRequest> requestProvider) {
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public void injectMembers(OilPricePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Lazy caches its first result, so repeated submissions reuse the same request object.
    instance.priceRequest = DoubleCheck.lazy(requestProvider);
  }

  public static MembersInjector<OilPricePresenter> create(
      Provider<SetOilPriceRequest> requestProvider) {
    return new OilPricePresenter_MembersInjector(requestProvider);
  }
}

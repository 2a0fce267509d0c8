/*
 * Sets an OilListPresenter's listRequest to a Lazy over the request provider, so the list request
 * is not created until the presenter first asks for it.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.GetOilListRequest;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class OilListPresenter_MembersInjector
    implements MembersInjector<OilListPresenter> {
  private final Provider<GetOilListRequest> requestProvider;

  public OilListPresenter_MembersInjector(Provider<GetOilListRequest> requestProvider) {
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public void injectMembers(OilListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy remembers the first instance it provides, so loadList and cancel both work
    // with one request object.
    instance.listRequest = DoubleCheck.lazy(requestProvider);
  }

  public static MembersInjector<OilListPresenter> create(Provider<GetOilListRequest> requestProvider) {
    return new OilListPresenter_MembersInjector(requestProvider);
  }
}

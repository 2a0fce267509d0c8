/*
 * Fills the five network-request fields of a FencePresenter from javax.inject Providers, one
 * provider per field. The constructor stores the providers, create() wraps the constructor, and
 * injectMembers() takes one value from each provider and writes it straight into the presenter's
 * package-private fields, which requires this class to sit in the same package. Whether each call
 * yields a fresh request object depends on the providers supplied.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence.mvp;

import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.GetFenceListRequest;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.PostAddFenceRequest;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.PostDeleteFenceRequest;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.PostModifyFenceRequest;
import cn.com.quameren.lecheng.carshop.login.requests.GetPositionRequest;

public final class FencePresenterMembersInjector implements dagger.MembersInjector<FencePresenter> {
  private final javax.inject.Provider<GetFenceListRequest> getFenceListRequestProvider;

  private final javax.inject.Provider<PostAddFenceRequest> addFenceRequestProvider;

  private final javax.inject.Provider<PostDeleteFenceRequest> deleteFenceRequestProvider;

  private final javax.inject.Provider<PostModifyFenceRequest> modifyFenceRequestProvider;
  private final javax.inject.Provider<GetPositionRequest> positionRequestProvider;

  public FencePresenterMembersInjector(
      javax.inject.Provider<GetFenceListRequest> getFenceListRequestProvider,
      javax.inject.Provider<PostAddFenceRequest> addFenceRequestProvider,
      javax.inject.Provider<PostDeleteFenceRequest> deleteFenceRequestProvider,
      javax.inject.Provider<PostModifyFenceRequest> modifyFenceRequestProvider,
      javax.inject.Provider<GetPositionRequest> getPositionRequestProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails with NullPointerException when injectMembers calls get() on it.
    assert getFenceListRequestProvider != null;
    this.getFenceListRequestProvider = getFenceListRequestProvider;
    assert addFenceRequestProvider != null;
    this.addFenceRequestProvider = addFenceRequestProvider;
    assert deleteFenceRequestProvider != null;
    this.deleteFenceRequestProvider = deleteFenceRequestProvider;
      assert modifyFenceRequestProvider != null;
      this.modifyFenceRequestProvider = modifyFenceRequestProvider;
      assert getPositionRequestProvider != null;
      this.positionRequestProvider = getPositionRequestProvider;
  }

  public static dagger.MembersInjector<FencePresenter> create(
      javax.inject.Provider<GetFenceListRequest> getFenceListRequestProvider,
      javax.inject.Provider<PostAddFenceRequest> addFenceRequestProvider,
      javax.inject.Provider<PostDeleteFenceRequest> deleteFenceRequestProvider,
      javax.inject.Provider<PostModifyFenceRequest> modifyFenceRequestProvider,
      javax.inject.Provider<GetPositionRequest> getPositionRequestProvider) {
    return new FencePresenterMembersInjector(
        getFenceListRequestProvider,
        addFenceRequestProvider,
        deleteFenceRequestProvider,
        modifyFenceRequestProvider,
        getPositionRequestProvider);
  }

  @Override
  public void injectMembers(FencePresenter instance) {
    // A null presenter is rejected before any provider is asked for a value, so no provider's
    // get() runs for an injection that cannot complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments run in field order; if a provider throws, the fields already assigned keep
    // their new values and the remaining fields stay as they were.
    instance.fenceListRequest = getFenceListRequestProvider.get();
    instance.addFenceRequest = addFenceRequestProvider.get();
    instance.deleteFenceRequest = deleteFenceRequestProvider.get();
    instance.modifyFenceRequest = modifyFenceRequestProvider.get();
    instance.positionRequest = positionRequestProvider.get();
  }
}

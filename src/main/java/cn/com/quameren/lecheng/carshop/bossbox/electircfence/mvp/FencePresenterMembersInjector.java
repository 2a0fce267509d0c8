package cn.com.quameren.lecheng.carshop.bossbox.electircfence.mvp;

import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.GetFenceListRequest;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.PostAddFenceRequest;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.PostDeleteFenceRequest;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.PostModifyFenceRequest;
import cn.com.quameren.lecheng.carshop.login.requests.GetPositionRequest;

/**
 * Copies one object from each of the five request providers into the presenter's package-private
 * fields.
 */
public final class FencePresenterMembersInjector implements d.b_2<FencePresenter> {
  private final e.a.a_2<GetFenceListRequest> getFenceListRequestProvider;

  private final e.a.a_2<PostAddFenceRequest> addFenceRequestProvider;

  private final e.a.a_2<PostDeleteFenceRequest> deleteFenceRequestProvider;

  private final e.a.a_2<PostModifyFenceRequest> modifyFenceRequestProvider;
  private final e.a.a_2<GetPositionRequest> positionRequestProvider;

  /**
   * The parameter order (list, add, delete, modify, position) must match both create and the
   * component's call.
   */
  public FencePresenterMembersInjector(
      e.a.a_2<GetFenceListRequest> getFenceListRequestProvider,
      e.a.a_2<PostAddFenceRequest> addFenceRequestProvider,
      e.a.a_2<PostDeleteFenceRequest> deleteFenceRequestProvider,
      e.a.a_2<PostModifyFenceRequest> modifyFenceRequestProvider,
      e.a.a_2<GetPositionRequest> getPositionRequestProvider) {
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

  public static d.b_2<FencePresenter> create(
      e.a.a_2<GetFenceListRequest> getFenceListRequestProvider,
      e.a.a_2<PostAddFenceRequest> addFenceRequestProvider,
      e.a.a_2<PostDeleteFenceRequest> deleteFenceRequestProvider,
      e.a.a_2<PostModifyFenceRequest> modifyFenceRequestProvider,
      e.a.a_2<GetPositionRequest> getPositionRequestProvider) {
    return new FencePresenterMembersInjector(
        getFenceListRequestProvider,
        addFenceRequestProvider,
        deleteFenceRequestProvider,
        modifyFenceRequestProvider,
        getPositionRequestProvider);
  }

  @Override
  public void a(FencePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fenceListRequest = getFenceListRequestProvider.b();
    instance.addFenceRequest = addFenceRequestProvider.b();
    instance.deleteFenceRequest = deleteFenceRequestProvider.b();
    instance.modifyFenceRequest = modifyFenceRequestProvider.b();
    instance.positionRequest = positionRequestProvider.b();
  }
}

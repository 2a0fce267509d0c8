package cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests;

/**
 * Builds a GetFenceListRequest and lets the members injector fill its fields before handing it
 * out.
 */
public final class GetFenceListRequestFactory implements d.a.b_2<GetFenceListRequest> {
  private final d.b_2<GetFenceListRequest> membersInjector;

  public GetFenceListRequestFactory(d.b_2<GetFenceListRequest> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GetFenceListRequest b() {
    GetFenceListRequest instance = new GetFenceListRequest();
    // Injection runs before the instance is returned, so callers never see an uninjected request.
    membersInjector.a(instance);
    return instance;
  }

  public static d.a.b_2<GetFenceListRequest> create(d.b_2<GetFenceListRequest> membersInjector) {
    return new GetFenceListRequestFactory(membersInjector);
  }
}

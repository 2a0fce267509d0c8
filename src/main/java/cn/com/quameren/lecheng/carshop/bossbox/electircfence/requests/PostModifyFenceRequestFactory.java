package cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests;

/**
 * Builds a PostModifyFenceRequest and lets the members injector fill its fields before returning
 * it.
 */
public final class PostModifyFenceRequestFactory implements d.a.b_2<PostModifyFenceRequest> {
  private final d.b_2<PostModifyFenceRequest> membersInjector;

  public PostModifyFenceRequestFactory(d.b_2<PostModifyFenceRequest> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PostModifyFenceRequest b() {
    PostModifyFenceRequest instance = new PostModifyFenceRequest();
    // Injection always happens before the instance leaves this factory.
    membersInjector.a(instance);
    return instance;
  }

  public static d.a.b_2<PostModifyFenceRequest> create(d.b_2<PostModifyFenceRequest> membersInjector) {
    return new PostModifyFenceRequestFactory(membersInjector);
  }
}

package cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests;

/**
 * Builds a PostDeleteFenceRequest and lets the members injector fill its fields before returning
 * it.
 */
public final class PostDeleteFenceRequestFactory implements d.a.b_2<PostDeleteFenceRequest> {
  private final d.b_2<PostDeleteFenceRequest> membersInjector;

  public PostDeleteFenceRequestFactory(d.b_2<PostDeleteFenceRequest> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PostDeleteFenceRequest b() {
    PostDeleteFenceRequest instance = new PostDeleteFenceRequest();
    // Injection always happens before the instance leaves this factory.
    membersInjector.a(instance);
    return instance;
  }

  public static d.a.b_2<PostDeleteFenceRequest> create(d.b_2<PostDeleteFenceRequest> membersInjector) {
    return new PostDeleteFenceRequestFactory(membersInjector);
  }
}

package cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests;

/**
 * Builds a PostAddFenceRequest and lets the members injector fill its fields before returning it.
 */
public final class PostAddFenceRequestFactory implements d.a.b_2<PostAddFenceRequest> {
  private final d.b_2<PostAddFenceRequest> membersInjector;

  public PostAddFenceRequestFactory(d.b_2<PostAddFenceRequest> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PostAddFenceRequest b() {
    PostAddFenceRequest instance = new PostAddFenceRequest();
    // Injection always happens before the instance leaves this factory.
    membersInjector.a(instance);
    return instance;
  }

  public static d.a.b_2<PostAddFenceRequest> create(d.b_2<PostAddFenceRequest> membersInjector) {
    return new PostAddFenceRequestFactory(membersInjector);
  }
}

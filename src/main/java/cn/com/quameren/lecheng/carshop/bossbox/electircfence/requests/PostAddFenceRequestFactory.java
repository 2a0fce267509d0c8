/*
 * Produces PostAddFenceRequest objects for Dagger. get() builds a new request and passes it
 * through the members injector before returning it, so each call yields its own injected instance.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests;

public final class PostAddFenceRequestFactory implements dagger.internal.Factory<PostAddFenceRequest> {
  private final dagger.MembersInjector<PostAddFenceRequest> membersInjector;

  public PostAddFenceRequestFactory(dagger.MembersInjector<PostAddFenceRequest> membersInjector) {
    // Checked only when assertions are enabled; without them a null injector is stored silently.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PostAddFenceRequest get() {
    PostAddFenceRequest instance = new PostAddFenceRequest();
    // Dependencies are injected here, before the caller receives the request.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<PostAddFenceRequest> create(dagger.MembersInjector<PostAddFenceRequest> membersInjector) {
    return new PostAddFenceRequestFactory(membersInjector);
  }
}

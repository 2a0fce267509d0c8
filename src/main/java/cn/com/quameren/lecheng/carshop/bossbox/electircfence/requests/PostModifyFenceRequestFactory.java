/*
 * Produces PostModifyFenceRequest objects for Dagger. get() builds a new request and runs the
 * members injector on it before returning it, so each call yields a separate, injected instance.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests;

public final class PostModifyFenceRequestFactory implements dagger.internal.Factory<PostModifyFenceRequest> {
  private final dagger.MembersInjector<PostModifyFenceRequest> membersInjector;

  public PostModifyFenceRequestFactory(dagger.MembersInjector<PostModifyFenceRequest> membersInjector) {
    // Checked only when assertions are on; without them a null injector is stored silently.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PostModifyFenceRequest get() {
    PostModifyFenceRequest instance = new PostModifyFenceRequest();
    // Dependencies are injected before the request is returned to the caller.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<PostModifyFenceRequest> create(dagger.MembersInjector<PostModifyFenceRequest> membersInjector) {
    return new PostModifyFenceRequestFactory(membersInjector);
  }
}

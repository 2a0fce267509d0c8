/*
 * Produces PostDeleteFenceRequest objects for Dagger. get() constructs a new request and runs the
 * members injector on it before returning it, so every call gives a fresh, injected instance.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests;

public final class PostDeleteFenceRequestFactory implements dagger.internal.Factory<PostDeleteFenceRequest> {
  private final dagger.MembersInjector<PostDeleteFenceRequest> membersInjector;

  public PostDeleteFenceRequestFactory(dagger.MembersInjector<PostDeleteFenceRequest> membersInjector) {
    // Enforced only with assertions enabled; otherwise a null injector fails later, when get()
    // calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PostDeleteFenceRequest get() {
    PostDeleteFenceRequest instance = new PostDeleteFenceRequest();
    // Injection completes before the instance reaches the caller.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<PostDeleteFenceRequest> create(dagger.MembersInjector<PostDeleteFenceRequest> membersInjector) {
    return new PostDeleteFenceRequestFactory(membersInjector);
  }
}

/*
 * Produces GetFenceListRequest objects for Dagger. get() constructs a new request and runs the
 * members injector on it before returning it, so each call yields a separate, injected instance.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests;

public final class GetFenceListRequestFactory implements dagger.internal.Factory<GetFenceListRequest> {
  private final dagger.MembersInjector<GetFenceListRequest> membersInjector;

  public GetFenceListRequestFactory(dagger.MembersInjector<GetFenceListRequest> membersInjector) {
    // Runs only when JVM assertions are enabled; otherwise a null injector is stored and fails
    // later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GetFenceListRequest get() {
    GetFenceListRequest instance = new GetFenceListRequest();
    // Injection has to finish before the instance is handed out, so callers never see it without
    // its dependencies.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<GetFenceListRequest> create(dagger.MembersInjector<GetFenceListRequest> membersInjector) {
    return new GetFenceListRequestFactory(membersInjector);
  }
}

/*
 * Dagger factory that builds a GetOilDetailRequest with its no-argument constructor and then runs
 * the given members injector on it. Each get call therefore returns a new, injected instance.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data;

public final class GetOilDetailRequestFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<GetOilDetailRequest> membersInjector;

    public GetOilDetailRequestFactory(dagger.MembersInjector<GetOilDetailRequest> membersInjector) {
        // This check runs only when Java assertions are enabled; otherwise a null injector fails
        // later, at the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static dagger.internal.Factory<GetOilDetailRequest> create(dagger.MembersInjector<GetOilDetailRequest> membersInjector) {
        return new GetOilDetailRequestFactory(membersInjector);
    }

    public GetOilDetailRequest get() {
        GetOilDetailRequest instance = new GetOilDetailRequest();
        membersInjector.injectMembers(instance);
        return instance;
    }
}

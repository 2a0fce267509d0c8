/*
 * Dagger factory that supplies a new, member-injected GetOilTypeRequest on every get call. create
 * only wraps the constructor.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data;

public final class GetOilTypeRequestFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<GetOilTypeRequest> membersInjector;

    public GetOilTypeRequestFactory(dagger.MembersInjector<GetOilTypeRequest> membersInjector) {
        // This null check runs only with Java assertions enabled; without them, a null injector
        // surfaces as a NullPointerException in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static dagger.internal.Factory<GetOilTypeRequest> create(dagger.MembersInjector<GetOilTypeRequest> membersInjector) {
        return new GetOilTypeRequestFactory(membersInjector);
    }

    public GetOilTypeRequest get() {
        GetOilTypeRequest instance = new GetOilTypeRequest();
        membersInjector.injectMembers(instance);
        return instance;
    }
}

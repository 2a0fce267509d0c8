/*
 * Dagger factory that returns a new SetOilTypeRequest from each get call, after the members
 * injector has filled in its members.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data;

public final class SetOilTypeRequestFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<SetOilTypeRequest> membersInjector;

    public SetOilTypeRequestFactory(dagger.MembersInjector<SetOilTypeRequest> membersInjector) {
        // Runs only with Java assertions enabled; without them, a null injector shows up as a
        // NullPointerException in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static dagger.internal.Factory<SetOilTypeRequest> create(dagger.MembersInjector<SetOilTypeRequest> membersInjector) {
        return new SetOilTypeRequestFactory(membersInjector);
    }

    public SetOilTypeRequest get() {
        SetOilTypeRequest instance = new SetOilTypeRequest();
        membersInjector.injectMembers(instance);
        return instance;
    }
}

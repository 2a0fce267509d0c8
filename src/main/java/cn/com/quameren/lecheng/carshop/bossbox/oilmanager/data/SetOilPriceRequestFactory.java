/*
 * Dagger factory that creates a new SetOilPriceRequest on each get call and runs the members
 * injector on it before handing it out.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data;

public final class SetOilPriceRequestFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<SetOilPriceRequest> membersInjector;

    public SetOilPriceRequestFactory(dagger.MembersInjector<SetOilPriceRequest> membersInjector) {
        // Active only with Java assertions enabled; otherwise a null injector fails on the first
        // get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static dagger.internal.Factory<SetOilPriceRequest> create(dagger.MembersInjector<SetOilPriceRequest> membersInjector) {
        return new SetOilPriceRequestFactory(membersInjector);
    }

    public SetOilPriceRequest get() {
        SetOilPriceRequest instance = new SetOilPriceRequest();
        membersInjector.injectMembers(instance);
        return instance;
    }
}

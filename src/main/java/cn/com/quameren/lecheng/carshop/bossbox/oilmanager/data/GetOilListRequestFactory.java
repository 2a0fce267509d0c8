/*
 * Dagger factory that makes a fresh GetOilListRequest on each get call and runs the members
 * injector on it before returning it.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data;

public final class GetOilListRequestFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<GetOilListRequest> membersInjector;

    public GetOilListRequestFactory(dagger.MembersInjector<GetOilListRequest> membersInjector) {
        // Checked only when Java assertions are enabled; otherwise a null injector fails later, at
        // the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static dagger.internal.Factory<GetOilListRequest> create(dagger.MembersInjector<GetOilListRequest> membersInjector) {
        return new GetOilListRequestFactory(membersInjector);
    }

    public GetOilListRequest get() {
        GetOilListRequest instance = new GetOilListRequest();
        membersInjector.injectMembers(instance);
        return instance;
    }
}

package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data;

/**
 * Builds a fresh GetOilListRequest per call and runs the members injector on it before returning
 * it.
 */
public final class GetOilListRequestFactory implements d.a.b_2 {
    private final d.b_2<GetOilListRequest> membersInjector;

    public GetOilListRequestFactory(d.b_2<GetOilListRequest> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static d.a.b_2<GetOilListRequest> create(d.b_2<GetOilListRequest> membersInjector) {
        return new GetOilListRequestFactory(membersInjector);
    }

    public GetOilListRequest get() {
        GetOilListRequest instance = new GetOilListRequest();
        membersInjector.a(instance);
        return instance;
    }

    @Override
    public Object b() {
        return get();
    }
}

package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data;

/**
 * Builds a fresh GetOilTypeRequest per call and runs the members injector on it before returning
 * it.
 */
public final class GetOilTypeRequestFactory implements d.a.b_2 {
    private final d.b_2<GetOilTypeRequest> membersInjector;

    public GetOilTypeRequestFactory(d.b_2<GetOilTypeRequest> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static d.a.b_2<GetOilTypeRequest> create(d.b_2<GetOilTypeRequest> membersInjector) {
        return new GetOilTypeRequestFactory(membersInjector);
    }

    public GetOilTypeRequest get() {
        GetOilTypeRequest instance = new GetOilTypeRequest();
        membersInjector.a(instance);
        return instance;
    }

    @Override
    public Object b() {
        return get();
    }
}

package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data;

/**
 * Builds a fresh GetOilDetailRequest per call and runs the members injector on it before handing
 * it out.
 */
public final class GetOilDetailRequestFactory implements d.a.b_2 {
    private final d.b_2<GetOilDetailRequest> membersInjector;

    public GetOilDetailRequestFactory(d.b_2<GetOilDetailRequest> membersInjector) {
        // Checked only when assertions are enabled; otherwise a null injector fails later inside
        // get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static d.a.b_2<GetOilDetailRequest> create(d.b_2<GetOilDetailRequest> membersInjector) {
        return new GetOilDetailRequestFactory(membersInjector);
    }

    public GetOilDetailRequest get() {
        GetOilDetailRequest instance = new GetOilDetailRequest();
        membersInjector.a(instance);
        return instance;
    }

    @Override
    public Object b() {
        return get();
    }
}

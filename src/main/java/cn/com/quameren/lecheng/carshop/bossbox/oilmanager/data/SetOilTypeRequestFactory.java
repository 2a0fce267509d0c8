package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data;

/**
 * Builds a fresh SetOilTypeRequest per call and runs the members injector on it before returning
 * it.
 */
public final class SetOilTypeRequestFactory implements d.a.b_2 {
    private final d.b_2<SetOilTypeRequest> membersInjector;

    public SetOilTypeRequestFactory(d.b_2<SetOilTypeRequest> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static d.a.b_2<SetOilTypeRequest> create(d.b_2<SetOilTypeRequest> membersInjector) {
        return new SetOilTypeRequestFactory(membersInjector);
    }

    public SetOilTypeRequest get() {
        SetOilTypeRequest instance = new SetOilTypeRequest();
        membersInjector.a(instance);
        return instance;
    }

    @Override
    public Object b() {
        return get();
    }
}

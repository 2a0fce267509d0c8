package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data;

/**
 * Builds a fresh SetOilPriceRequest per call and runs the members injector on it before returning
 * it.
 */
public final class SetOilPriceRequestFactory implements d.a.b_2 {
    private final d.b_2<SetOilPriceRequest> membersInjector;

    public SetOilPriceRequestFactory(d.b_2<SetOilPriceRequest> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static d.a.b_2<SetOilPriceRequest> create(d.b_2<SetOilPriceRequest> membersInjector) {
        return new SetOilPriceRequestFactory(membersInjector);
    }

    public SetOilPriceRequest get() {
        SetOilPriceRequest instance = new SetOilPriceRequest();
        membersInjector.a(instance);
        return instance;
    }

    @Override
    public Object b() {
        return get();
    }
}

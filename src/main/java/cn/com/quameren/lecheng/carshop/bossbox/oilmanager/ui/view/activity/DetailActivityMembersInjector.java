/*
 * Dagger members injector for the oil detail activity. The parent injector fills the inherited
 * base-activity fields first, then the activity's package-visible presenter field receives a
 * presenter from the provider. The static create method only wraps the constructor.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter.OilDetailPresenter;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleActivity;

public final class DetailActivityMembersInjector implements MembersInjector<OilManagerDetailActivity> {
    private final MembersInjector<BaseTitleActivity> parentInjector;
    private final Provider<OilDetailPresenter> presenterProvider;

    public DetailActivityMembersInjector(MembersInjector<BaseTitleActivity> parentInjector,
                                         Provider<OilDetailPresenter> presenterProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * A null activity is rejected with NullPointerException before anything is injected. The
     * provider is asked once per call, so whether the presenter is shared depends on the
     * provider's scope.
     */
    @Override
    public void injectMembers(OilManagerDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<OilManagerDetailActivity> create(
            MembersInjector<BaseTitleActivity> parentInjector,
            Provider<OilDetailPresenter> presenterProvider) {
        return new DetailActivityMembersInjector(parentInjector, presenterProvider);
    }

}

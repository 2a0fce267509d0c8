/*
 * Loads one oil record by id for OilDetailView. It shows the loading state and starts
 * GetOilDetailRequest. When the reply comes back it hides loading, then either shows the detail or
 * toasts the server message. detailRequest must be injected before loadDetail is called.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.GetOilDetailRequest;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilDetail;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilDetailView;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import dagger.Lazy;

public class OilDetailPresenter {

    final OilDetailView view;

    Lazy<GetOilDetailRequest> detailRequest;

    public OilDetailPresenter(OilDetailView view) {
        this.view = view;
    }

    public void cancel() {
        // The null checks let cancel run even before injection has set detailRequest.
        if (detailRequest != null && detailRequest.get() != null) {
            detailRequest.get().stop();
        }
    }

    public void loadDetail(String id) {
        view.showLoading();
        detailRequest.get().startRequest(new ResultCallback<OilDetail>() {
            @Override
            public void onCallback(OilDetail data) {
                view.hideLoading();
                if (data.succeed()) {
                    view.showDetail(data);
                } else {
                    view.showToast(data.message);
                }
            }
        }, id);
    }
}

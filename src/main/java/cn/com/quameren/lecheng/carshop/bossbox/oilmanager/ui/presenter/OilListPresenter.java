/*
 * Loads the oil year listing for OilManagerListView, optionally limited by a post time. When the
 * reply arrives it hides loading, then either shows the year or toasts the server message.
 * listRequest must be injected before loadList runs.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter;

import android.text.TextUtils;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.GetOilListRequest;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilYear;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerListView;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import dagger.Lazy;

public class OilListPresenter {

    OilManagerListView view;

    Lazy<GetOilListRequest> listRequest;

    public OilListPresenter(OilManagerListView view) {
        this.view = view;
    }

    public void cancel() {
        if (listRequest != null && listRequest.get() != null) {
            listRequest.get().stop();
        }
    }

    public void loadList(String postTime) {
        // The callback is built first so both request forms below share the same reply handling.
        ResultCallback<OilYear> callback = new ResultCallback<OilYear>() {
            @Override
            public void onCallback(OilYear oilYear) {
                view.hideLoading();
                if (oilYear.succeed()) {
                    view.showYear(oilYear);
                } else {
                    view.showToast(oilYear.message);
                }
            }
        };

        view.showLoading();
        // An empty or null postTime uses the no-argument form of the request instead of passing an
        // empty time.
        if (TextUtils.isEmpty(postTime)) {
            listRequest.get().startRequest(callback);
        } else {
            listRequest.get().startRequest(callback, postTime);
        }
    }
}

/*
 * Drives the electric-fence screen by starting list, add, delete, modify and position requests and
 * turning each callback into calls on the attached FenceView. attachView and injection of the
 * request fields must happen before any public method runs, because every path dereferences them.
 * Successful adds and modifies reload the list, while a delete edits the cached fenceListBean in
 * place. When a successful list is empty and the PreferenceStore version flag is unset, two
 * default fences are added one after the other, with loadStep passing control between
 * fenceListCallback, handleLoadRetry and addFenceCallback.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence.mvp;

import android.text.TextUtils;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.GetFenceListRequest;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.PostAddFenceRequest;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.PostDeleteFenceRequest;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.PostModifyFenceRequest;
import cn.com.quameren.lecheng.carshop.login.requests.GetPositionRequest;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.DeviceInfo;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

public class FencePresenter {
    GetFenceListRequest fenceListRequest;
    PostAddFenceRequest addFenceRequest;
    PostDeleteFenceRequest deleteFenceRequest;
    PostModifyFenceRequest modifyFenceRequest;
    GetPositionRequest positionRequest;

    /**
     * Holds the latest list response, stored even when it failed, so a deletion edits whatever the
     * last callback delivered.
     */
    GetFenceListRequest.FenceListBean fenceListBean;
    /**
     * Set by deleteFence and read by deleteFenceCallback; only the most recent id is kept.
     */
    String pendingFenceId;
    FenceView view;
    //空列表时自动添加默认围栏的剩余步骤
    int loadStep = 2;

    private ResultCallback<GetFenceListRequest.FenceListBean> fenceListCallback = new ResultCallback<GetFenceListRequest.FenceListBean>() {
        @Override
        public void onCallback(GetFenceListRequest.FenceListBean bean) {
            fenceListBean = bean;
            if (bean.succeed()) {
                // Example: the first load returns zero items and the flag is unset, so
                // handleLoadRetry adds the first default fence and loadStep goes from 2 to 1. The
                // loading indicator stays on because this branch does not hide it.
                if ((bean.items == null || bean.items.size() == 0) && !PreferenceStore.isVersionChecked()) { //空电子围栏时添加默认电子围栏
                    handleLoadRetry();
                } else {
                    view.showFenceList(fenceListBean);
                    view.showLoading(false);
                }
            } else {
                view.showLoading(false);
                view.showMessage(bean.message);
            }
        }
    };

    private ResultCallback<GetFenceListRequest.FenceItem> addFenceCallback = new ResultCallback<GetFenceListRequest.FenceItem>() {
        @Override
        public void onCallback(GetFenceListRequest.FenceItem item) {
            if (item.succeed()) {
                //处理空电子围栏恢复保存后的刷新
                if (loadStep != 2 && loadStep != 0) {
                    handleLoadRetry();
                } else {
                    loadFenceList();
                }
            } else {
                view.showMessage(item.message);
                view.showLoading(false);
            }
        }
    };

    private ResultCallback deleteFenceCallback = new ResultCallback() {
        @Override
        public void onCallback(BaseResponse response) {
            if (response.succeed()) {
                view.showMessage(MainApplication.appContext.getString(R.string.delete_fence_succeed));
                // On success the item is removed locally instead of reloading the list; if no list
                // is cached, nothing is redrawn, but the message still shows.
                if (fenceListBean != null && fenceListBean.items != null) {
                    for (int i = 0; i < fenceListBean.items.size(); i++) {
                        if (pendingFenceId.equals(fenceListBean.items.get(i).id)) {
                            fenceListBean.items.remove(i);
                            // Clearing the selection to -1 keeps the view from holding a selection
                            // on a fence that no longer exists.
                            if (i == fenceListBean.selectedPosition) {
                                fenceListBean.selectedPosition = -1;
                            }
                            view.showFenceList(fenceListBean);
                            break;
                        }
                    }
                }
            } else {
                view.showMessage(response.message);
            }
            view.showLoading(false);
        }
    };

    private ResultCallback modifyFenceCallback = new ResultCallback() {
        @Override
        public void onCallback(BaseResponse response) {
            if (response.succeed()) {
                // The reload turns the loading indicator on and later off, so this branch does not
                // hide it itself.
                loadFenceList();
                view.showMessage(MainApplication.appContext.getString(R.string.modify_fence_succeed));
            } else {
                view.showMessage(response.message);
                view.showLoading(false);
            }
        }
    };

    //定位
    private ResultCallback<GetPositionRequest.GetPostionStatusBean> positionCallback = new ResultCallback<GetPositionRequest.GetPostionStatusBean>() {
        @Override
        public void onCallback(GetPositionRequest.GetPostionStatusBean bean) {
            if (bean.succeed()) {
                // If either coordinate is empty, or the request failed, the DeviceInfo coordinates
                // are used instead, so showPosition always receives a position.
                if (TextUtils.isEmpty(bean.getLng()) || TextUtils.isEmpty(bean.getLat())) {
                    bean.lat = DeviceInfo.latitude;
                    bean.lng = DeviceInfo.longitude;
                }
            } else {
                bean.lat = DeviceInfo.latitude;
                bean.lng = DeviceInfo.longitude;
                view.showMessage(bean.message);
            }
            view.showPosition(bean);
        }
    };

    /**
     * Stops all five requests; calling this before injection fails on the first null field.
     */
    public void releaseRequests() {
        fenceListRequest.stop();
        addFenceRequest.stop();
        deleteFenceRequest.stop();
        modifyFenceRequest.stop();
        positionRequest.stop();
    }

    public void attachView(FenceView view) {
        this.view = view;
    }

    public void deleteFence(String id) {
        view.showLoading(true);
        pendingFenceId = id;
        deleteFenceRequest.startRequest(deleteFenceCallback, id);
    }

    public void addFence(String name, String type, String area, String longitude, String latitude, String radius) {
        view.showLoading(true);
        addFenceRequest.startRequest(addFenceCallback, name, type, area, longitude, latitude, radius);
    }

    public void modifyFence(String serverId, String name, String type, String area, String longitude, String latitude, String radius) {
        view.showLoading(true);
        modifyFenceRequest.startRequest(modifyFenceCallback, serverId, name, type, area, longitude, latitude, radius);
    }

    public void loadFenceList() {
        view.showLoading(true);
        fenceListRequest.startRequest(fenceListCallback);
    }

    public void loadPosition() {
        // Uses the vehicle id from the stored login status; no loading indicator is shown for this
        // request.
        positionRequest.startRequest(positionCallback, PreferenceStore.getLoginStatus().getVehicleId());
    }

    /**
     * Runs one step of the default-fence chain per call. Step 2 adds the first default fence, step
     * 1 adds the v2 fence and sets the PreferenceStore flag so that later empty lists are shown,
     * and at 0 nothing happens.
     */
    final void handleLoadRetry() {
        switch (loadStep) {
            case 2:
                addFence(MainApplication.appContext.getString(R.string.default_fence_name), "500", "0", "0", "0", "");
                loadStep--;
                break;
            case 1:
                addFence(MainApplication.appContext.getString(R.string.default_fence_name_v2), "500", "0", "0", "0", "");
                loadStep--;
                PreferenceStore.markVersionChecked();
                break;
        }
    }
}

/*
 * Decides whether the upload action for car info cached on the device should be shown, and uploads
 * that cache to the server. initialize copies the stored cars into cachedItems and then
 * refreshUploadState branches on the stored sync state. For state 1 a server query fills
 * uploadedItems, and equals on CarInfoDetailItem is used to find cached cars the server lacks.
 * upload sends every cached car in one request, and handleUploadResult records the outcome as the
 * new sync state. upload sends only what initialize has loaded, so with no earlier initialize it
 * sends an empty array.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.PeccancyRequestManager;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailBean;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.network.BaseErrorResponse;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequestListener;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class UploadCarInfoHelper {

    /**
     * Receives every show or hide decision and the upload outcome, often from asynchronous
     * callbacks.
     */
    UploadCarInfoView view;

    /**
     * Device copy of the cars, read from PreferenceStore. Nothing clears it, so a second
     * initialize appends the stored cars again.
     */
    private final ArrayList<CarInfoDetailItem> cachedItems = new ArrayList<CarInfoDetailItem>();
    /**
     * Server copy of the cars. It is filled only by the state 1 query and is never cleared.
     */
    private final ArrayList<CarInfoDetailItem> uploadedItems = new ArrayList<CarInfoDetailItem>();

    public UploadCarInfoHelper(UploadCarInfoView view) {
        this.view = view;
    }

    private void loadCachedItems() {
        cachedItems.addAll(PreferenceStore.getCarInfos(MainApplication.appContext));
    }

    /**
     * Success with no items still leaves uploadedItems unchanged, so every cached car then counts
     * as not uploaded.
     */
    private void handleQueryResult(CarInfoDetailBean result) {
        if (result.succeed()) {
            List<CarInfoDetailItem> items = result.items;
            if (items != null && items.size() > 0) {
                uploadedItems.addAll(items);
            }

            // sync state 1: the last upload succeeded
            if (PreferenceStore.getSyncState(MainApplication.appContext) == 1) {
                // For example, cache {A, B} and server {A} leave [B] not uploaded, so the upload
                // action is shown.
                view.displayUpload(getUnuploadedItems().size() > 0);
            } else {
                // The sync state is read again at callback time. If it is no longer 1, any cached
                // car shows the upload action.
                view.displayUpload(cachedItems.size() > 0);
            }
        } else {
            view.displayUpload(false);
            view.showMessage(R.string.lecheng_upload_car_info_query_car_failed_title);
        }
    }

    public void initialize() {
        loadCachedItems();
        refreshUploadState();
    }

    /**
     * An empty cache always hides the upload action. State 0 follows the changed flag, and states
     * 2 and -1 always show it. State 1 calls displayUpload later, from the query callback, and any
     * other value hides it.
     */
    private void refreshUploadState() {
        if (cachedItems.size() == 0) {
            view.displayUpload(false);
        } else {
            switch (PreferenceStore.getSyncState(MainApplication.appContext)) {
                case 0:
                    view.displayUpload(PreferenceStore.isCarInfoChanged(MainApplication.appContext));
                    break;
                case 2:
                    view.displayUpload(true);
                    break;
                // With state 1, the server's list decides which cached cars still need uploading.
                case 1:
                    PeccancyRequestManager.queryCarInfos(new ResultCallback<CarInfoDetailBean>() {

                        @Override
                        public void onCallback(CarInfoDetailBean result) {
                            handleQueryResult(result);
                        }
                    });
                    break;
                case -1:
                    view.displayUpload(true);
                    break;
                default:
                    view.displayUpload(false);
                    break;
            }
        }
    }

    /**
     * contains relies on CarInfoDetailItem.equals, which matches on ein, licensePlate and vin
     * only. A cached car with a different id or isBind therefore still counts as uploaded.
     */
    private List<CarInfoDetailItem> getUnuploadedItems() {
        List<CarInfoDetailItem> result = new ArrayList<CarInfoDetailItem>();
        for (CarInfoDetailItem carInfo : cachedItems) {
            if (!uploadedItems.contains(carInfo)) {
                result.add(carInfo);
            }
        }
        return result;
    }

    /**
     * The array is a snapshot taken now, so cars cached after this call are not part of this
     * upload.
     */
    public void upload() {
        CarInfoDetailItem[] items = new CarInfoDetailItem[cachedItems.size()];
        cachedItems.toArray(items);

        view.showProgressDialog();
        // Both outcomes go to handleUploadResult, because a BaseErrorResponse is passed where a
        // BaseResponse is expected.
        PeccancyRequestManager.addCarInfos(new BaseRequestListener() {

            @Override
            public void onSuccess(BaseResponse response) {
                handleUploadResult(response);
            }

            @Override
            public void onFail(BaseErrorResponse error) {
                handleUploadResult(error);
            }
        }, items);
    }

    private void handleUploadResult(BaseResponse response) {
        boolean isSucceed = response.succeed();

        view.onUploadFinished(isSucceed);
        // A success hides the upload action and a failure keeps it shown so the user can retry.
        view.displayUpload(!isSucceed);

        // sync state: 1 succeeded, 2 failed
        PreferenceStore.saveSyncState(MainApplication.appContext, isSucceed ? 1 : 2);

        // The changed flag is cleared whatever the outcome, so state 2 rather than the flag keeps
        // the action visible after a failure.
        PreferenceStore.saveCarInfoChanged(MainApplication.appContext, false);
    }
}

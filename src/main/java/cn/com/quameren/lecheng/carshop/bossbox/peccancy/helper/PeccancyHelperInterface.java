/*
 * Declares the contract between a traffic-violation screen and the helper that drives it. The
 * screen implements the nested callback to show progress, results and errors, and the nested
 * factory builds a helper bound to that callback. The helper loads the user's cars, queries
 * violations for one car and keeps the car list in step with additions, edits and deletions.
 * Because it extends the shared-preferences change listener, a helper can also be registered to
 * react when stored preferences change.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import android.content.SharedPreferences;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest;

import java.util.List;

public interface PeccancyHelperInterface extends SharedPreferences.OnSharedPreferenceChangeListener {

    //////////////////////////////////////////////////////////////////////////////
    ///////////////////////       违章详情回调接口     ////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////

    interface PeccancyViewCallback {
        void onInitSucceed(String message);

        void onInitFailed(String message);

        void hideProgress();

        void showProgress();

        void showNewTag(boolean newTag);

        void showCommonView(String licensePlate, boolean hasCar);

        /**
         * Both the success and failure results carry the car they were queried for, so the screen
         * can match each answer to its request.
         */
        void onQueryPeccancyListSucceed(QueryCarInfoRequest.CarInfoDetailItem carInfo, List<AbsQueryPeccancyRequest.PeccancyDetailItem> peccancyDetailItem);

        void onQueryPeccancyListFailed(QueryCarInfoRequest.CarInfoDetailItem carInfo, int errorCode);

        void showEmptyNotiView(boolean login);

        String getResourceString(int resId);

        void showSyncCarInfosDialog();
    }

    interface PeccancyHelperFactory {
        PeccancyHelperInterface createPeccancyHelper(PeccancyViewCallback callback);
    }

    void initCarInfos();

    void queryPeccancyList(QueryCarInfoRequest.CarInfoDetailItem carInfo);

    void queryPeccancyList();
    //////////////////////////////////////////////////////////////////////////////
    ///////////////////////       车辆信息回调接口     ////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////

    void addCarInfo(QueryCarInfoRequest.CarInfoDetailItem newCarInfo);


    /**
     * Takes both the old and the new item, so an implementation can find the old entry and put the
     * new one in its place.
     */
    void updateCarInfo(QueryCarInfoRequest.CarInfoDetailItem oldCarInfo, QueryCarInfoRequest.CarInfoDetailItem newCarInfo);

    void deleteCarInfo(QueryCarInfoRequest.CarInfoDetailItem carInfoDetailItem);

    boolean contains(QueryCarInfoRequest.CarInfoDetailItem carInfoDetailItem);

    QueryCarInfoRequest.CarInfoDetailItem getFirstCarInfo();

    QueryCarInfoRequest.CarInfoDetailItem getCurrentSelected();

    List<QueryCarInfoRequest.CarInfoDetailItem> getAllCarInfos();

    void cancelUploadLocalCarInfo();

    void uploadLocalCarInfosQuietly();

}

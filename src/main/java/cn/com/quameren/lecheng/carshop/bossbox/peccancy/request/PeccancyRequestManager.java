/*
 * Gives callers one static entry point for car-record and violation requests. Each public start
 * method checks its arguments, turns CarInfoDetailItem fields into a String parameter array, and
 * hands the array and the callback to one shared request object. The matching stop method calls
 * stop() on that same object. Invalid arguments are logged and the request is skipped, so this
 * class never calls the callback in that case. The nested Callback lets a caller implement only
 * onResponse.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.request;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.LogUtil;

public class PeccancyRequestManager {

    /**
     * One request object per operation, created at class load and shared by every caller; the
     * start and stop methods below act on these same instances.
     */
    public static AddCarInfosRequest addCarInfosRequest = new AddCarInfosRequest();
    public static AddCarInfoRequest addCarInfoRequest = new AddCarInfoRequest();
    public static DeleteCarInfoRequest deleteCarInfoRequest = new DeleteCarInfoRequest();
    public static QueryBindPeccancyRequest queryBindPeccancyRequest = new QueryBindPeccancyRequest();
    public static QueryUnbindPeccancyRequest queryUnbindPeccancyRequest = new QueryUnbindPeccancyRequest();
    public static QueryUncachedPeccancyRequest queryUncachedPeccancyRequest = new QueryUncachedPeccancyRequest();
    public static UpdateCarInfoRequest updateCarInfoRequest = new UpdateCarInfoRequest();
    public static QueryCarInfoRequest queryCarInfoRequest = new QueryCarInfoRequest();


    /**
     * Starts the car-list query with an empty string as its only parameter; unlike the other start
     * methods it checks no arguments.
     */
    public static void queryCarInfos(ResultCallback<QueryCarInfoRequest.CarInfoDetailBean> resultCallback) {
        queryCarInfoRequest.startRequest(resultCallback,"");

    }

    /**
     * Single add sends plate, VIN and ein as three separate parameters in that order; a null
     * callback or item logs an error and sends nothing.
     */
    public static void addCarInfo(ResultCallback<AbsAddCarInfoRequest.AddedCarInfoDetailBean> resultCallback,
                                  QueryCarInfoRequest.CarInfoDetailItem carInfoDetailItem) {
        if(null == resultCallback || null == carInfoDetailItem) {
            LogUtil.error("addCarInfos param null");
            return;
        }
        addCarInfoRequest.startRequest(resultCallback, buildAddParams(carInfoDetailItem));
    }

    /**
     * Batch add rejects an empty array the same way as null, so at least one item is sent; the
     * elements themselves are not null-checked and must be non-null.
     */
    public static void addCarInfos(ResultCallback<AbsAddCarInfoRequest.AddedCarInfoDetailBean> resultCallback,
                                   QueryCarInfoRequest.CarInfoDetailItem... carInfoDetailItems) {
        if(null == resultCallback || null == carInfoDetailItems || 0 == carInfoDetailItems.length) {
            LogUtil.error("addCarInfos param null");
            return;
        }
        addCarInfosRequest.startRequest(resultCallback, buildAddParamsArray(carInfoDetailItems));
    }

    private static String[] buildAddParams(QueryCarInfoRequest.CarInfoDetailItem carInfoDetailItem) {
        return new String[]{carInfoDetailItem.licensePlate, carInfoDetailItem.vin, carInfoDetailItem.ein};
    }

    /**
     * Packs each item into one colon-joined string, keeping array order: plate A1, vin V9, ein E3
     * gives A1:V9:E3. StringBuilder appends a null field as the text null, and the builder is
     * cleared after each item so strings don't pile up.
     */
    private static String[] buildAddParamsArray(QueryCarInfoRequest.CarInfoDetailItem... carInfoDetailItems) {
        String[] tags = new String[carInfoDetailItems.length];
        StringBuilder tagBuilder = new StringBuilder();
        for (int i = 0; i < carInfoDetailItems.length; i++){
            QueryCarInfoRequest.CarInfoDetailItem carInfoDetailItem = carInfoDetailItems[i];
            tagBuilder.append(carInfoDetailItem.licensePlate).append(":");
            tagBuilder.append(carInfoDetailItem.vin).append(":");
            tagBuilder.append(carInfoDetailItem.ein);
            tags[i] = tagBuilder.toString();
            tagBuilder.setLength(0);
        }
        return tags;
    }

    /**
     * Picks one of three query requests. A bound item sends an empty string. Otherwise a
     * non-negative id sends just the id as text (0 counts, since the test is > -1). An id of -1 or
     * lower sends the item's fields. For example, isBind false with id 0 sends "0" to the unbound
     * query.
     */
    public static void queryCarPeccancy(ResultCallback<AbsQueryPeccancyRequest.PeccancyDetailBean> resultCallback,
                                        QueryCarInfoRequest.CarInfoDetailItem carInfoDetailItem) {
        if(null == resultCallback || null == carInfoDetailItem) {
            LogUtil.error("queryCarPeccancy param null");
            return;
        }
        if(carInfoDetailItem.isBind) {
            queryBindPeccancyRequest.startRequest(resultCallback, "");
        }else if(carInfoDetailItem.id > -1) {
            queryUnbindPeccancyRequest.startRequest(resultCallback, carInfoDetailItem.id + "");
        }else {
            queryUncachedPeccancyRequest.startRequest(resultCallback, buildUncachedQueryParams(carInfoDetailItem));
        }
    }

    public static void deleteCarInfos(ResultCallback resultCallback,
                                      QueryCarInfoRequest.CarInfoDetailItem... carInfoDetailItems) {
        if(null == resultCallback || null == carInfoDetailItems || 0 == carInfoDetailItems.length) {
            LogUtil.error("deleteCarInfos param null");
            return;
        }
        deleteCarInfoRequest.startRequest(resultCallback, buildIdParams(carInfoDetailItems));
    }

    /**
     * The order here is VIN, ein, plate, unlike the plate-first order used for adds and updates,
     * so keep each builder matched to its own request.
     */
    private static String[] buildUncachedQueryParams(QueryCarInfoRequest.CarInfoDetailItem carInfoDetailItem) {
        return new String[]{carInfoDetailItem.vin, carInfoDetailItem.ein, carInfoDetailItem.licensePlate};
    }

    /**
     * Converts each id to its decimal text, one entry per item in order, e.g. ids 3 and 7 give
     * ["3", "7"].
     */
    private static String[] buildIdParams(QueryCarInfoRequest.CarInfoDetailItem... carInfoDetailItems) {
        String[] tags = new String[carInfoDetailItems.length];
        for (int i = 0; i < carInfoDetailItems.length; i++){
            tags[i] = carInfoDetailItems[i].id + "";
        }
        return tags;
    }

    public static void updateCarInfo(ResultCallback resultCallback,
                                     QueryCarInfoRequest.CarInfoDetailItem carInfoDetailItem) {
        if(null == resultCallback || null == carInfoDetailItem) {
            LogUtil.error("updateCarInfo param null");
            return;
        }
        updateCarInfoRequest.startRequest(resultCallback, buildUpdateParams(carInfoDetailItem));
    }

    /**
     * Sends the id first, then plate, VIN and ein; e.g. id 5 gives ["5", plate, vin, ein].
     */
    private static String[] buildUpdateParams(QueryCarInfoRequest.CarInfoDetailItem carInfoDetailItem) {
        return new String[]{carInfoDetailItem.id + "", carInfoDetailItem.licensePlate, carInfoDetailItem.vin, carInfoDetailItem.ein};
    }

    /**
     * Each stop method calls stop() on its shared request, so it acts on the one instance every
     * caller of that operation uses.
     */
    public static void stopQueryCarInfo() {
        queryCarInfoRequest.stop();
    }

    public static void stopAddCarInfos() {
        addCarInfosRequest.stop();
    }

    public static void stopAddCarInfo() {
        addCarInfoRequest.stop();
    }

    public static void stopDeleteCarInfo() {
        deleteCarInfoRequest.stop();
    }

    public static void stopUpdateCarInfo() {
        updateCarInfoRequest.stop();
    }

    public static void stopQueryBindPeccancy() {
        queryBindPeccancyRequest.stop();
    }

    public static void stopQueryUnbindPeccancy() {
        queryUnbindPeccancyRequest.stop();
    }

    public static void stopQueryUncachedPeccancy() {
        queryUncachedPeccancyRequest.stop();
    }

    /**
     * 请求结果回调：结果交给 onResponse。
     */
    public static abstract class Callback<T extends BaseResponse> implements ResultCallback<T> {
        /**
         * Passes every result unchanged to onResponse, so subclasses implement only that one
         * method.
         */
        @Override
        public void onCallback(T result) {
            onResponse(result);
        }

        public abstract void onResponse(T result);
    }
}

/*
 * Events the car switch list reports to its owner: a switch, finishing the list, picking a car,
 * and a car being removed.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest;

public interface CarInfoSwitchCallback {

    void onSwitchCar(QueryCarInfoRequest.CarInfoDetailItem item);

    void onFinish();

    void onCarInfoPicked(QueryCarInfoRequest.CarInfoDetailItem item);

    void onCarInfoUpdated(QueryCarInfoRequest.CarInfoDetailItem item);
}

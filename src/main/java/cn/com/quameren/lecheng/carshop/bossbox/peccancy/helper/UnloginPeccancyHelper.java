/*
 * Manages the violation screen for a user who is not logged in, holding cars only in a local list
 * loaded from stored preferences. reload fills that list and selects its first car. Selecting a
 * car shows its plate and queries its violations, while adding, replacing and removing cars keep
 * the list and the selection in step.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest;
import cn.com.quameren.lecheng.carshop.util.SpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 未登录用户违章详情界面管理辅助类
 */
public class UnloginPeccancyHelper extends AbsPeccancyHelper {

    // 保存本地创建的车辆信息
    protected final ArrayList<QueryCarInfoRequest.CarInfoDetailItem> localSavedCarInfos = new ArrayList<QueryCarInfoRequest.CarInfoDetailItem>();


    //////////////////////////////////////////////////////////////////////////////
    ///////////////////////       非登录用户车辆管理回调     ///////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////

    public UnloginPeccancyHelper(PeccancyView callback) {
        super(callback);
    }

    @Override
    public void reload() {
        // Clears before loading, so calling it again replaces the list.
        localSavedCarInfos.clear();
        localSavedCarInfos.addAll(SpManager.getPeccancyPlateNumbers(MainApplication.mContext));
        selectedItem = getDefaultCar();
        selectDefault();
    }

    @Override
    public void removeCar(QueryCarInfoRequest.CarInfoDetailItem deletedCarInfos) {
        if (this.localSavedCarInfos.contains(deletedCarInfos)) {
            // A car that is not in the list is ignored, so onCarChanged runs only after an actual
            // removal.
            this.localSavedCarInfos.remove(deletedCarInfos);
            onCarChanged(deletedCarInfos);
        }
    }

    public boolean contains(QueryCarInfoRequest.CarInfoDetailItem carInfo) {
        return this.localSavedCarInfos.contains(carInfo);
    }

    @Override
    public void selectCar(QueryCarInfoRequest.CarInfoDetailItem carInfo) {
        selectedItem = carInfo;

        if (selectedItem == null) {
            // 未初始化车辆信息
            view.setCarsVisible(localSavedCarInfos.size() > 0 ? false : true);
        } else {
            // The second argument is true once at least one car is saved.
            view.showPlate(selectedItem.licensePlate, localSavedCarInfos.size() < 1 ? false : true);
            queryPeccancy(carInfo);
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    //////////////////////           车辆管理操作回调        ///////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////

    /**
     * 添加车辆,首次添加时自动选中并查询该车辆的违章
     */
    @Override
    public void addCarToList(QueryCarInfoRequest.CarInfoDetailItem carInfo) {
        this.localSavedCarInfos.add(carInfo);
        // A size of 1 right after adding means the list was empty, so only the first car added is
        // selected and queried automatically.
        if (this.localSavedCarInfos.size() == 1) {
            // 第一次添加
            selectCar(carInfo);
        }
    }

    /**
     * 修改车辆,若为当前车辆自动查询违章列表,若不是当前车辆不做任何动作
     */
    @Override
    public void replaceCar(QueryCarInfoRequest.CarInfoDetailItem oldCarInfo, QueryCarInfoRequest.CarInfoDetailItem newCarInfo) {
        this.localSavedCarInfos.remove(oldCarInfo);
        // The new car is appended rather than put in the old slot, so [A, B] with A replaced by C
        // becomes [B, C], and the default car changes from A to B.
        this.localSavedCarInfos.add(newCarInfo);

        if (selectedItem != null && selectedItem.equals(oldCarInfo)) {
            selectCar(newCarInfo);
        }
    }

    @Override
    public QueryCarInfoRequest.CarInfoDetailItem getDefaultCar() {
        return this.localSavedCarInfos.size() == 0 ? null : localSavedCarInfos.get(0);
    }

    @Override
    public List<QueryCarInfoRequest.CarInfoDetailItem> getCarList() {
        // Returns the live list, so any change a caller makes to it alters this helper's cars.
        return this.localSavedCarInfos;
    }
}

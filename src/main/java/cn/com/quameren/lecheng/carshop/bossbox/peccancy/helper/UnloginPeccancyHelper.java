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

    public UnloginPeccancyHelper(PeccancyHelperInterface.PeccancyViewCallback callback) {
        super(callback);
    }

    @Override
    public void initCarInfos() {
        // Appends without clearing, so calling init twice duplicates the list.
        localSavedCarInfos.addAll(SpManager.getPeccancyPlateNumbers(MainApplication.mContext));
        currentSelected = getFirstCarInfo();
        queryPeccancyList();
    }

    @Override
    public void deleteCarInfo(QueryCarInfoRequest.CarInfoDetailItem deletedCarInfos) {
        if (this.localSavedCarInfos.contains(deletedCarInfos)) {
            this.localSavedCarInfos.remove(deletedCarInfos);
            checkDeletedCurrent(deletedCarInfos);
        }
    }

    @Override
    public boolean contains(QueryCarInfoRequest.CarInfoDetailItem carInfo) {
        return this.localSavedCarInfos.contains(carInfo);
    }

    @Override
    public void queryPeccancyList(QueryCarInfoRequest.CarInfoDetailItem carInfo) {
        currentSelected = carInfo;

        if (currentSelected == null) {
            // 未初始化车辆信息
            callback.showEmptyNotiView(localSavedCarInfos.size() > 0 ? false : true);
        } else {
            callback.showCommonView(currentSelected.licensePlate, localSavedCarInfos.size() < 1 ? false : true);
            realQueryPeccancyList(carInfo);
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    //////////////////////           车辆管理操作回调        ///////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////

    /**
     * 添加车辆,首次添加时自动选中并查询该车辆的违章
     */
    @Override
    public void addCarInfo(QueryCarInfoRequest.CarInfoDetailItem carInfo) {
        this.localSavedCarInfos.add(carInfo);
        // A size of 1 right after adding means this is the first car, so select and query it.
        if (this.localSavedCarInfos.size() == 1) {
            // 第一次添加
            queryPeccancyList(carInfo);
        }
    }

    /**
     * 修改车辆,若为当前车辆自动查询违章列表,若不是当前车辆不做任何动作
     */
    @Override
    public void updateCarInfo(QueryCarInfoRequest.CarInfoDetailItem oldCarInfo, QueryCarInfoRequest.CarInfoDetailItem newCarInfo) {
        // The edited car moves to the end of the list instead of keeping its position.
        this.localSavedCarInfos.remove(oldCarInfo);
        this.localSavedCarInfos.add(newCarInfo);

        if (currentSelected != null && currentSelected.equals(oldCarInfo)) {
            queryPeccancyList(newCarInfo);
        }
    }

    @Override
    public QueryCarInfoRequest.CarInfoDetailItem getFirstCarInfo() {
        return this.localSavedCarInfos.size() == 0 ? null : localSavedCarInfos.get(0);
    }

    @Override
    public List<QueryCarInfoRequest.CarInfoDetailItem> getAllCarInfos() {
        // Returns the live list, not a copy.
        return this.localSavedCarInfos;
    }
}

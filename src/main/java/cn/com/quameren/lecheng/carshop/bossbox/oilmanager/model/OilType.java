/*
 * Parsed reply of GetOilTypeRequest: BaseResponse plus one fuelType string.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

public class OilType extends BaseResponse {
    public String fuelType;
}

/*
 * Target type of GetOilDetailRequest's Gson parse. Every field, numbers included, is a string
 * matched by name, and all of them add to what BaseResponse holds.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

public class OilDetail extends BaseResponse {
    public String address;
    public String date;
    public String price;
    public String mileage;
    public String fuelVolume;
    public String lat;
    public String lng;
    public String id;
    public String cost;
    public String volume;
}

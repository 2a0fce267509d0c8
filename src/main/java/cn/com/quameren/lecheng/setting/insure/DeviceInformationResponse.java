/*
 * Response body for the device-information query, which GetDeviceInfoRequest fills from the JSON
 * keys code and data. All fields are private and read only through getters; DeviceData carries
 * name, brand, model and price, each kept as a string, price included.
 */
package cn.com.quameren.lecheng.setting.insure;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

/**
 * 设备信息；code为0表示查询成功
 */
public class DeviceInformationResponse extends BaseResponse {

    private int code;
    private DeviceData data;

    public int getCode() {
        return code;
    }

    public DeviceData getData() {
        return data;
    }

    public static class DeviceData {
        private String name;
        private String brand;
        private String model;
        private String price;

        public String getName() {
            return name;
        }

        public String getBrand() {
            return brand;
        }

        public String getModel() {
            return model;
        }

        public String getPrice() {
            return price;
        }
    }
}

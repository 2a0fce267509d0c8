/*
 * Fetches the car list with a GET that carries no parameters and parses the reply into
 * CarInfoDetailBean. CarInfoDetailItem is the car model that UploadCarInfoHelper caches and
 * uploads. Two items are equal when their engine number, plate and VIN match.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import java.io.Serializable;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class QueryCarInfoRequest extends BaseRequest {

    private static final String TAG = "QueryCarInfoRequest";

    /**
     * The URL is read from ApiUrls once, when the class loads.
     */
    private static String url = ApiUrls.queryCarInfoUrl;
    private RequestParams obdParams;

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        // request sends this empty set, and the field stays null until compositeParams runs.
        obdParams = new RequestParams();
    }

    @Override
    public CarInfoDetailBean convertJsonToObject(String json) {
        return gson.fromJson(json, CarInfoDetailBean.class);
    }

    @Override
    public Header[] compositeHead() {
        BasicHeader[] header = new BasicHeader[1];
        header[0] = new BasicHeader("Content-Type", "application/json");

        return header;
    }

    @Override
    public void request(Header[] headers) {
        asynGet(url, obdParams, headers);
    }

    public static class CarInfoDetailBean extends BaseResponse {

        /**
         * This can be null or empty on a successful reply, and UploadCarInfoHelper checks for
         * both.
         */
        public List<CarInfoDetailItem> items;

        public String count;
    }

    public static class CarInfoDetailItem extends BaseResponse implements Serializable {

        private static final long serialVersionUID = -2561596278964699670L;

        public CarInfoDetailItem() {
            super();
        }
        
        /**
         * Used by AddedCarInfoDetailItem.transferToCarInfo, which always passes false for isBind.
         */
        public CarInfoDetailItem(int id, String licensePlate, String ein, String vin, boolean isBind) {
            super();
            this.id = id;
            this.licensePlate = licensePlate;
            this.ein = ein;
            this.vin = vin;
            this.isBind = isBind;
        }

        public int id;

        public String licensePlate;

        public String ein;

        public String vin;

        /**
         * Not part of equals or hashCode, so bound and unbound copies of a car compare equal.
         */
        public boolean isBind;

        private boolean isEmptyOrNull(String text) {
            return text == null || "".equals(text.trim());
        }

        /**
         * Whitespace-only text counts as empty, so all three fields need visible text.
         */
        public boolean isInfoCompleted() {
            return !isEmptyOrNull(licensePlate) && !isEmptyOrNull(ein)
                    && !isEmptyOrNull(vin);
        }
        
        /**
         * Fields are compared in the order ein, licensePlate, vin, while id and isBind are
         * ignored. Items that differ only by id therefore match, and
         * UploadCarInfoHelper.getUnuploadedItems relies on this. A null field equals only another
         * null.
         */
        @Override
        public boolean equals(Object o) {
            boolean isEqual = true;
            if (this == o) {
                isEqual = true;
            } else if (o == null) {
                isEqual = false;
            } else if (getClass() != o.getClass()) {
                isEqual = false;
            } else {
                CarInfoDetailItem another = (CarInfoDetailItem) o;
                if (ein == null) {
                    if (another.ein != null) {
                        return false;
                    }
                } else if (!ein.equals(another.ein)) {
                    return false;
                }
                
                if (licensePlate == null) {
                    if (another.licensePlate != null) {
                        return false;
                    }
                } else if (!licensePlate.equals(another.licensePlate)) {
                    return false;
                }
                
                if (vin == null) {
                    if (another.vin != null) {
                        isEqual = false;
                    }
                } else if (!vin.equals(another.vin)) {
                    isEqual = false;
                }
            }
            
            return isEqual;
        }
        
        /**
         * Mirrors equals on the same three fields. For example, all null gives 29791, and the
         * result does not depend on id or isBind.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((ein == null) ? 0 : ein.hashCode());
            result =  prime * result + ((licensePlate == null) ? 0 : licensePlate.hashCode());
            result =  prime * result + ((vin == null) ? 0 : vin.hashCode());
            return result;
        }
        
    }
}

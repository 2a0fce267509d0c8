/*
 * Base for requests that POST car info with a JSON content-type header. Subclasses fill obdParams
 * in compositeParams and supply the URL, and request posts those params. It also holds the reply
 * models. AddedCarInfoId carries the id from a single add, and AddedCarInfoDetailBean carries a
 * list of AddedCarInfoDetailItem. Those items compare by plate, engine number and VIN and can be
 * turned into a CarInfoDetailItem.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.request;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import java.io.Serializable;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public abstract class AbsAddCarInfoRequest extends BaseRequest {

	private static final String TAG = "AbsAddCarInfoRequest";

	/**
	 * This stays null until a subclass's compositeParams builds it, so compositeParams must run
	 * before request.
	 */
	protected RequestParams obdParams;

	abstract String getUrl();

	@Override
	public Header[] compositeHead() {
		BasicHeader[] header = new BasicHeader[1];
		header[0] = new BasicHeader("Content-Type", "application/json");
		return header;
	}

	@Override
	public void request(Header[] headers) {
		asynPost(getUrl(), obdParams, headers);
	}

	/**
	 * AddCarInfoRequest parses a reply into this first. An empty id there means the add failed.
	 */
	public static class AddedCarInfoId extends BaseResponse {
        public String id;
    }

	public static class AddedCarInfoDetailBean extends BaseResponse {

		public List<AddedCarInfoDetailItem> item;

		public String count;
	}

	/**
	 * Fields stay public so Gson can fill them and AddCarInfoRequest can set them directly.
	 */
	public static class AddedCarInfoDetailItem extends BaseResponse implements
			Serializable {

		private static final long serialVersionUID = -6941728520890521848L;

		public String id;

		public String licensePlate;

		public String ein;

		public String vin;

		public AddedCarInfoDetailItem() {
		}

		// the last argument is not used
		public AddedCarInfoDetailItem(String id, String licensePlate, String ein, String vin, String reserved) {
		    this.id = id;
		    this.licensePlate = licensePlate;
		    this.ein = ein;
		    this.vin = vin;
		}

        private boolean isEmptyOrNull(String text) {
            return text == null || "".equals(text.trim());
        }

		/**
		 * Fields are compared in the order ein, licensePlate, vin, and id is ignored. A null field
		 * equals only another null. The getClass check makes an instance of a subclass never equal
		 * to this class.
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
    		    AddedCarInfoDetailItem another = (AddedCarInfoDetailItem) o;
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
		 * Uses the same three fields as equals, so equal items hash alike. For example, all three
		 * null gives ((31*1)*31)*31 = 29791.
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

		/**
		 * Whitespace-only text counts as empty, so a plate of "  " makes the info incomplete.
		 */
		public boolean isInfoCompleted() {
            return !isEmptyOrNull(licensePlate) && !isEmptyOrNull(ein)
                    && !isEmptyOrNull(vin);
        }
		
		public CarInfoDetailItem transferToCarInfo() {
		    // Integer.parseInt throws NumberFormatException when id is null or not numeric. isBind
		    // is always set to false.
		    CarInfoDetailItem item = new CarInfoDetailItem(Integer.parseInt(id), licensePlate, ein, vin, false);
		    return item;
		}
	}

}

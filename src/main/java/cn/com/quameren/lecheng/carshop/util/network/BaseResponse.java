/*
 * Result base type holding a message and the HTTP code that ResponseMapper stores; succeed() holds
 * only for 200.
 */
package cn.com.quameren.lecheng.carshop.util.network;

public class BaseResponse {

	public String getMessage() {
		return message;
	}

	public String message;

	public int resCode;

	public BaseResponse(String message) {
		this.message = message;
	}

	public BaseResponse() {
	}

	public boolean succeed() {
		return resCode == 200;
	}
}

package cn.com.quameren.lecheng.carshop.util.network;

/**
 * A failed response: keeps the message and status code of the response it was made from.
 */
public class BaseErrorResponse extends BaseResponse {

	public BaseErrorResponse(BaseResponse response) {
		super(response.message);
		// The super call passes only the message, so resCode is copied here.
		resCode = response.resCode;
	}
}

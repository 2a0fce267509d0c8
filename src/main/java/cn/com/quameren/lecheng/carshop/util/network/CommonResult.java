package cn.com.quameren.lecheng.carshop.util.network;

/**
 * Common result with a status code and an error description.
 */
public class CommonResult {

	/**
	 * Public fields with no defaults: statusCode starts at 0 and errDesc at null.
	 */
	public int statusCode;

	public String errDesc;
}

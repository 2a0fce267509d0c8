/*
 * Immutable carrier for a single object of any type, set once at construction.
 */
package cn.com.quameren.lecheng.carshop.util.network;

/**
 * Holds one result object.
 */
public class ResultValue {

	private final Object object;

	public ResultValue(Object object) {
		this.object = object;
	}

	public Object getObject() {
		return object;
	}
}

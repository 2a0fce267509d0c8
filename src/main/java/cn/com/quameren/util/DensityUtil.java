/*
 * Converts dp to pixels with the display density, and reads dimen resources either back in dp or
 * as pixels. The many names each hand on to one of three methods, so dip2px, getDimen and
 * getDimensionPixelSize hold all the arithmetic.
 */
package cn.com.quameren.util;

import android.content.Context;

/**
 * dp与像素换算，以及读取dimen资源
 */
public class DensityUtil {

	/**
	 * dp转像素
	 */
	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel: at density
		// 2.0, 10.3dp gives 20.6 + 0.5 = 21.1, so 21. Negative results are cut toward zero.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dipToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int dp2px(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int dpToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int toPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	/**
	 * dimen资源的dp值(像素值除以density)
	 */
	public static float getDimen(Context context, int id) {
		// getDimension returns pixels, so dividing by density gives dp again: 24px at density 1.5
		// is 16.
		return context.getResources().getDimension(id)
				/ context.getResources().getDisplayMetrics().density;
	}

	public static float getDimension(Context context, int id) {
		return getDimen(context, id);
	}

	/**
	 * dimen资源的像素值
	 */
	public static int getDimensionPixelSize(Context context, int id) {
		return context.getResources().getDimensionPixelSize(id);
	}

	public static int getDimensionPixels(Context context, int id) {
		return getDimensionPixelSize(context, id);
	}

	public static int dimenToPixels(Context context, int id) {
		return getDimensionPixelSize(context, id);
	}
}

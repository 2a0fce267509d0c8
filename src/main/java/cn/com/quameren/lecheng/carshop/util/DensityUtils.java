/*
 * Converts dp to pixels as dp times screen density plus 0.5, truncated.
 */
package cn.com.quameren.lecheng.carshop.util;

import android.content.Context;

/**
 * dp与像素换算
 */
public class DensityUtils {

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}

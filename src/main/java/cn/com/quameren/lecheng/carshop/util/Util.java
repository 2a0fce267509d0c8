/*
 * Older helper methods: decimal formatting, day lists for a month, the app version, string
 * comparison of times, and opening the car-model selection screen. Most methods delegate to
 * NumberFormatUtil or DecimalFormat. SERVER_URL copies ApiUrls.BASE_URL once, when this class
 * loads.
 */
package cn.com.quameren.lecheng.carshop.util;

import android.content.Context;
import android.content.Intent;

import cn.com.quameren.lecheng.carshop.login.bindcar.CarSelectMainActivity;
import cn.com.quameren.util.NumberFormatUtil;

import java.text.DecimalFormat;

/**
 * 旧版工具方法
 */
public class Util {

	/**
	 * 服务器地址，与ApiUrls.BASE_URL相同
	 */
	public static String SERVER_URL = ApiUrls.BASE_URL;

	/**
	 * 最多保留一位小数
	 */
	public static String formartDecimal(double value) {
		// Pattern 0.# keeps at most one decimal and drops a trailing zero, so 3.14 gives 3.1 and
		// 2.0 gives 2. DecimalFormat rounds HALF_EVEN by default.
		return new DecimalFormat("0.#").format(value);
	}

	/**
	 * 最多保留一位小数
	 */
	public static String formartDecimalForABit(double value) {
		return new DecimalFormat("0.#").format(value);
	}

	/**
	 * 最多保留两位小数
	 */
	public static String formartDecimalFor2Bit(double value) {
		// 1.005 is stored slightly below its decimal value, so it gives 1 here.
		return new DecimalFormat("0.##").format(value);
	}

	/**
	 * 某年某月(1-12)的日期列表，数组长度即该月天数
	 */
	public static String[] getDayInMonth(int year, int month) {
		return NumberFormatUtil.getDaysOfMonth(year, month);
	}

	/**
	 * 当前版本名
	 */
	public static String getVersion() {
		return NumberFormatUtil.getAppVersion();
	}

	/**
	 * lastTime不早于time时返回true，lastTime为null时返回false(时间格式相同，按字符串比较)
	 */
	public static boolean isLater(String time, String lastTime) {
		// This is plain string ordering: "10:30" against "09:15" returns true, but "10:30" against
		// "9:15" returns false because '1' sorts before '9'.
		return lastTime != null && lastTime.compareTo(time) >= 0;
	}

	/**
	 * 打开选择车型界面
	 */
	public static void startSelectCarActivity(Context context, boolean setExtra) {
		Intent intent = new Intent(context, CarSelectMainActivity.class);
		// The key SET_EXTRA carries setExtra to CarSelectMainActivity.
		intent.putExtra("SET_EXTRA", setExtra);
		context.startActivity(intent);
	}
}

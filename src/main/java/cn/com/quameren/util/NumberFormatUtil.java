/*
 * Static helpers for the app screens: number formatting with DecimalFormat, day lists for a month,
 * calls and clipboard, drawing views and drawables into bitmaps, the bounding corners of map
 * points, and a guard against double clicks. Only isFastClick keeps state between calls, in
 * lastClickTime. getAppVersion reads the version through AppState.appContext.
 */
package cn.com.quameren.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;

import com.amap.api.maps2d.model.LatLng;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 常用工具方法：数字格式化、日期、电话、图片、地图范围等
 */
public class NumberFormatUtil {

	/**
	 * 两次点击的最小间隔(毫秒)
	 */
	private static final long CLICK_INTERVAL = 500;

	/**
	 * Time of the last click that isFastClick let through, in milliseconds. It starts at 0.
	 */
	private static long lastClickTime;

	// ---------------- 数字格式化 ----------------

	/**
	 * 最多保留一位小数，整数不带小数部分，如 12.34 为 "12.3"，1000.0 为 "1000"
	 */
	public static String format(double value) {
		// "0.#" drops a zero fraction and keeps at most one digit. DecimalFormat rounds half-even
		// and uses the default locale's decimal separator.
		return new DecimalFormat("0.#").format(value);
	}

	public static String format(String value) {
		// A string that is not a number makes parseDouble throw NumberFormatException, and null
		// throws NullPointerException.
		return format(Double.parseDouble(value));
	}

	/**
	 * 最多保留一位小数
	 */
	public static String formatValue(double value) {
		return new DecimalFormat("0.#").format(value);
	}

	public static String formatValue(String value) {
		return formatValue(Double.parseDouble(value));
	}

	/**
	 * 保留一位小数
	 */
	public static String formatDecimal(double value) {
		// "0.0" always prints one decimal, so 3 gives "3.0", unlike format.
		return new DecimalFormat("0.0").format(value);
	}

	/**
	 * 距离(公里)，保留一位小数
	 */
	public static String formatDistance(double distance) {
		return new DecimalFormat("0.0").format(distance);
	}

	/**
	 * 保留一位小数
	 */
	public static String formatNumber(double value) {
		return new DecimalFormat("0.0").format(value);
	}

	/**
	 * 百公里油耗，最多保留两位小数
	 */
	public static String formatConsumption(double value) {
		// "0.##" keeps up to two digits: 7.456 gives "7.46" and 8.0 gives "8".
		return new DecimalFormat("0.##").format(value);
	}

	/**
	 * 低油量提醒值，保留一位小数
	 */
	public static String formatLowFuel(double value) {
		return new DecimalFormat("0.0").format(value);
	}

	/**
	 * 低电压提醒值(伏)，保留一位小数
	 */
	public static String formatLowBattery(double value) {
		return new DecimalFormat("0.0").format(value);
	}

	/**
	 * 两个字符串都能转成数字时返回true
	 */
	public static boolean areNumbers(String first, String second) {
		// parseDouble also accepts "NaN", "Infinity", "1e3" and surrounding spaces. A null
		// argument throws NullPointerException, which the catch turns into false.
		try {
			Double.parseDouble(first);
			Double.parseDouble(second);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	// ---------------- 日期 ----------------

	/**
	 * 某年某月(1-12)的日期列表 "1" ... "28/29/30/31"
	 */
	public static String[] getDaysOfMonth(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		// Clearing first resets the time fields, so the day count depends only on year and month.
		calendar.clear();
		// Calendar months start at 0, so month 1 (January) becomes 0.
		calendar.set(year, month - 1, 1);
		// The month's real length, leap years included: February 2024 gives 29 entries and
		// February 2023 gives 28.
		int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		String[] days = new String[count];
		for (int i = 0; i < count; i++) {
			days[i] = String.valueOf(i + 1);
		}
		return days;
	}

	/**
	 * 同getDaysOfMonth，数组长度即该月天数
	 */
	public static String[] getMonthDays(int year, int month) {
		return getDaysOfMonth(year, month);
	}

	// ---------------- 电话 ----------------

	/**
	 * 直接拨打电话
	 */
	public static void callPhone(Context context, String phone) {
		// ACTION_CALL places the call without showing the dialer, which needs the CALL_PHONE
		// permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		context.startActivity(intent);
	}

	/**
	 * 直接拨打电话
	 */
	public static void dialPhone(Context context, String phone) {
		callPhone(context, phone);
	}

	/**
	 * 拨打电话（常用电话的拨打按钮）
	 */
	public static void dial(Context context, String phone) {
		callPhone(context, phone);
	}

	/**
	 * 复制到剪贴板
	 */
	public static void copyToClipboard(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The text also serves as the clip's label.
		clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
	}

	// ---------------- 图片 ----------------

	/**
	 * 把未显示的View画成Bitmap(用作地图Marker图标)
	 */
	public static Bitmap toBitmap(View view) {
		// UNSPECIFIED lets a view that is not attached to any window measure to its wanted size.
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(spec, spec);
		// Layout before draw gives the view its bounds. A view that measures to zero width or
		// height makes createBitmap throw.
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
				view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			// The drawable's own bitmap is returned, not a copy.
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// The bitmap is sized to the intrinsic size. A drawable with no intrinsic size (-1) makes
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Bounds must be set before drawing, or the drawable draws into its current, possibly
		// empty, bounds.
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * 按角度旋转图片
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// The result is sized to the bounding box of the rotated image, and filtering smooths the
		// pixels for angles that are not multiples of 90.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}

	/**
	 * 保存相册的修改：删除被移除的照片
	 */
	public static void saveChanges(List<File> changes) {
		for (File file : changes) {
			// The boolean result of delete is not checked.
			file.delete();
		}
	}

	// ---------------- 地图 ----------------

	public static boolean isValidCoordinate(String lat, String lng) {
		return areNumbers(lat, lng);
	}

	public static boolean isValidLatLng(String lat, String lng) {
		return areNumbers(lat, lng);
	}

	/**
	 * 所有点的西南角(最小纬度、最小经度)
	 */
	public static LatLng getSouthwest(ArrayList<LatLng> points) {
		// The first point seeds both minima, so an empty list throws IndexOutOfBoundsException.
		double lat = points.get(0).latitude;
		double lng = points.get(0).longitude;
		for (LatLng point : points) {
			// Latitude and longitude are reduced separately, so the corner need not be one of the
			// points: (30,120) and (31,119) give (30,119).
			lat = Math.min(lat, point.latitude);
			lng = Math.min(lng, point.longitude);
		}
		return new LatLng(lat, lng);
	}

	/**
	 * 所有点的东北角(最大纬度、最大经度)
	 */
	public static LatLng getNortheast(ArrayList<LatLng> points) {
		double lat = points.get(0).latitude;
		double lng = points.get(0).longitude;
		for (LatLng point : points) {
			lat = Math.max(lat, point.latitude);
			lng = Math.max(lng, point.longitude);
		}
		return new LatLng(lat, lng);
	}

	public static LatLng southWest(ArrayList<LatLng> points) {
		return getSouthwest(points);
	}

	public static LatLng northEast(ArrayList<LatLng> points) {
		return getNortheast(points);
	}

	// ---------------- 尺寸 ----------------

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 像素值转为float
	 */
	public static float toFloat(Context context, int px) {
		// The context is not used; the int is only widened.
		return px;
	}

	/**
	 * dp值转为像素字号
	 */
	public static float toTextSize(Context context, float dp) {
		// Unlike dpToPx there is no rounding, so 15dp at density 1.5 gives 22.5.
		return dp * context.getResources().getDisplayMetrics().density;
	}

	// ---------------- 其他 ----------------

	/**
	 * 两次点击间隔小于CLICK_INTERVAL时返回true
	 */
	public static synchronized boolean isFastClick() {
		long time = System.currentTimeMillis();
		long interval = time - lastClickTime;
		// Checking interval > 0 means a clock that moves backwards is not counted as a fast click.
		if (0 < interval && interval < CLICK_INTERVAL) {
			return true;
		}
		// Only accepted clicks move the mark, so the interval is measured from the last accepted
		// click: clicks at 1000, 1300 and 1600 ms are accepted, rejected and accepted.
		lastClickTime = time;
		return false;
	}

	/**
	 * 应用是否在后台
	 */
	public static boolean isInBackground(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
		// Only the process whose name equals the package name counts, so other processes of the
		// app are ignored.
		for (RunningAppProcessInfo process : processes) {
			if (process.processName.equals(context.getPackageName())) {
				// Any importance other than IMPORTANCE_FOREGROUND, visible included, counts as
				// background.
				return process.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		// When no process matches, the app is treated as being in the foreground.
		return false;
	}

	/**
	 * 应用在后台时不弹出更新提示
	 */
	public static boolean shouldSkipPrompt(Context context) {
		return isInBackground(context);
	}

	/**
	 * 当前版本名
	 */
	public static String getAppVersion() {
		String version = "";
		try {
			// When the package is not found, the empty string is returned.
			version = AppState.appContext.getPackageManager()
					.getPackageInfo(AppState.appContext.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			LogUtil.logException(e);
		}
		return version;
	}

	/**
	 * 当前版本名，保存为已看过引导页的版本
	 */
	public static String getCurrentValue() {
		return getAppVersion();
	}

	public static boolean isStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 外部存储可用字节数
	 */
	public static long getAvailableStorage() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Multiplying the available block count by the block size gives the free bytes, in long to
		// avoid overflow.
		return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
	}
}

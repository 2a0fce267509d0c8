/*
 * Scales a bitmap to an exact pixel width and height, which may stretch it.
 */
package cn.com.quameren.lecheng.setting.qrcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 位图工具
 */
public class BitmapUtil {

	/**
	 * 把位图缩放到给定的宽和高（像素）
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, double newWidth, double newHeight) {
		Matrix matrix = new Matrix();
		// Each factor is the target size divided by the source size; 200 px to 100 px gives 0.5.
		matrix.postScale((float) (newWidth / bitmap.getWidth()), (float) (newHeight / bitmap.getHeight()));
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}

/*
 * Manages picture files in a Quameren folder on external storage, with a temp subfolder for
 * working files. makePictureFile builds the path and creates the folders, savePic writes a Bitmap
 * there as JPEG, and fileChannelCopy copies a temp file into the picture folder. deleted then
 * removes the temp file, and sendBroad asks the media scanner to index the saved copy. Write and
 * copy errors are logged through Logger instead of thrown, and only fileChannelCopy reports
 * failure to its caller, by returning false.
 */
package cn.com.quameren.lecheng.carshop.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.UUID;

/**
 * 保存图片到 Quameren 目录：先写临时文件，保存时复制到图片目录并通知媒体库
 */
public class SavePicUtil {

	private static final String PICTURE_DIR = "Quameren";

	private static final String TEMP_DIR = "temp";

	/**
	 * 图片目录(temp为true时为其下的临时目录)中的文件，目录不存在时创建
	 */
	public static File makePictureFile(boolean temp, String fileName) {
		File dir = new File(Environment.getExternalStorageDirectory(), PICTURE_DIR);
		if (temp) {
			dir = new File(dir, TEMP_DIR);
		}
		if (!dir.exists()) {
			// mkdirs also creates missing parents, so asking for a temp file creates the Quameren
			// folder as well.
			dir.mkdirs();
		}
		return new File(dir, fileName);
	}

	public static File makeQuamerenPictureTempFile(String fileName) {
		return makePictureFile(true, fileName);
	}

	/**
	 * 随机文件名，保留原后缀
	 */
	public static String makeRandomFileName(String suffix) {
		// suffix is appended as given, so it must include the dot; ".jpg" gives a name of a random
		// UUID followed by .jpg.
		return UUID.randomUUID().toString() + suffix;
	}

	/**
	 * 把图片写入文件
	 */
	public static void savePic(File file, Bitmap bitmap) {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// Quality 100 is the highest JPEG setting. The data is JPEG whatever extension the
			// file name carries.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		} catch (Exception e) {
			Logger.e(e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Logger.e(e);
				}
			}
		}
	}

	/**
	 * 复制文件，成功返回true
	 */
	public static boolean fileChannelCopy(File source, File target) {
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			in = new FileInputStream(source);
			out = new FileOutputStream(target);
			FileChannel inChannel = in.getChannel();
			// The source's full size is requested from position 0, and true is returned once that
			// call completes without throwing.
			inChannel.transferTo(0, inChannel.size(), out.getChannel());
			return true;
		} catch (Exception e) {
			Logger.e(e);
			return false;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				Logger.e(e);
			}
		}
	}

	/**
	 * 删除临时文件(未生成时为null)
	 */
	public static void deleted(File file) {
		if (file != null && file.exists()) {
			// The null and exists checks let callers pass a temp file that was never created.
			file.delete();
		}
	}

	/**
	 * 通知媒体库扫描新保存的图片
	 */
	public static void sendBroad(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
		context.sendBroadcast(intent);
	}
}

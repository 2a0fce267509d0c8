/*
 * File helpers for pictures in the public Pictures directory on external storage.
 * createPictureFile prepares an empty file there, optionally inside a "quameren" subfolder, and
 * saveBitmap writes a JPEG into a file that already exists. copyFile duplicates a file through NIO
 * channels, and scanMediaFile asks the media scanner to index a file. buildPictureName makes a
 * timestamped name, and deleteTempFile removes a leftover file, logging rather than throwing when
 * deletion fails.
 */
package cn.com.quameren.lecheng.carshop.carbeta;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import cn.com.quameren.util.LogUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CarBetaImageUtil {
    private static SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINESE);

    public static File createPictureFile(boolean quamerenFile, String suffix) throws Exception {
        String state = Environment.getExternalStorageState();
        // Throws a plain Exception when external storage is not mounted; each later step also
        // throws one with its own message instead of returning null.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            throw new Exception("storage not mounted");
        }

        File dir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File tempFile;
        if(quamerenFile){
            File quamerenDir = new File(dir, "quameren");
            // suffix is the whole file name inside the chosen folder, such as a name from
            // buildPictureName.
            tempFile = new File(quamerenDir, suffix);
        }else{
            tempFile = new File(dir, suffix);
        }
        // An existing file of that name is deleted first, so the returned file is always newly
        // created and empty.
        if (tempFile.exists() && !tempFile.delete()) {
            throw new Exception("tempFile exists and can not be deleted");
        }
        // Missing parent folders, such as quameren on first use, are created before the file
        // itself.
        if(!tempFile.getParentFile().exists()){
            if(!tempFile.getParentFile().mkdirs()){
                throw new Exception("create parent tempFile failed");
            }
        }
        if (!tempFile.createNewFile()) {
            throw new Exception("create tempFile failed");
        }
        return tempFile;
    }

    public static File createQuamerenPictureFile(String suffix) throws Exception {
        return createPictureFile(true,suffix);
    }

    public static String buildPictureName(String suffix) {
        Date date = new Date(System.currentTimeMillis());
        // A name is carbeta_ plus a timestamp to the second plus _picture plus suffix. Two names
        // built in the same second are equal, and createPictureFile would then replace the earlier
        // file.
        return "carbeta_" + timestampFormat.format(date) + "_picture"+suffix;
    }

    public static void scanMediaFile(Context mContext, File file) {
        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        mContext.sendBroadcast(mediaScanIntent);
    }

    public static void deleteTempFile(File tempFile) {
        if (tempFile != null && tempFile.exists()) {
            if(!tempFile.delete()){
                LogUtil.warn("temp image not deleted");
            }
        }
    }

    public static void saveBitmap(File file, Bitmap bitmap) {
        // Does nothing when the file is null or missing, so the file must already exist, for
        // example from createPictureFile. Quality 100 is the highest JPEG quality, and failures
        // are logged, not thrown.
        if (file != null && file.exists()) {
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } catch (Exception ex) {
                LogUtil.error(ex);
            } finally {
                // Closing the buffered stream flushes its buffer to the file; the null check
                // covers a FileOutputStream that failed to open.
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        LogUtil.error(e);
                    }
                }
            }
        }
    }

    public static boolean copyFile(File src, File dst) {
        FileInputStream inStream = null;
        FileChannel inChannel = null;
        FileOutputStream outStream = null;
        FileChannel outChannel = null;
        boolean ret;
        try {
            inStream = new FileInputStream(src);
            outStream = new FileOutputStream(dst);
            inChannel = inStream.getChannel();
            outChannel = outStream.getChannel();
            // Copies from offset 0 for the source's full size into dst, which FileOutputStream
            // creates or truncates; ret becomes true only when no IOException occurs.
            inChannel.transferTo(0, inChannel.size(), outChannel);
            ret = true;
        } catch (IOException ex) {
            LogUtil.error(ex);
            ret = false;
        } finally {
            // Each close sits in its own try so that one failure does not skip the rest; closing a
            // stream also closes its channel, so the later channel closes find them already
            // closed.
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    LogUtil.error(e);
                }
            }
            if (inChannel != null) {
                try {
                    inChannel.close();
                } catch (IOException e) {
                    LogUtil.error(e);
                }
            }
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    LogUtil.error(e);
                }
            }
            if (outChannel != null) {
                try {
                    outChannel.close();
                } catch (IOException e) {
                    LogUtil.error(e);
                }
            }
        }
        return ret;
    }
}

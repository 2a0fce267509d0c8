/*
 * Accepts only file names ending in lowercase .jpg, the extension savePicture writes, so other
 * files in the photo folder are skipped.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import java.io.File;
import java.io.FilenameFilter;

class JpgFilenameFilter implements FilenameFilter {
    JpgFilenameFilter(TakePictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(".jpg");
    }

    final TakePictureActivity activity;
}

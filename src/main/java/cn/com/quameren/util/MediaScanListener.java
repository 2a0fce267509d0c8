/*
 * Callback for MediaScannerConnection that only logs the path of each finished scan.
 */
package cn.com.quameren.util;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

	@Override
	public void onScanCompleted(String path, Uri uri) {
		
		Log.i("TAG", "Finished scanning " + path);
	}

}

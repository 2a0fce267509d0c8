/*
 * Runs as a started service that uploads log files from the QuamerenLog directory on external
 * storage. On its first start with an intent, it builds a single iterator over that directory, and
 * later starts reuse that iterator and only refresh the name of the file to skip. Each upload is
 * one request, and the next file is taken only from the request callback, so at most one upload is
 * in flight. The callback and uploadNextFile share mCurrentUploadFile to know which file to
 * delete.
 */
package cn.com.quameren.lecheng.carshop.util;

import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.carshop.util.http.AsyncRequestCallback;
import cn.com.quameren.lecheng.carshop.util.http.ObdHttpRequestProxy;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Uploads files whose names start with "Logger" from the QuamerenLog directory one at a time,
 * deleting each after a successful upload, and stops itself when off Wi-Fi, on a failed upload or
 * when the list is exhausted.
 */
public class UploadLogService extends Service{
    /**
     * Extra key whose string value names one file to leave out of the upload; it is read again on
     * every start that carries extras.
     */
    public static final String FILE_EXTRA_STRING = "FILE_EXTRA_STRING";
    private List<File> mFileList;
    private Iterator<File> mIterator;
    private AsyncRequestCallback mUploadLogCallback;
    private File mCurrentUploadFile;
    private String mNoIncludeFile;
    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes; larger files are skipped, not uploaded or deleted.
     */
    private static final int MAX_FILE_LENGTH = 3 * 1024 * 1024;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // The callback is built once and reused for every request. On success the uploaded file is
        // removed so a later run does not send it again. Any failure ends the service and leaves
        // the remaining files on disk.
        mUploadLogCallback = new AsyncRequestCallback<ObdHttpRequestProxy.ObdResponseWrapper>(){

            @Override
            public void onCallback(ObdHttpRequestProxy.ObdResponseWrapper obdResponseWrapper) {
            	if (obdResponseWrapper.succeed()) {
            		if (mCurrentUploadFile.exists()) {
            			Logger.d("upload success, delete file:" + mCurrentUploadFile.getName());
            			mCurrentUploadFile.delete();
            		}
					uploadNextFile();
				}else {
					stopSelf();
				}
            }

        };
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
    	Logger.d("onsartcommand");
    	if (intent != null) {
    		Bundle data = intent.getExtras();
    		if (data != null) {
    			mNoIncludeFile = data.getString(FILE_EXTRA_STRING);
    			Logger.d("mNoIncludeFile:" + mNoIncludeFile);
			}
    		
    		// The file list is taken only once per service instance, so files written after that
    		// are not seen until the service is recreated.
    		if (mIterator == null) {
    			Logger.d("mIterator == null");
    			File f = new File(Environment.getExternalStorageDirectory() + File.separator + "QuamerenLog");
    			if (f.exists()) {
    				File[] files = f.listFiles();
    				if (files != null && files.length > 0) {
    					mFileList = Arrays.asList(files);
    					mIterator = mFileList.iterator();
    					uploadNextFile();
    				}
    			}
    		} else {
    			Logger.d("mIterator != null");
    		}
		}
		return super.onStartCommand(intent, flags, startId);
    }

    private void uploadNextFile() {
    	// This is checked before each file, so losing Wi-Fi ends the chain at the next step rather
    	// than cancelling an upload already sent.
    	if (!(NetAndGPSManager.isNetworkConnected(MainApplication.mContext) && NetAndGPSManager.getNetWorkType(MainApplication.mContext) == ConnectivityManager.TYPE_WIFI) ){
    		Logger.d("not in wifi, stop upload");
    		stopSelf();
    		return;
    	}
    	
    	if (mIterator != null && mIterator.hasNext()) {
    		mCurrentUploadFile = mIterator.next();
    		if (mCurrentUploadFile.getName().startsWith("Logger")) {
    			Logger.d("start upload file:" + mCurrentUploadFile.getName());
    			// Skips recurse straight to the next entry with no request; for example, a 4 MB
    			// Logger file or the excluded name is passed over at once.
    			if (mCurrentUploadFile.length() > MAX_FILE_LENGTH) {
    				Logger.e("file leng to high:" + mCurrentUploadFile.length());
    				uploadNextFile();
    			} else if(mCurrentUploadFile.getName().equals(mNoIncludeFile)){
    				uploadNextFile();
    			}else {
    				// Nothing recurses here; the chain continues only when mUploadLogCallback
    				// fires.
    				new UploadLogFileRequest().startRequest(mUploadLogCallback, null, mCurrentUploadFile.getAbsolutePath());
				}
			} else {
				uploadNextFile();
			}
		} else{
			// Reached once the iterator is exhausted; mCurrentUploadFile still holds the last
			// entry examined, whether or not it was uploaded.
			Logger.d("upload finish:" + mCurrentUploadFile.getName());
			stopSelf();
		}
    }
}

/*
 * Clears the log files under QuamerenLog on external storage in the background while the owning
 * CommonUseActivity's loadingDialog2 is shown. onPreExecute shows the dialog, doInBackground
 * deletes the files and waits, and onPostExecute dismisses the dialog and shows a finished toast.
 */
package cn.com.quameren.lecheng.setting.commonuse;

import cn.com.quameren.lecheng.R;
import android.os.AsyncTask;
import android.os.Environment;

import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.util.LogUtil;

import java.io.File;

/**
 * 后台执行删除缓存任务
 */
class DeleteCacheTask extends AsyncTask<String, String, String> {

    private final CommonUseActivity activity;

    DeleteCacheTask(CommonUseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        // With no mounted external storage nothing is deleted, but the wait and the finished toast
        // still happen.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + "QuamerenLog");
            if
                (file.exists()) {
                File[] files = file.listFiles();
                // listFiles returns null when the path is not a directory or cannot be read; an
                // empty array turns the loop into a no-op.
                if (files == null) files = new File[0];
                for (
                        File deleteFile
                        : files)
                {
                    // Only plain files directly inside QuamerenLog are removed. Subdirectories and
                    // their contents stay.
                    if (deleteFile.exists() && deleteFile.isFile()) {
                        LogUtil.log("delete file:" + deleteFile.getName());
                        deleteFile.delete();
                    }
                }
            }
        }
        try {
            // Holds the dialog on screen for about one second even when there was nothing to
            // delete.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String aVoid) {
        super.onPostExecute(aVoid);
        if (activity.loadingDialog2.isShowing()) {
            activity.loadingDialog2.dismiss();
        }
        ToastUtil.showResourceToast(activity.context, R.string.setting_clear_cache_finished);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.loadingDialog2.show();
    }
}

/*
 * Callbacks UploadCarInfoHelper uses to show progress and messages, toggle the upload action and
 * report the upload outcome.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import android.app.ProgressDialog;

public interface UploadCarInfoView {
    public ProgressDialog getProgressDialog();

    public ProgressDialog showProgressDialog();
    
    public void showMessage(int resId);

    public void displayUpload(boolean display);

    public void onUploadFinished(boolean isSucceed);
}

/*
 * Uploads car information through an UploadCarInfoHelper, keeping the upload button enabled only
 * as the helper directs through displayUpload. onSuccess inflates the layout and disables the
 * button, then sets the title, creates and initializes the helper, and finally wires the click.
 * The button therefore exists before initialize runs, so any displayUpload call it makes can reach
 * the button. Results arrive through onUploadFinished and become a success or failure toast.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.activity;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper.UploadCarInfoHelper;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper.UploadCarInfoView;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.PeccancyRequestManager;
import cn.com.quameren.lecheng.carshop.util.LoadingDialog;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleActivity;

public class CarInfoUploadActivity extends BaseTitleActivity implements View.OnClickListener,
        UploadCarInfoView {

    private Button uploadButton;

    private UploadCarInfoHelper presenterImpl;

    private void showToastText(String msg) {
        ToastUtil.showToast(this, msg == null ? "" : msg);
    }

    private void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        ViewGroup parentView = (ViewGroup) findViewById(R.id.root_view);
        layoutInflater.inflate(R.layout.activity_car_info_upload, parentView);
        uploadButton = (Button) findViewById(R.id.car_info_btn_upload);
        // Starts disabled until the helper passes true to displayUpload.
        uploadButton.setEnabled(false);
    }

    private void initPresenter() {
        setTitle(R.string.peccancy_upload);
        setRightText(R.string.peccancy_usage, false);

        presenterImpl = new UploadCarInfoHelper(this);
        // initialize runs only after the button has been created and disabled.
        presenterImpl.initialize();
    }

    private void bindListeners() {
        uploadButton.setOnClickListener(this);
    }

    @Override
    public void onSuccess() {
        initViews();
        initPresenter();
        bindListeners();
    }

    @Override
    public void showMessage(int resId) {
        showToastText(getResources().getString(resId));
    }

    @Override
    public void onUploadFinished(boolean succeeded) {
        int resId;
        // Only the success flag is reported, so the user sees one of two fixed messages.
        if (succeeded) {
            resId = R.string.peccancy_upload_car_info_success_msg;
        } else {
            resId = R.string.peccancy_upload_car_info_failed_msg;
        }
        showToastText(getResources().getString(resId));
    }

    @Override
    public ProgressDialog getProgressDialog() {
        // Each call builds a new LoadingDialog, and the activity keeps no reference, so showing
        // and dismissing it rests with the caller.
        return new LoadingDialog(this, R.style.LoadingDialog);
    }

    @Override
    public void displayUpload(boolean visible) {
        // Toggles the enabled state only; the button stays visible either way.
        uploadButton.setEnabled(visible);
    }

    @Override
    public ProgressDialog showProgressDialog() {
        // Like getProgressDialog, this only builds a fresh dialog and does not show it.
        return new LoadingDialog(this, R.style.LoadingDialog);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the upload button is registered with this listener, so only its id is handled.
            case R.id.car_info_btn_upload:
                presenterImpl.upload();
                break;
        }
    }

    /**
     * Stops a query or an upload still running, so it cannot call back into a finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PeccancyRequestManager.stopQueryCarInfo();
        PeccancyRequestManager.stopAddCarInfos();
    }
}

/*
 * Lets the user pick a car brand, then a series, then a style, each on a SelectBrandActivity
 * screen whose choice comes back through onActivityResult, and then sends the chosen style to the
 * server. Confirming runs validateSelection and then onSuccess, which starts the set-style
 * request; setStyleCallback then branches on isSetMode. Outside set mode it reloads the user's
 * private info, stores the vehicle and moves on to LastStepDescriptionActivity. In set mode it
 * opens a progress dialog and posts handler messages 0 and 1, and resultCallback reposts message 1
 * while the server reports status "0". The callbacks, the progress fields and the handler share
 * state, so initCallbacks must run before any request starts.
 */
package cn.com.quameren.lecheng.carshop.login.bindcar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.login.RegisterFragment;
import cn.com.quameren.lecheng.carshop.login.bindcar.requests.GetResultRequest;
import cn.com.quameren.lecheng.carshop.login.bindcar.requests.GetResultRequest.ResultBean;
import cn.com.quameren.lecheng.carshop.login.bindcar.requests.SetCarStyleRequest;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.setting.privateinfo.GetPrivateInfoRequest;
import cn.com.quameren.lecheng.setting.privateinfo.GetPrivateInfoRequest.PrivateInfoBean;
import cn.com.quameren.util.LogUtil;

public class CarSelectMainActivity extends BaseActivity implements OnClickListener {

    private static final String TAG = "CarSelectMainActivity";

    /**
     * Set to this activity in onCreate and used for toasts, the dialog builder and intents.
     */
    Context context;

    private ViewGroup contentContainer;

    private TextView rightButtonText;

    private RelativeLayout brandLayout;
    private RelativeLayout styleLayout;
    private RelativeLayout modelLayout;

    private TextView brandText;
    private TextView modelText;
    private TextView styleNameView;

    private Button confirmButton;

    /**
     * Read from the SET_EXTRA boolean in onCreate, false when absent. It decides the confirm
     * label, the last argument of the set-style request and which branch setStyleCallback takes.
     */
    protected boolean isSetMode;

    /**
     * Ids of the current selection. onCreate fills them from the stored login status with "" for
     * missing values, and a new brand choice sets modelId and styleId to null, so the checks use
     * TextUtils.isEmpty to cover both cases.
     */
    private String brandId;
    private String modelId;
    private String styleId;

    private String brandName;
    private String modelName;
    /**
     * Only set when a style is picked on this screen, never from the stored login status. So in
     * set mode without a new pick, the progress dialog shows the service_status_success text
     * instead of a style name.
     */
    String styleName;

    /* 进度条 */
    protected AlertDialog progressDialog = null;
    protected TextView dialogMessageText;
    protected TextView progressTitleText;
    protected TextView progressHintText;
    protected ProgressBar progressBar;
    /**
     * Reset to 0 and 1 each time the progress dialog is built.
     */
    protected int progressValue;
    protected int progressStep;
    /**
     * Delay in milliseconds before the first message 0: it starts at 1000, and resultCallback
     * lowers it to 100 on success while raising maxSteps from 99 to 100.
     */
    protected int stepDelay = 1000;
    protected int maxSteps = 99;

    private SetCarStyleRequest setStyleRequest = new SetCarStyleRequest();
    private GetPrivateInfoRequest privateInfoRequest = new GetPrivateInfoRequest();
    GetResultRequest resultRequest = new GetResultRequest();
    /**
     * Messages 0 and 1 posted here drive the set-mode progress; every queued message is removed in
     * onDestroy.
     */
    Handler handler = new ProgressHandler(this);

    protected ResultCallback setStyleCallback;
    protected ResultCallback privateInfoCallback;
    protected ResultCallback resultCallback;

    String launchFrom; //记录启动来源

    /**
     * Builds the three response callbacks. The requests receive these fields directly, so they
     * must exist before any click can start a request.
     */
    private void initCallbacks() {

        privateInfoCallback = new ResultCallback<PrivateInfoBean>() {
            @Override
            public void onCallback(PrivateInfoBean response) {
                // On success the vehicle from the response is stored before leaving. Outside set
                // mode the next screen is started first; in both modes this screen then finishes.
                // On failure the trimmed server message is shown and the screen stays open.
                if (response.succeed()) {
                    PreferenceStore.getLoginStatus().setVehicle(response.vehicle);
                    if (!isSetMode) {
                        Intent intent = new Intent(CarSelectMainActivity.this,
                                LastStepDescriptionActivity.class);
                        startActivity(intent);
                    }

                    finish();
                } else {
                    ToastUtil.showToast(context, response.getMessage().trim());
                }
            }
        };

        setStyleCallback = new ResultCallback() {
            @Override
            public void onCallback(BaseResponse response) {

                // Hides the loading indicator that onSuccess started, whether or not the request
                // succeeded.
                hideLoading();
                if (response.succeed()) {

                    if (isSetMode) {
                        // The dialog is only built when none is showing, so a repeated confirm
                        // while polling does not stack a second dialog or a second chain of
                        // messages.
                        if (progressDialog == null || !progressDialog.isShowing()) {

                            progressDialog = new AlertDialog.Builder(context).create();
                            // show() runs before the window's content view is replaced, because
                            // AlertDialog installs its own layout when first shown and would
                            // otherwise overwrite the custom one.
                            progressDialog.show();
                            progressDialog.setCancelable(false);

                            progressDialog.getWindow().setContentView(R.layout.download_progress);

                            dialogMessageText = (TextView) progressDialog.getWindow()
                                    .findViewById(R.id.license_dialog_message);
                            progressTitleText = (TextView) progressDialog.getWindow()
                                    .findViewById(R.id.progress_title);
                            progressBar = (ProgressBar) progressDialog.getWindow()
                                    .findViewById(R.id.progress_bar);
                            progressHintText = (TextView) progressDialog.getWindow()
                                    .findViewById(R.id.progress_value);
                            progressValue = 0;
                            if (styleName != null) {
                                dialogMessageText.setText(styleName);
                            } else {
                                dialogMessageText.setText(R.string.service_status_success);
                            }
                            progressStep = 1;

                            // 消息0推进进度，消息1查询设定结果
                            handler.removeMessages(0);
                            handler.sendEmptyMessageDelayed(0,
                                    stepDelay);
                            handler.sendEmptyMessageDelayed(1, 1000L);
                        }
                    } else {
                        // 刷新车辆信息
                        loadPrivateInfo(PreferenceStore.getLoginStatus().getUserId());
                    }
                } else {
                    ToastUtil.showToast(context, response.getMessage().trim());
                }

            }
        };

        resultCallback = new ResultCallback<ResultBean>() {
            @Override
            public void onCallback(ResultBean response) {
                LogUtil.log(TAG, "brand back");
                // Status "0" reposts the query after ten seconds. "1" stores the style and speeds
                // up the steps without dismissing the dialog. "2" cancels the steps and closes the
                // dialog. Any other status posts nothing further, so polling ends with the dialog
                // still open.
                if (response.succeed()) {
                    String status = response.status;
                    LogUtil.log(TAG, "status:" + status);
                    if ("0".equals(status)) {
                        // 还需要延时
                        handler.sendEmptyMessageDelayed(1, 10000L);
                    } else if ("1".equals(status)) {
                        // 设定成功
                        maxSteps = 100;
                        stepDelay = 100;
                        PreferenceStore.getLoginStatus().setVehicleStyle(response.vehicleStyle);
                    } else if ("2".equals(status)) {
                        // 设定失败
                        handler.removeMessages(0);
                        progressDialog.dismiss();
                        ToastUtil.showResourceToast(context, R.string.service_status_failed);
                    }
                } else {
                    // A failed query response stops the step messages and closes the dialog, as
                    // status "2" does, but shows the server message instead of the fixed failure
                    // text.
                    handler.removeMessages(0);
                    ToastUtil.showToast(context, response.getMessage().trim());
                    progressDialog.dismiss();
                }
            }
        };
    }

    private ImageButton leftButton;

    /**
     * Checks the visible texts, not the ids, in brand, series, style order and stops at the first
     * empty one; all three cases show the same select_brand_hint toast. Returns true only when all
     * three texts are non-empty.
     */
    private boolean validateSelection() {
        if (TextUtils.isEmpty(brandText.getText())) {
            ToastUtil.showResourceToast(context, R.string.select_brand_hint);
        } else if (TextUtils.isEmpty(modelText.getText())) {
            ToastUtil.showResourceToast(context, R.string.select_brand_hint);
        } else if (TextUtils.isEmpty(styleNameView.getText())) {
            ToastUtil.showResourceToast(context, R.string.select_brand_hint);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Shows loading and sends styleId with the stored vehicle id. The last argument is "init"
     * outside set mode and empty in set mode, and the response arrives in setStyleCallback.
     */
    public void onSuccess() {
        showLoading();

        setStyleRequest.startRequest(setStyleCallback, styleId,
                PreferenceStore.getLoginStatus().getVehicleId(), isSetMode ? "" : "init");
    }

    /**
     * Results land in privateInfoCallback; this request is stopped in onPause.
     */
    void loadPrivateInfo(String userId) {
        privateInfoRequest.startRequest(privateInfoCallback, userId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.log(TAG, resultCode);
        // Only RESULT_OK is handled, so backing out of the list screen leaves the selection
        // unchanged. Request codes match the modes sent in onClick: 0 is brand, 1 is series,
        // anything else is style. Picking a brand clears series and style, and picking a series
        // clears style, so a lower level never stays paired with a new parent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                brandName = data.getStringExtra("SELECT_EXTRA");
                brandId = data.getStringExtra("ID_EXTRA");
                brandText.setText(brandName);
                modelName = null;
                modelId = null;
                modelText.setText("");
                styleName = null;
                styleId = null;
                styleNameView.setText("");
            } else if (requestCode == 1) {
                modelName = data.getStringExtra("SELECT_EXTRA");
                modelId = data.getStringExtra("ID_EXTRA");
                modelText.setText(modelName);
                styleName = null;
                styleId = null;
                styleNameView.setText("");
            } else {
                styleName = data.getStringExtra("SELECT_EXTRA");
                styleId = data.getStringExtra("ID_EXTRA");
                styleNameView.setText(styleName);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the RegisterFragment class name contains the launch_from extra, back opens
        // MainActivity and finishes this screen instead of returning to the previous one.
        if (launchFrom != null
                && RegisterFragment.class.getName().contains(launchFrom)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each row opens SelectBrandActivity with its mode in SELECT_EXTRA and the same number as
     * request code. Series needs a brand id and style needs a series id, passed as ID_EXTRA;
     * without it a hint is shown and nothing opens.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent = null;
        switch (id) {
            case R.id.brand_layout:
                intent = new Intent(context, SelectBrandActivity.class);
                intent.putExtra("SELECT_EXTRA", 0);
                startActivityForResult(intent, 0);
                overridePendingTransition(R.anim.translate_right_left_open,
                        R.anim.translate_right_left_close);
                break;
            case R.id.model_layout:
                if (TextUtils.isEmpty(brandId)) {
                    ToastUtil.showResourceToast(context, R.string.select_model);
                } else {
                    intent = new Intent(context, SelectBrandActivity.class);
                    intent.putExtra("SELECT_EXTRA", 1);
                    intent.putExtra("ID_EXTRA", brandId);
                    startActivityForResult(intent, 1);
                    overridePendingTransition(R.anim.translate_right_left_open,
                            R.anim.translate_right_left_close);
                }
                break;
            case R.id.style_layout:
                if (TextUtils.isEmpty(modelId)) {
                    ToastUtil.showResourceToast(context, R.string.select_style);
                } else {
                    intent = new Intent(context, SelectBrandActivity.class);
                    intent.putExtra("SELECT_EXTRA", 2);
                    intent.putExtra("ID_EXTRA", modelId);
                    startActivityForResult(intent, 2);
                    overridePendingTransition(R.anim.translate_right_left_open,
                            R.anim.translate_right_left_close);
                }
                break;
            case R.id.confirm:
                if (validateSelection()) {
                    onSuccess();
                }
                break;
            case R.id.left_button:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.common_title_layout);

        contentContainer = (ViewGroup) findViewById(R.id.content_container);

        // The screen layout is inflated into the shared title layout's content_container, so its
        // views are looked up through contentContainer while the title bar views come from the
        // activity.
        LayoutInflater.from(this).inflate(R.layout.select_brand_main_layout, contentContainer);

        leftButton = (ImageButton) findViewById(R.id.left_button);
        leftButton.setOnClickListener(this);
        rightButtonText = (TextView) findViewById(R.id.right_text);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(R.string.car_select);

        rightButtonText.setVisibility(View.GONE);

        brandLayout = (RelativeLayout) contentContainer.findViewById(R.id.brand_layout);
        styleLayout = (RelativeLayout) contentContainer.findViewById(R.id.style_layout);
        modelLayout = (RelativeLayout) contentContainer.findViewById(R.id.model_layout);
        brandLayout.setOnClickListener(this);
        styleLayout.setOnClickListener(this);
        modelLayout.setOnClickListener(this);

        brandText = (TextView) contentContainer.findViewById(R.id.brand_text);
        modelText = (TextView) contentContainer.findViewById(R.id.model_text);
        styleNameView = (TextView) contentContainer.findViewById(R.id.style_text);

        // Callbacks are built before anything can trigger a request.
        initCallbacks();

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                isSetMode = extras.getBoolean("SET_EXTRA", false);
            }
        }

        confirmButton = (Button) contentContainer.findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);

        if (isSetMode) {
            confirmButton.setText(R.string.set_car_type);
        }

        // The selection starts from the stored login status, with "" for any missing value.
        brandId = TextUtils.isEmpty(PreferenceStore.getLoginStatus().getBrandId()) ? ""
                : PreferenceStore.getLoginStatus().getBrandId(); // 车的品牌id
        modelId = TextUtils.isEmpty(PreferenceStore.getLoginStatus().getModelId()) ? ""
                : PreferenceStore.getLoginStatus().getModelId(); // 车系id
        styleId = TextUtils.isEmpty(PreferenceStore.getLoginStatus().getStyleId()) ? ""
                : PreferenceStore.getLoginStatus().getStyleId(); // 车型id

        brandText
                .setText(TextUtils.isEmpty(PreferenceStore.getLoginStatus().getBrandName()) ? ""
                        : PreferenceStore.getLoginStatus().getBrandName()); // 车的品牌名称
        modelText
                .setText(TextUtils.isEmpty(PreferenceStore.getLoginStatus().getModelName()) ? ""
                        : PreferenceStore.getLoginStatus().getModelName()); // 车系名称
        styleNameView
                .setText(TextUtils.isEmpty(PreferenceStore.getLoginStatus().getStyleName()) ? ""
                        : PreferenceStore.getLoginStatus().getStyleName()); // 车型名称

        launchFrom = getIntent().getStringExtra("launch_from");

    }

    /**
     * The private-info request is stopped when the screen leaves the foreground. The set-style
     * request and the result poll keep running until destroy. Messages already posted to the
     * handler are not removed here.
     */
    @Override
    public void onPause() {
        super.onPause();
        privateInfoRequest.stop();
    }

    @Override
    public void onDestroy() {
        // Queued progress and poll messages are dropped before the requests stop, so no message is
        // handled after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        setStyleRequest.stop();
        resultRequest.stop();
        super.onDestroy();
    }

}

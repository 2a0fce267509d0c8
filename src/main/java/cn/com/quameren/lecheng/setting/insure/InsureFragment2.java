/*
 * Shows an insurance form and status screen, with four rows for contact name, phone, VIN and
 * engine number, a status banner, and buttons to apply or place a call. On first resume it
 * requests the insurance state. setInsureState lays out the screen for a state from 0 to 4 and
 * starts a follow-up request for private info or insurance detail. Values pass between the static
 * InsureInfo fields, the cached* fields and the text views, and fillInfo reconciles them. Applying
 * shows a confirm dialog; InsureHandler calls onSuccess on message 1 while that dialog is showing,
 * and onSuccess sends the values read from the views.
 */
package cn.com.quameren.lecheng.setting.insure;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.main.MainFragmentController;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.setting.privateinfo.GetPrivateInfoRequest;

public class InsureFragment2 extends BaseTitleFragment implements View.OnClickListener {

    private RelativeLayout nameRow;
    private RelativeLayout phoneRow;
    private RelativeLayout vinRow;
    private RelativeLayout einRow;

    private TextView nameText;
    private TextView phoneText;
    private TextView vinText;
    private TextView einText;

    private TextView detailLink;

    private TextView statusText;
    private ImageView statusIcon;
    /**
     * Banner whose background color, icon and text change with each state.
     */
    private RelativeLayout statusLayout;
    /**
     * Visible only in state 2; every other state hides it.
     */
    private LinearLayout effectiveLayout;

    private Button callButton;
    Button applyButton;
    RelativeLayout rootLayout;

    private String name;
    private String phone;
    private String vin;
    private String ein;

    /**
     * True until the first onResume, so the state request is sent once and later resumes, such as
     * returning from an edit screen, only redraw.
     */
    private boolean firstLoad = true;

    /**
     * Created with this fragment when the fragment is constructed and passed to the confirm
     * dialog, so a message from it can reach onSuccess.
     */
    private Handler handler = new InsureHandler(this);

    private ResultCallback privateInfoCallback;
    private ResultCallback stateCallback;
    private ResultCallback applyCallback;
    private ResultCallback detailCallback;

    private GetPrivateInfoRequest privateInfoRequest = new GetPrivateInfoRequest();
    private GetInsureStateRequest insureStateRequest = new GetInsureStateRequest();
    private GetApplyInsureRequest applyInsureRequest = new GetApplyInsureRequest();
    private GetInsureDetailRequest insureDetailRequest = new GetInsureDetailRequest();


    /**
     * Starts at -1, and no case in displayInsureState matches -1, so onResume leaves the views
     * unchanged until a real state is stored here.
     */
    int insureState = -1;
    /**
     * Login-status values copied in setInsureState case 0; fillInfo compares them with InsureInfo
     * and updates whichever side is empty or stale.
     */
    String cachedMobile = "";
    String cachedVin = "";
    String cachedEin = "";
    /**
     * Holds the confirm dialog; InsureHandler submits only when this is non-null and showing.
     */
    Dialog progressDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity is not a MainFragmentController; onClick
        // uses mainActivity to push fragments.
        mainActivity = (MainFragmentController) activity;
    }

    @Override
    public void onClick(View v) {
        // One listener serves every row and button, dispatched on view id; rows open
        // EditInsureInfoFragment with an Information_Type of 3 for name, 4 for phone, 1 for VIN
        // and 2 for engine number.
        switch (v.getId()) {
            case R.id.insure_name_rl:
                Bundle bd = new Bundle();
                bd.putInt("Information_Type", 3);
                BaseTitleFragment fragment = new EditInsureInfoFragment();
                fragment.setArguments(bd);
                mainActivity.showFragment(fragment, true, true);
                break;
            case R.id.insure_phone_rl:
                bd = new Bundle();
                bd.putInt("Information_Type", 4);
                fragment = new EditInsureInfoFragment();
                fragment.setArguments(bd);
                mainActivity.showFragment(fragment, true, true);
                break;
            case R.id.insure_vin_rl:
                bd = new Bundle();
                bd.putInt("Information_Type", 1);
                fragment = new EditInsureInfoFragment();
                fragment.setArguments(bd);
                mainActivity.showFragment(fragment, true, true);
                break;
            case R.id.insure_ein_rl:
                bd = new Bundle();
                bd.putInt("Information_Type", 2);
                fragment = new EditInsureInfoFragment();
                fragment.setArguments(bd);
                mainActivity.showFragment(fragment, true, true);
                break;
            case R.id.insure_link:
                fragment = new InsureFragment();
                mainActivity.showFragment(fragment, true, true);
                break;
            case R.id.insure_button:
                // The displayed values are kept in fields because onSuccess sends these same
                // fields once the dialog is confirmed.
                name = nameText.getText().toString();
                phone = phoneText.getText().toString();
                vin = vinText.getText().toString();
                ein = einText.getText().toString();
                if (validateInput(name, phone, vin, ein)) {
                    progressDialog = new InsureConfirmDialog(context, R.style.dialog, handler, name, phone, vin, ein);
                    progressDialog.show();
                }
                break;
            case R.id.u_insure_button:
                // ACTION_CALL dials directly instead of opening the dialer, and startActivity
                // throws SecurityException without the CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Checks the four values in order against the not_set_yet placeholder text. The first one
     * still showing it gets a toast naming that field and false is returned; for example, if both
     * phone and VIN show the placeholder, only the phone toast appears. Any text other than the
     * placeholder passes.
     */
    private boolean validateInput(String s1, String s2, String s3, String s4) {
        String noInput = context.getString(R.string.not_set_yet);
        if (noInput.equals(s1)) {
            ToastUtil.showToast(context, "联系人不能为空");
        } else if (noInput.equals(s2)) {
            ToastUtil.showToast(context, "联系电话不能为空");
        } else if (noInput.equals(s3)) {
            ToastUtil.showToast(context, "车辆识别代号不能为空");
        } else if (noInput.equals(s4)) {
            ToastUtil.showToast(context, "发动机号码不能为空");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the content while the first state request is pending; only the first resume sends
        // it.
        if (firstLoad) {
            rootLayout.setVisibility(View.INVISIBLE);
            requestInsureState(PreferenceStore.getLoginStatus().getImei());
            firstLoad = false;
        }
        if (insureState == 0) {
            applyButton.setVisibility(View.VISIBLE);
        }
        // Redraws from the last stored state on every resume without sending a request.
        displayInsureState(insureState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The layout is set and the views rebound on every start. bindViews must run before
        // showInfoIfSet writes to the text views, and initCallbacks must run before onResume,
        // whose state request uses stateCallback.
        super.setContentLayout(R.layout.insure_layout2);
        titleText.setText(R.string.u_insure);
        rightTextView.setVisibility(View.GONE);
        bindViews();
        initCallbacks();
        showInfoIfSet();
    }

    /**
     * Writes only non-empty InsureInfo values and otherwise leaves the layout's own text, unlike
     * showInfo, which writes the placeholder.
     */
    private void showInfoIfSet() {
        if (!TextUtils.isEmpty(InsureInfo.name)) {
            nameText.setText(InsureInfo.name);
        }
        if (!TextUtils.isEmpty(InsureInfo.phone)) {
            phoneText.setText(InsureInfo.phone);
        }
        if (!TextUtils.isEmpty(InsureInfo.vin)) {
            vinText.setText(InsureInfo.vin);
        }
        if (!TextUtils.isEmpty(InsureInfo.ein)) {
            einText.setText(InsureInfo.ein);
        }

    }

    private void bindViews() {
        rootLayout = (RelativeLayout) contentContainer.findViewById(R.id.root_layout);

        einRow = (RelativeLayout) contentContainer.findViewById(R.id.insure_ein_rl);
        einRow.setOnClickListener(this);

        nameRow = (RelativeLayout) contentContainer.findViewById(R.id.insure_name_rl);
        nameRow.setOnClickListener(this);

        phoneRow = (RelativeLayout) contentContainer.findViewById(R.id.insure_phone_rl);
        phoneRow.setOnClickListener(this);

        vinRow = (RelativeLayout) contentContainer.findViewById(R.id.insure_vin_rl);
        vinRow.setOnClickListener(this);

        nameText = (TextView) contentContainer.findViewById(R.id.insure_name);
        phoneText = (TextView) contentContainer.findViewById(R.id.insure_phone);
        vinText = (TextView) contentContainer.findViewById(R.id.insure_vin);
        einText = (TextView) contentContainer.findViewById(R.id.insure_ein);

        applyButton = (Button) contentContainer.findViewById(R.id.insure_button);
        applyButton.setOnClickListener(this);
        statusText = (TextView) contentContainer.findViewById(R.id.dcs_status);
        detailLink = (TextView) contentContainer.findViewById(R.id.insure_link);
        detailLink.setOnClickListener(this);
        statusIcon = (ImageView) contentContainer.findViewById(R.id.dcs_status_icon);
        statusLayout = (RelativeLayout) contentContainer.findViewById(R.id.dcs_status_layout);
        effectiveLayout = (LinearLayout) contentContainer.findViewById(R.id.u_insure_layout);

        callButton = (Button) contentContainer.findViewById(R.id.u_insure_button);
        callButton.setOnClickListener(this);

    }

    /**
     * Redraws the screen for a stored state without any request, whereas setInsureState draws the
     * same states and also starts requests; a value outside 0 to 4 changes nothing.
     */
    final void displayInsureState(int state) {
        switch (state) {
            case 0:
                applyButton.setVisibility(View.VISIBLE);
                detailLink.setVisibility(View.VISIBLE);
                showInfo();
                fillInfo();
                break;
            case 1:
                applyButton.setVisibility(View.GONE);
                statusLayout.setBackgroundColor(context.getResources().getColor(R.color.exception));
                statusIcon.setBackgroundResource(R.drawable.error_icon);
                statusText.setText("信息审核中，大约需要五个工作日");
                detailLink.setVisibility(View.GONE);
                disableRows();
                effectiveLayout.setVisibility(View.GONE);
                break;
            case 2:
                applyButton.setVisibility(View.GONE);
                statusLayout.setBackgroundColor(context.getResources().getColor(R.color.verified));
                statusIcon.setBackgroundResource(R.drawable.verified_icon);
                statusText.setText("产品险已生效");
                detailLink.setVisibility(View.GONE);
                effectiveLayout.setVisibility(View.VISIBLE);
                disableRows();
                break;
            case 3:
                statusLayout.setBackgroundColor(context.getResources().getColor(R.color.date));
                statusIcon.setBackgroundResource(R.drawable.error_icon);
                statusText.setText("产品险已过期");
                detailLink.setVisibility(View.GONE);
                effectiveLayout.setVisibility(View.GONE);
                applyButton.setVisibility(View.GONE);
                disableRows();
                break;
            case 4:
                statusLayout.setBackgroundColor(context.getResources().getColor(R.color.date));
                statusIcon.setBackgroundResource(R.drawable.error_icon);
                statusText.setText("产品险已失效");
                detailLink.setVisibility(View.GONE);
                effectiveLayout.setVisibility(View.GONE);
                applyButton.setVisibility(View.GONE);
                disableRows();
                break;
        }
    }

    private void initCallbacks() {
        stateCallback = new InsureStateCallback(this);
        applyCallback = new InsureApplyCallback(this);
        detailCallback = new InsureDetailCallback(this);
        privateInfoCallback = new PrivateInfoCallback(this);
    }

    /** 发送保险请求 */
    void onSuccess() {
        // Sends the name, phone, vin and ein captured when the apply button was pressed, so it
        // must only follow that click.
        applyInsureRequest.startRequest(applyCallback, PreferenceStore.getLoginStatus().getImei(), name, phone, vin, ein);
        showLoading();
    }

    /** 查询车主信息 */
    void requestPrivateInfo(String userId) {
        privateInfoRequest.startRequest(privateInfoCallback, userId);
        showLoading();
    }

    /** 查询保险当前状态 */
    void requestInsureState(String imei) {
        insureStateRequest.startRequest(stateCallback, imei);
        showLoading();
    }

    /**
     * Unlike requestInsureState, reads the IMEI from the login status itself.
     */
    void requestInsureDetail() {
        insureDetailRequest.startRequest(detailCallback, PreferenceStore.getLoginStatus().getImei());
        showLoading();
    }

    /**
     * Lays out the screen for a state from 0 to 4 and starts the matching follow-up request; each
     * request is sent only while the fragment is added to its activity.
     */
    final void setInsureState(int state) {
        switch (state) {
            case 0:
                applyButton.setVisibility(View.VISIBLE);
                detailLink.setVisibility(View.VISIBLE);
                effectiveLayout.setVisibility(View.GONE);
                showInfo();
                // All three login values must be non-empty to skip the private-info request. They
                // are then copied into InsureInfo and the name is left as it is; if any one is
                // null or empty, the private info is requested by user id instead.
                cachedMobile = PreferenceStore.getLoginStatus().getMobile();
                cachedVin = PreferenceStore.getLoginStatus().getVin();
                cachedEin = PreferenceStore.getLoginStatus().getEin();
                if (cachedMobile != null && !cachedMobile.equals("") && cachedVin != null && !cachedVin.equals("") && cachedEin != null && !cachedEin.equals("")) {
                    InsureInfo.phone = cachedMobile;
                    InsureInfo.vin = cachedVin;
                    InsureInfo.ein = cachedEin;
                    fillInfo();
                } else {
                    if (isAdded()) {
                        requestPrivateInfo(PreferenceStore.getLoginStatus().getUserId());
                    }
                }
                break;
            case 1:
                applyButton.setVisibility(View.GONE);
                statusLayout.setBackgroundColor(context.getResources().getColor(R.color.exception));
                statusIcon.setBackgroundResource(R.drawable.error_icon);
                statusText.setText("信息审核中，大约需要五个工作日");
                detailLink.setVisibility(View.GONE);
                if (isAdded()) {
                    // States 1 to 4 fetch the submitted details and lock the rows so they no
                    // longer open the edit screen.
                    requestInsureDetail();
                }
                disableRows();
                effectiveLayout.setVisibility(View.GONE);
                break;
            case 2:
                applyButton.setVisibility(View.GONE);
                statusLayout.setBackgroundColor(context.getResources().getColor(R.color.verified));
                statusIcon.setBackgroundResource(R.drawable.verified_icon);
                statusText.setText("产品险已生效");
                detailLink.setVisibility(View.GONE);
                if (isAdded()) {
                    requestInsureDetail();
                }
                disableRows();
                effectiveLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                statusLayout.setBackgroundColor(context.getResources().getColor(R.color.date));
                statusIcon.setBackgroundResource(R.drawable.error_icon);
                statusText.setText("产品险已过期");
                detailLink.setVisibility(View.GONE);
                effectiveLayout.setVisibility(View.GONE);
                applyButton.setVisibility(View.GONE);
                if (isAdded()) {
                    requestInsureDetail();
                }
                disableRows();
                break;
            case 4:

                statusLayout.setBackgroundColor(context.getResources().getColor(R.color.date));
                statusIcon.setBackgroundResource(R.drawable.error_icon);
                statusText.setText("产品险已失效");
                detailLink.setVisibility(View.GONE);
                effectiveLayout.setVisibility(View.GONE);
                applyButton.setVisibility(View.GONE);
                if (isAdded()) {
                    requestInsureDetail();
                }
                disableRows();
                break;
        }
    }

    /** 展示保险服务信息 */
    void showInsureDetail(GetInsureDetailRequest.InsureDetailBean bean) {
        nameText.setText(bean.getName());
        phoneText.setText(bean.getPhone());
        vinText.setText(bean.getVin());
        einText.setText(bean.getEin());
        InsureInfo.name = bean.getName();
        InsureInfo.phone = bean.getPhone();
        InsureInfo.vin = bean.getVin();
        InsureInfo.ein = bean.getEin();

    }

    /**
     * For phone and engine number, a non-empty InsureInfo value wins and overwrites the cache, an
     * empty one takes the cached value, and the placeholder appears when both are empty. For
     * example, an empty InsureInfo.phone with cachedMobile "A" sets InsureInfo.phone to "A", while
     * InsureInfo.phone "B" with cachedMobile "A" sets cachedMobile to "B".
     */
    final void fillInfo() {
        if (InsureInfo.name.equals("")) {
            nameText.setText(context.getString(R.string.not_set_yet));
        } else {
            nameText.setText(InsureInfo.name);
        }
        if (InsureInfo.phone.equals("")) {

            if ((cachedMobile != null) && !cachedMobile.equals("")) {
                InsureInfo.phone = cachedMobile;
                phoneText.setText(cachedMobile);
            } else {
                phoneText.setText(context.getString(R.string.not_set_yet));
            }
        } else {//保险信息页的电话不为空
            if (!InsureInfo.phone.equals(cachedMobile)) {
                cachedMobile = InsureInfo.phone;
                phoneText.setText(cachedMobile);
            } else {
                phoneText.setText(InsureInfo.phone);
            }
        }
        // VIN works the other way: a non-empty cached VIN overrides InsureInfo.vin, and its row is
        // made unclickable and greyed.
        if (cachedVin != null && !cachedVin.equals("")) {
            InsureInfo.vin = cachedVin;
            vinText.setText(cachedVin);
            vinRow.setClickable(false);
            vinText.setTextColor(context.getResources().getColor(R.color.date));
        } else {
            if (!InsureInfo.vin.equals("")) {
                vinText.setText(InsureInfo.vin);
            } else {
                vinText.setText(context.getString(R.string.not_set_yet));
            }
        }
        if (InsureInfo.ein.equals("")) {
            if ((cachedEin != null) && !cachedEin.equals("")) {
                InsureInfo.ein = cachedEin;
                einText.setText(cachedEin);
            } else {
                einText.setText(context.getString(R.string.not_set_yet));
            }
        } else {//保险信息页的发动机号码不为空
            if (!InsureInfo.ein.equals(cachedEin)) {
                cachedEin = InsureInfo.ein;
                einText.setText(cachedEin);
            } else {
                einText.setText(InsureInfo.ein);
            }
        }
    }

    /**
     * Unlike fillInfo, touches only the views, and TextUtils.isEmpty treats null the same as
     * empty, so either shows the placeholder.
     */
    private void showInfo() {
        if (!TextUtils.isEmpty(InsureInfo.name)) {
            nameText.setText(InsureInfo.name);
        } else {
            nameText.setText(context.getString(R.string.not_set_yet));
        }
        if (!TextUtils.isEmpty(InsureInfo.phone)) {
            phoneText.setText(InsureInfo.phone);
        } else {
            phoneText.setText(context.getString(R.string.not_set_yet));
        }
        if (!TextUtils.isEmpty(InsureInfo.vin)) {
            vinText.setText(InsureInfo.vin);
        } else {
            vinText.setText(context.getString(R.string.not_set_yet));
        }
        if (!TextUtils.isEmpty(InsureInfo.ein)) {
            einText.setText(InsureInfo.ein);
        } else {
            einText.setText(context.getString(R.string.not_set_yet));
        }
    }

    /**
     * Stops all four rows from opening the edit screen and greys their text with the date color.
     */
    private void disableRows() {
        einRow.setClickable(false);
        nameRow.setClickable(false);
        phoneRow.setClickable(false);
        vinRow.setClickable(false);

        int color = context.getResources().getColor(R.color.date);
        nameText.setTextColor(color);
        phoneText.setTextColor(color);
        vinText.setTextColor(color);
        einText.setTextColor(color);

    }

}

/*
 * Builds the side menu of box features. On creation it asks for a remote page address, which the
 * eHuzhuImageView tap later opens. A grid maps each tapped label to an activity, some gated on
 * login, complete car info or a stored IMEI. The car information item waits on its own request
 * behind a loading indicator. Both requests are stopped in onDestroy, and a confirmation dialog
 * leads to the bind guide.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.accetest.AcceTestSelectActivity;
import cn.com.quameren.lecheng.carshop.bossbox.camera.TakePictureActivity;
import cn.com.quameren.lecheng.carshop.bossbox.commontelephone.CommonTelephone;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.DriverServiceMainActivity;
import cn.com.quameren.lecheng.carshop.bossbox.ehuzhurequest.GetEhuzhuRequest;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.ElectricFenceActivity;
import cn.com.quameren.lecheng.carshop.bossbox.light.activity.ErrorLightActivity;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.activity.OilManagerActivity;
import cn.com.quameren.lecheng.carshop.bossbox.oilstation.OilStationListActivity;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.activity.PeccancyActivity;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment.PeccancyResultDialogFragment;
import cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection.YearlyInspectionActivity;
import cn.com.quameren.lecheng.carshop.login.bindguide.BindGuideActivity;
import cn.com.quameren.lecheng.carshop.main.MainMenuAdapter;
import cn.com.quameren.lecheng.carshop.main.activity.EHuZhuActivity;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.main.view.BoxGridView;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.base.BaseFragment2;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.setting.privateinfo.GetNewCarInfoRequest;
import cn.com.quameren.lecheng.setting.privateinfo.PersonalInfoActivity;
import cn.com.quameren.util.DensityUtil;

/**
 * Serves as the listener for both the header views and the grid items. It tells them apart by view
 * id in onClick and by label id in onItemClick.
 */
public class RightMenuFragment extends BaseFragment2 implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Callback for ehuzhuRequest, built in onSuccess; onCreate must call onSuccess before starting
     * the request, or the request would get null.
     */
    private ResultCallback menuListener;

    /**
     * Started only by the car information item, and stopped in onDestroy.
     */
    private GetNewCarInfoRequest newCarInfoRequest = new GetNewCarInfoRequest();

    /**
     * Page address for EHuZhuActivity. It stays null until a successful answer arrives, and
     * onClick stores a fixed fallback when it is still empty.
     */
    String ehuzhuUrl;

    /**
     * Only builds menuListener. The callback stores result.url when the answer succeeds and leaves
     * ehuzhuUrl as it was otherwise.
     */
    private void onSuccess() {
        menuListener = new ResultCallback<GetEhuzhuRequest.BoxEhuzhuInfo>() {
            @Override public void onCallback(GetEhuzhuRequest.BoxEhuzhuInfo result) {
                if (result.succeed()) {
                    ehuzhuUrl = result.url;
                }
            }
        };
    }

    // True only when the array is non-null and none of its strings is empty
    public static boolean allNotEmpty(String... strings) {
        // allNotEmpty("a", "b") gives true, and ("a", "") returns false at the second item. A null
        // array gives false, while an empty array gives true because the loop never runs.
        boolean flag = false;
        if (strings != null) {
            for (String string : strings) {
                if (TextUtils.isEmpty(string)) {
                    return flag;
                }
            }
            flag = true;
        }

        return flag;
    }

    /**
     * Fetches the page address. It is started in onCreate and stopped in onDestroy.
     */
    GetEhuzhuRequest ehuzhuRequest = new GetEhuzhuRequest();

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: menuListener would still be null if the request started before onSuccess.
        onSuccess();
        ehuzhuRequest.startRequest(menuListener);
    }

    @Override public void onDestroy() {
        super.onDestroy();

        // Stops both requests when the fragment is destroyed, including newCarInfoRequest, which
        // runs only if the car information item was tapped.
        newCarInfoRequest.stop();
        ehuzhuRequest.stop();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageButton btnHide = (ImageButton) view.findViewById(R.id.btn_hide);
        TextView txtMsgCount = (TextView) view.findViewById(R.id.txt_message_countl);
        TextView txtTitle = (TextView) view.findViewById(R.id.textTitle);

        txtTitle.setText(R.string.title_boss_box);

        // The shared header is adapted for this menu: the message count is hidden and the hide
        // button gets a left-switch icon.
        txtMsgCount.setVisibility(View.GONE);
        btnHide.setImageResource(R.drawable.header_switch_left_selector);
        // The hide button and eHuzhuImageView both route to onClick, which tells them apart by id.
        btnHide.setOnClickListener(this);
        ((ImageView) view.findViewById(R.id.eHuzhuImageView)).setOnClickListener(this);

        BoxGridView menuGv = (BoxGridView) view.findViewById(R.id.gridView);
        menuGv.setFocusable(false);
        // onItemClick reads MainMenuAdapter.labelIds by position, so the adapter must list its
        // items in that array's order.
        menuGv.setAdapter(new MainMenuAdapter(getActivity()));

        menuGv.setOnItemClickListener(this);

        Button btnPersonalCenter = (Button) view.findViewById(R.id.btn_personal_center);
        // The personal center button has its own listener instead of going through onClick.
        btnPersonalCenter.setOnClickListener(new RightMenuPersonalCenterClickListener((this)));
    }

    private void openEhuzhu() {
        // Sends ehuzhuUrl as the ehuzhu_url extra; onClick makes sure it is non-empty before
        // calling this.
        getActivity().startActivity(new Intent(getActivity(), EHuZhuActivity.class).putExtra("ehuzhu_url", ehuzhuUrl));
    }

    @Override protected int getLayoutId() {
        // onViewCreated looks up its views by ids from this layout.
        return R.layout.right_menu;
    }

    @Override public void onClick(View v) {
        // Ids without a case fall to default and do nothing.
        switch (v.getId()) {
            case R.id.eHuzhuImageView:
                // Fall back to a fixed page when the request has not delivered a URL
                if (TextUtils.isEmpty(ehuzhuUrl)) {
                    // The fallback is kept in the field, so later taps reuse it unless a
                    // successful answer replaces it.
                    ehuzhuUrl =
                            "http://invitation.example/index.php?r=Invitation/showNewInvitation&id=59669&to_id=&from=singlemessage&isappinstalled=0";
                }
                openEhuzhu();
                break;

            // The host must be a MainActivity for the cast in this branch.
            case R.id.btn_hide:
                ((MainActivity) getActivity()).closeRightMenu();
                break;

            default:
                break;
        }
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes MainMenuAdapter.labelIds. A position past the array's end throws, and
        // labels without a case do nothing.
        switch (MainMenuAdapter.labelIds[position]) {
            case R.string.driving_service_name:
                getActivity().startActivity(new Intent(getActivity(), DriverServiceMainActivity.class));
                break;
            case R.string.common_telephone_name:
                getActivity().startActivity(new Intent(getActivity(), CommonTelephone.class));
                break;
            case R.string.item_oil:
                getActivity().startActivity(new Intent(getActivity(), OilStationListActivity.class));
                break;
            case R.string.oil_manager_name:
                // Oil manager needs both a login and complete car info; if either is missing, the
                // host's login check runs.
                if (PreferenceStore.isLogin((Context) null) && PreferenceStore.isCarInfoComplete()) {
                    getActivity().startActivity(new Intent(getActivity(), OilManagerActivity.class));
                } else {
                    ((BaseActivity) getActivity()).checkLoginStatus();
                }
                break;
            case R.string.query_peccancy:
                checkPeccancy();
                break;
            case R.string.annual_inspection_name:
                getActivity().startActivity(new Intent(getActivity(), YearlyInspectionActivity.class));
                break;
            case R.string.acce_test:
                // acce_test needs only a login; without one, the host's login check runs.
                if (PreferenceStore.isLoggedIn()) {
                    getActivity().startActivity(new Intent(getActivity(), AcceTestSelectActivity.class));
                } else {
                    ((BaseActivity) getActivity()).checkLoginStatus();
                }
                break;
            case R.string.menu_carrecord:
                getActivity().startActivity(new Intent(getActivity(), TakePictureActivity.class));
                break;
            case R.string.menu_ElectircFence:
                // The electric fence needs a login and a stored IMEI; if either fails, the login
                // check runs.
                if (PreferenceStore.isLogin((Context) null) && PreferenceStore.hasImei()) {
                    getActivity().startActivity(new Intent(getActivity(), ElectricFenceActivity.class));
                } else {
                    ((BaseActivity) getActivity()).checkLoginStatus();
                }
                break;
            case R.string.error_light_name:
                getActivity().startActivity(new Intent(getActivity(), ErrorLightActivity.class));
                break;
            case R.string.menu_car_infomation:
                if (PreferenceStore.isLoggedIn()) {
                    // The answer closes the loading indicator shown next and opens the car info, as
                    // the settings' car row does; a refusal shows the server's message.
                    newCarInfoRequest.startRequest(new ResultCallback() {
                        @Override public void onCallback(BaseResponse result) {
                            hideLoading();
                            if (result.succeed()) {
                                // The type extra is 1 here, while the personal center listener
                                // sends 3.
                                getActivity().startActivity(new Intent(getActivity(), PersonalInfoActivity.class).putExtra("type", 1));
                            } else {
                                showToast(result.getMessage());
                            }
                        }
                    }, "");
                    showLoading();
                } else {
                    ((BaseActivity) getActivity()).checkLoginStatus();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a 300 dp wide, title-less dialog asking to confirm unbinding. Back closes it but a
     * touch outside does not, and its buttons route to RightMenuConfirmClickListener and
     * RightMenuCancelClickListener.
     */
    final void showConfirmDialog() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.main_dialog_question, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.Theme_Lecheng_MessageDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // requestWindowFeature must run before the content view is set, which is why it comes
        // first.
        dialog.getWindow().setContentView(contentView);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // DensityUtil.dip2px turns 300 dp into pixels for the current screen.
        lp.width = DensityUtil.dip2px(MainApplication.appContext, 300.0F);
        dialog.getWindow().setAttributes(lp);
        TextView textView = (TextView) contentView.findViewById(R.id.content);
        textView.setText(getResources().getString(R.string.unbind_confirm));
        Button button_yes = (Button) contentView.findViewById(R.id.dialog_btn_confirm);
        Button button_no = (Button) contentView.findViewById(R.id.dialog_btn_cancel);
        button_yes.setOnClickListener(new RightMenuConfirmClickListener(this, dialog));
        button_no.setOnClickListener(new RightMenuCancelClickListener(this, dialog));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Confirm of the dialog above: with bind true it opens the bind guide, where a box is bound.
     */
    void onConfirm(Activity activity, boolean bind) {
        // A false bind does nothing; the only caller here, the confirm listener, passes true.
        if (bind) {
            activity.startActivity(new Intent(activity, BindGuideActivity.class));
        }
    }

    // Negative check states show the dialog, others open the peccancy page
    private void checkPeccancy() {
        // States -2 and -1 show the result dialog under the tag checkFragment. States 0, 3 and
        // every other value open PeccancyActivity, and the default case starts it through the
        // fragment's own startActivity rather than the activity's.
        switch (PreferenceStore.getCheckState()) {
            case -2:
            case -1:
                PeccancyResultDialogFragment dialog = new PeccancyResultDialogFragment();
                dialog.show(getFragmentManager(), "checkFragment");
                break;
            case 0:
            case 3:
                Intent intent = new Intent(getActivity(), PeccancyActivity.class);
                getActivity().startActivity(intent);
                break;
            default:
                startActivity(new Intent(getActivity(), PeccancyActivity.class));
                break;
        }
    }

}

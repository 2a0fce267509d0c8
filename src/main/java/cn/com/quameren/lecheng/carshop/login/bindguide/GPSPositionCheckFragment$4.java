package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.content.Intent;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * Handles the final bind request: on success it opens MainActivity and then lets the host finish.
 */
class GPSPositionCheckFragment$4 implements ResultCallback {

    final GPSPositionCheckFragment fragment;

    GPSPositionCheckFragment$4(GPSPositionCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(BaseResponse baseResponse) {
    	fragment.hideLoading();
        // MainActivity starts before host.onSuccess, so the host's finish does not leave an empty
        // task.
        if (baseResponse.succeed()) {
        	ToastUtil.showToast(fragment.context, "设置绑定成功！");
        	Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
        	fragment.getActivity().startActivity(intent);
        	fragment.getActivity().overridePendingTransition(R.anim.car_data_check_fragment, R.anim.car_data_check_fragment_2);
        	fragment.host.onSuccess();
        } else {
        	// On failure the user stays on this screen and can retry.
        	ToastUtil.showToast(fragment.context, baseResponse.getMessage());
        }
    }
}

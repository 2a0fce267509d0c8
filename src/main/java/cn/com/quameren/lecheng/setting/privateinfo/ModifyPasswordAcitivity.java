/*
 * Screen for changing the account password, with old, new and repeat fields and a submit button.
 * The button's listener receives this activity. validateInputs checks that the fields are filled
 * and well formed, checkCurrentPassword compares against the locally stored password, and
 * requestModify sends the change. On success the new password is saved in PreferenceStore and the
 * screen closes.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.RegexUtil;

public class ModifyPasswordAcitivity extends BaseActivity {
	
	private Button submitButton;
	private GetModifyPasswordRequest modifyRequest = new GetModifyPasswordRequest();
	EditText oldPasswordEdit, newPasswordEdit, repeatPasswordEdit;
	/**
	 * Assigned to this in onCreate. Every helper below toasts through it, so none of them may run
	 * before onCreate.
	 */
	Context context;
	
	/**
	 * spNewWord is the value saved locally on success, and it is separate from the newPsw that is
	 * sent to the server.
	 */
	final void requestModify(String oldPsw,String newPsw,String newPswRepeat,final String spNewWord){
		modifyRequest.startRequest(new ResultCallback() {
			
			@Override
			public void onCallback(BaseResponse baseResponse) {
				// The loading indicator is cleared first, so it disappears on both success and
				// failure.
				hideLoading();
				if (baseResponse.succeed()) {
					ToastUtil.showToast(context, context.getString(R.string.modify_password_success));
					// Storing the new value keeps checkCurrentPassword comparing against the
					// current password on the next attempt.
					PreferenceStore.savePassword(context, spNewWord);
					// The isFinishing guard avoids calling finish a second time on a screen that
					// is already closing.
					if (!isFinishing()) {
						finish();
					}
				} else {
					ToastUtil.showToast(context, baseResponse.getMessage());
				}
			}
		}, oldPsw,newPsw,newPswRepeat);
		// The loading indicator is shown after startRequest returns. The callback above is what
		// hides it.
		showLoading();
	}
	
	//判断输入信息是否为空以及格式是否正确
	final boolean validateInputs() {
		boolean result = false;
		String oldPsw = oldPasswordEdit.getText().toString();
		String newPsw = newPasswordEdit.getText().toString();
		String newPswRepeat = repeatPasswordEdit.getText().toString();
		// Checks run in a fixed order and only the first failure is toasted. result stays false
		// unless every check passes.
		if ( oldPsw == null || oldPsw.equals("")) {
			ToastUtil.showToast(context, "当前密码不能为空！");
		}else if (newPsw == null || newPsw.equals("")) {
			ToastUtil.showToast(context,"新密码不能为空！");
		}else if (newPswRepeat == null || newPswRepeat.equals("")) {
			ToastUtil.showToast(context, "重复密码不能为空！");
		}else if (RegexUtil.matches(newPsw, "\\w{6,16}") == false) {
			ToastUtil.showToast(context, "新密码为6-16位数字、字母或下划线组成");
		}else if (RegexUtil.matches(newPswRepeat, "\\w{6,16}") == false) {
			ToastUtil.showToast(context, "重复新密码为6-16位数字、字母或下划线组成");
		}
		else {
			result = true;
		}
		return result;
	}
	
	//检查密码是否相等
	final boolean checkCurrentPassword(String psw) {
		boolean result = true;
		// When no password is stored, the check passes. Otherwise the input must equal the stored
		// string exactly.
		if (PreferenceStore.getPassword(context) != null && !psw.equals(PreferenceStore.getPassword(context))) {
			ToastUtil.showToast(context, "当前密码录入错误！");
			result = false;
		} else {
			result = true;
		}
		return result;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.privateinfo_change_password_layout);

		((ImageButton) findViewById(R.id.imgbtn_back)).setOnClickListener(new FinishActivityListener(ModifyPasswordAcitivity.this));
		TextView v = (TextView) findViewById(R.id.tv_submit);
		// The generic title-bar submit text is hidden because this screen has its own
		// change-password button.
		v.setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv_title)).setText(context.getResources().getString(R.string.change_password));
		findViewById(R.id.title_border_line).setBackgroundColor(context.getResources().getColor(R.color.red));

		oldPasswordEdit = ((EditText)findViewById(R.id.edittext_old_password));
		newPasswordEdit = ((EditText)findViewById(R.id.edittext_new_password));
		repeatPasswordEdit = ((EditText)findViewById(R.id.edittext_repeat_password));
		submitButton = ((Button)findViewById(R.id.btn_change_password));
		// Submission is handled by ChangePasswordSubmitListener, which is given this activity.
		submitButton.setOnClickListener(new ChangePasswordSubmitListener(ModifyPasswordAcitivity.this));
	}

}

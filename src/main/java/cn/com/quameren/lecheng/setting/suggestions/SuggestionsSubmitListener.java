/*
 * Validates and submits the feedback form. Empty content only shows a toast; otherwise a
 * SuggestionsRequest is started with the user id, content and contact text. On either result the
 * listener hides the loading indicator, then closes the page on success or shows the error on
 * failure.
 */
package cn.com.quameren.lecheng.setting.suggestions;

import android.text.TextUtils;
import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;

class SuggestionsSubmitListener implements View.OnClickListener {
	final SuggestionsFragment fragment;
	
	SuggestionsSubmitListener(SuggestionsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
        // Only the content is required; an empty contact field is sent as is.
        if(TextUtils.isEmpty(fragment.contentEdit.getText().toString())) {
        	ToastUtil.showToast(fragment.context, fragment.getString(R.string.content_can_not_be_empty));
        } else {
            new SuggestionsRequest().startRequest(new SubmitSuggestionsRequestListener() {
                
                @Override
                public void onSuccess() {
                	fragment.hideLoading();
                    ToastUtil.showToast(fragment.context, "提交成功");
                    fragment.visibleFalse();
                }
                
                @Override
                public void onFailure(String errorMessage) {
                	fragment.hideLoading();
                	ToastUtil.handleError(fragment.context, errorMessage);
                }
            }, PreferenceStore.getLoginStatus().getUserId(), fragment.contentEdit.getText().toString(), fragment.contactEdit.getText().toString());
            // The loading indicator is shown right after the request starts, and both callbacks
            // hide it.
            fragment.showLoading();
        }
	}
}

/*
 * Shows the feedback screen, with a content field, a contact field and a submit button. Clicks go
 * to SuggestionsSubmitListener, which reads the two fields straight from this fragment. After a
 * successful submit that listener calls visibleFalse, which clears the fragments through the host
 * controller.
 */
package cn.com.quameren.lecheng.setting.suggestions;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.main.MainFragmentController;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;

public class SuggestionsFragment extends BaseTitleFragment{
    EditText contentEdit;
    EditText contactEdit;
	private Button submitButton;
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	// The content layout must be set before any view is looked up in contentContainer.
    	super.setContentLayout(R.layout.fragment_suggestions);
    	titleText.setText(R.string.suggestion_title);
    	rightTextView.setVisibility(View.GONE);
    	contentEdit = (EditText)contentContainer.findViewById(R.id.suggestion_content);
    	contactEdit = (EditText)contentContainer.findViewById(R.id.suggestion_phone);
    	submitButton = (Button)contentContainer.findViewById(R.id.fault_submit);
    	submitButton.setOnClickListener(new SuggestionsSubmitListener(this));
    }

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement MainFragmentController, otherwise attaching throws
		// ClassCastException.
		mainActivity = (MainFragmentController)activity;
	}

	/**
	 * 提交成功后关闭本页
	 */
	void visibleFalse() {
		mainActivity.clearFragments();
	}
}

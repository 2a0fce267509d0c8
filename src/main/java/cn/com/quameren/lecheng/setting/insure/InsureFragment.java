/*
 * Title-bar fragment that shows the product-liability declaration with one agree button and hides
 * the right-hand title action.
 */
package cn.com.quameren.lecheng.setting.insure;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;

/**
 * 产品险声明；“同意”只返回上一页。
 */
public class InsureFragment extends BaseTitleFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the button lookup, because the button is searched for inside
        // contentContainer.
        super.setContentLayout(R.layout.insure_declare_layout);
        titleText.setText(R.string.product_liability_declare);
        rightTextView.setVisibility(View.GONE);
        Button agreeButton = (Button) contentContainer.findViewById(R.id.insure_declare_agree_btn);
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the fragments is all that agreeing does; nothing about the agreement is
                // stored here.
                mainActivity.clearFragments();
            }
        });
    }
}

/*
 * Shows the product liability declaration with a single agree button that returns through the host
 * activity's back callback.
 */
package cn.com.quameren.lecheng.setting.insure;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.main.IActivityCallback;
import cn.com.quameren.lecheng.carshop.util.base.FatherFragment;

public class InsureDeclareFragment extends FatherFragment {

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement IActivityCallback, or this cast throws
        // ClassCastException when the fragment attaches.
        mCallBack = (IActivityCallback) activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        super.setLayout(R.layout.insure_declare_layout);

        mTitle.setText(R.string.product_liability_declare);
        mRightTitle.setVisibility(View.GONE);
        init();

    }

    private void init() {

        Button nextBtn = (Button) mBodyView.findViewById(R.id.insure_declare_agree_btn);
        nextBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Agreeing records nothing; it only asks the host activity to go back.
                mCallBack.back();
            }
        });
    }

}

/*
 * Shows a yes/no prompt under a car-style title. Yes opens car selection through
 * Util.startSelectCarActivity with true. No opens PersonalCenterActivity with type 1 and closes
 * the current activity. The listeners are set in onStart, so they are attached again each time the
 * fragment starts.
 */
package cn.com.quameren.lecheng.setting.device;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.Util;
import cn.com.quameren.lecheng.carshop.util.base.FatherFragment;
import cn.com.quameren.lecheng.setting.PersonalCenterActivity;

public class TypeJudgmentFragment extends FatherFragment {

    private Button mOkButton;
    private Button mCancelButton;

    @Override
    public void onStart() {
        super.onStart();
        super.setLayout(R.layout.judgment_layout);
        mTitle.setText(R.string.change_car_style1);
        mRightTitle.setVisibility(View.GONE);
        mOkButton = (Button) mBodyView.findViewById(R.id.ok);
        mCancelButton = (Button) mBodyView.findViewById(R.id.cancel);
        
        mOkButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                Util.startSelectCarActivity(mContext, true);
            }
        });
        
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(TypeJudgmentFragment.this.getActivity(), PersonalCenterActivity.class);
                 i.putExtra("type", 1);
                 TypeJudgmentFragment.this.startActivity(i);
                 // Finishing the host activity after starting PersonalCenterActivity removes this
                 // screen from the back stack, so Back does not return to the prompt.
                 TypeJudgmentFragment.this.getActivity().finish();
            }
        });
    }
}

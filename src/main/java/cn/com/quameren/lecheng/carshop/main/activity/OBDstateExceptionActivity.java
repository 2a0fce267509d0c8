/*
 * Screen shown for an OBD state exception. It has a title bar with a back button, hides the
 * right-hand text, and adds a call row to the root layout. Both clickable views use this activity
 * as their listener, and onClick tells them apart by view id. The back button and the system back
 * key both end in onBackPressed, so the reverse transition plays either way.
 */
package cn.com.quameren.lecheng.carshop.main.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

public class OBDstateExceptionActivity extends BaseActivity implements View.OnClickListener {

    private Context context;
    private View callView;
    private ImageButton backButton;
    private RelativeLayout callLayout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.back_appear, R.anim.back_disappear);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.call_layout:
                // ACTION_CALL places the call without a dialer step and needs the CALL_PHONE
                // permission.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000")));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_obdstate_exception);
        LayoutInflater inflater = LayoutInflater.from(this);
        ViewGroup rootView = (ViewGroup) findViewById(R.id.root_layout);
        // With a non-null root, inflate attaches call_layout to rootView and returns rootView, so
        // callView is the root and call_layout is looked up inside it.
        callView = inflater.inflate(R.layout.call_layout, rootView);

        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.title_text)).setText(context.getResources().getString(R.string.obd_state_exception));
        ((TextView) findViewById(R.id.right_text)).setVisibility(View.GONE);


        callLayout = (RelativeLayout) callView.findViewById(R.id.call_layout);
        callLayout.setOnClickListener(this);
    }
}

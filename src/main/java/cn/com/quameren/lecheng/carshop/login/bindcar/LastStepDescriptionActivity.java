/*
 * Shows a paged step description in a ViewFlow with an attached circle indicator. The close button
 * backs out through onBackPressed, while finish opens MainActivity with a slide transition and
 * closes this screen.
 */
package cn.com.quameren.lecheng.carshop.login.bindcar;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.login.guide.CircleFlowIndicator;
import cn.com.quameren.lecheng.carshop.login.guide.ViewFlow;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

/**
 * 下一步流程说明页
 * */
public class LastStepDescriptionActivity extends BaseActivity implements OnClickListener {

    private Context context;
    private ImageButton closeButton;
    private View contentView;
    private ViewFlow viewFlow;

    /**
     * Only the close and finish buttons register this listener; any other id falls through to
     * default.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.close:
                onBackPressed();
                break;
            case R.id.finish:
                startActivity(new Intent(this, MainActivity.class));
                overridePendingTransition(R.anim.translate_right_left_open,
                        R.anim.translate_right_left_close);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Forwards configuration changes to the ViewFlow, relying on onCreate having set viewFlow.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        viewFlow.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.step_description_test_layout);

        ViewGroup contentContainer = (ViewGroup) findViewById(R.id.description_container);

        // The description layout is inflated into description_container. Close and finish are
        // found in the returned view, while the ViewFlow and its indicator are looked up from the
        // whole activity.
        contentView = LayoutInflater.from(this).inflate(R.layout.last_step_description_layout,
                contentContainer);

        closeButton = (ImageButton) contentView.findViewById(R.id.close);
        closeButton.setOnClickListener(this);

        viewFlow = (ViewFlow) findViewById(R.id.viewflow);
        viewFlow.setAdapter(new StepDescriptionAdapter(this, this), 0);
        CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
        // The indicator is filled with the green color and stroked with gap_line, then attached to
        // the flow through setFlowIndicator.
        indic.setFillColor(context.getResources().getColor(R.color.green));
        indic.setStrokeColor(context.getResources().getColor(R.color.gap_line));

        viewFlow.setFlowIndicator(indic);

        Button finish = (Button) contentView.findViewById(R.id.finish);
        finish.setOnClickListener(this);
    }
}

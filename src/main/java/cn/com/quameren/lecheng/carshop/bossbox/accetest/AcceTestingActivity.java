/*
 * Runs an acceleration test screen with three panels, start, running and finish, stacked in one
 * content layout and switched by visibility. The start button triggers the test on the server, and
 * the run request is then polled once a second. Each response re-enters resultCallback, which
 * schedules the next poll through TestHandler only for statuses 0 and 101. A timeout message set
 * six minutes after the stored start time shows an error dialog unless an error, finished or
 * result response cancels it first. A result status opens AcceTestResultActivity, and the intent's
 * "speed" and "statu" extras choose the target speed and the first panel.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.DensityUtil;

/**
 * 加速测试过程界面
 */
public class AcceTestingActivity extends BaseActivity {

    private RelativeLayout  rootLayout;
    private View mView;
    /**
     * Package-private because AnimationEndListener and PanelToggleListener read or switch their
     * visibility directly; the finish path makes finishView visible only after its animation ends.
     */
    View startView;
    View runningView;
    View finishView;
    private RelativeLayout  contentLayout;
    private Button          retryButton;
    private ImageButton     backButton;
    private Button          startButton;
    private RelativeLayout  speedBackground;
    private TextView        speedText;
    private ImageView       speedIcon;
    private TextView        speedLabel;
    private TextView        tipText;
    private TextView        hintText;

    /**
     * Codes compared with the status text the server returns and with the "statu" extra;
     * STATUS_INIT is the fallback when that extra is missing.
     */
    private static final int STATUS_INIT      = -2;
    private static final int STATUS_TIMEOUT   = 102;
    private static final int STATUS_STOPPED   = 103;         // 中断
    private static final int STATUS_IDLE      = 0;
    private static final int STATUS_RUNNING   = 101;
    /**
     * Message code for the timeout; the same value -1 also appears as a server status in
     * resultCallback.
     */
    private static final int MSG_TIMEOUT      = -1;
    private static final int STATUS_FAILED    = 202;        // 失败
    private static final int STATUS_FINISHED  = 203;        // 完成
    private static final int STATUS_RESULT    = 201;        // 结果

    /**
     * Oval colours for the running icon, indexed by target speed in onCreate: 0 for 60, 1 for 80,
     * 2 for 100.
     */
    String[]                 speedColors      = new String[]{
            "#1275e5", "#f07950", "#01af5b"
    };

    /**
     * Set from the intent, then overwritten by each successful response before handleStatus reads
     * it.
     */
    int                      status           = STATUS_INIT;
    String                   speed            = "";
    private int              pendingStatus    = STATUS_IDLE;

    private TextView         titleText;
    /**
     * Set to this activity in onCreate and used for inflating and loading animations here and in
     * AnimationEndListener.
     */
    Context                  context7;
    /**
     * Sent by SpeedTestStartListener to trigger the test; onPause stops it.
     */
    StartAcceTestRequest     startRequest     = new StartAcceTestRequest();
    /**
     * Reused by TestHandler for every poll after the first.
     */
    AcceTestRunRequest       runRequest       = new AcceTestRunRequest();
    /**
     * Assigned in onCreate before the initial status switch, because startRunning hands it to the
     * first run request.
     */
    ResultCallback<AcceTestBean> resultCallback;
    /**
     * Carries message 1 for the next poll and MSG_TIMEOUT; onDestroy clears both.
     */
    Handler                  handler          = new TestHandler(this);

    /**
     * The switch reads the status field, which resultCallback sets before calling here: 101
     * re-shows the running panel without animation, 203 starts the finish sequence, and any other
     * value changes nothing.
     */
    private void handleStatus(int status) {
        switch (this.status) {
            case STATUS_RUNNING:
                showRunningView(false);
                break;
            case STATUS_FINISHED:
                showFinishView();
                break;
        }
    }

    void showStartView(boolean animate) {
        startView.setVisibility(View.VISIBLE);
        // Animated only when PanelToggleListener brings back a hidden start panel.
        if (animate) {
            startView.startAnimation(AnimationUtils.loadAnimation(context7, R.anim.acce_testing_start_in));
        }
        runningView.setVisibility(View.GONE);
        finishView.setVisibility(View.GONE);
    }

    /**
     * Hides only the start panel now; AnimationEndListener swaps the running panel for the finish
     * panel once the slide-out animation ends.
     */
    private void showFinishView() {
        startView.setVisibility(View.GONE);


        TextView descText = ((TextView) finishView.findViewById(R.id.acce_testing_finish_desc_text));
        Button closeButton = (Button) finishView.findViewById(R.id.acce_testing_finish_close_button);

        // Uses a fixed 30 and the target speed; for example, speed "80" reads 竟然30多秒没达到80公里.
        descText.setText("竟然" + (30) + "多秒没达到" + speed + "公里");
        // The close button leads back to the start panel, which is hidden at this point and so
        // animates in.
        closeButton.setOnClickListener(new PanelToggleListener(this));

        Animation anim = AnimationUtils.loadAnimation(context7, R.anim.acce_testing_running_out);
        anim.setAnimationListener(new AnimationEndListener(this));
        runningView.startAnimation(anim);
    }

    /**
     * Shows a non-cancellable, title-less dialog with the given message and a width computed by
     * DensityUtil from 300.
     */
    void showErrorDialog(String errorMsg) {

        View view = LayoutInflater.from(context7).inflate(R.layout.acce_testing_error_dialog, null);
        final Dialog alertDialog = new Dialog(this, R.style.Dialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setContentView(view);
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = DensityUtil.dip2px(context7, 300.0F);
        alertDialog.getWindow().setAttributes(params);

        TextView startTimeText = ((TextView) view.findViewById(R.id.acce_testing_error_des_text));
        Button closeButton = (Button) view.findViewById(R.id.acce_testing_error_close_button);
        startTimeText.setText(errorMsg);
        closeButton.setOnClickListener(new TestDialogClickListener(this, alertDialog));

        
        // Cancelling the pending timeout keeps it from opening a second dialog after an error
        // response has already shown one.
        handler.removeMessages(MSG_TIMEOUT);
        alertDialog.show();
    }

    void showRunningView(boolean animate) {
        runningView.setVisibility(View.VISIBLE);
        if (animate) {
            runningView.startAnimation(AnimationUtils.loadAnimation(context7, R.anim.acce_testing_start_in));
        }
        startView.setVisibility(View.GONE);
        finishView.setVisibility(View.GONE);
    }
    
    /**
     * Sends the first run request and schedules the timeout six minutes after the stored start
     * time; later polls come from resultCallback. For example, a test started two minutes ago
     * gives a 240000 ms delay. After more than six minutes the delay is negative, and Handler
     * delivers the message at once.
     */
    final void startRunning() {
        // The start time is stored from System.currentTimeMillis, so the wait is counted on that clock.
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, PreferenceStore.getAcceTestStartTime()
                + (6 * 60 * 1000) - System.currentTimeMillis());

        AcceTestRunRequest request = new AcceTestRunRequest();
        request.startRequest(resultCallback);
    }
    
    /**
     * Colours the start panel background, the speed text and the wait tip, and sets the running
     * icon, all by target speed. Any other speed leaves color 0, which is fully transparent, and
     * keeps the icon unchanged. A null, empty or space-padded speed makes parseInt throw here.
     */
    private void applySpeedColor() {
        int color = 0;
        switch (Integer.parseInt(speed)) {
            case 60:
                color = getResources().getColor(R.color.green_text);
                speedIcon.setImageResource(R.drawable.acceleration_test_lv);
                break;
            case 80:
                color = getResources().getColor(R.color.blue);
                speedIcon.setImageResource(R.drawable.acceleration_test_blue);
                break;
            case 100:
                color = getResources().getColor(R.color.orange);
                speedIcon.setImageResource(R.drawable.acceleration_test_cheng);
                break;
        }
        speedBackground.setBackgroundColor(color);
        speedText.setTextColor(color);
        tipText.setTextColor(color);
    }

    /**
     * Reached on status 203: the timeout is cancelled and, with status already set to 203, the
     * finish sequence starts.
     */
    public void onSuccess() {
        handler.removeMessages(MSG_TIMEOUT);
        handleStatus(STATUS_FINISHED);
    }

    /**
     * Reached on each 101 response, so the running panel is re-shown on every poll.
     */
    public void onRunStarted(String status) {
        handleStatus(STATUS_RUNNING);
    }

    /**
     * Hands the speed and the Parcelable result bean to the result screen; finishing removes this
     * screen from the back stack.
     */
    public void openResult(AcceTestBean result) {
        handler.removeMessages(MSG_TIMEOUT);
        startActivity(new Intent(context7, AcceTestResultActivity.class).putExtra("speed", speed).putExtra(
                "result", result));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context7 = this;

        // Callers must pass "speed" as the digits 60, 80 or 100; applySpeedColor below parses it
        // with no null or empty check.
        speed = getIntent().getStringExtra("speed");
        // A missing "statu" extra, as when ResultRestartListener restarts the test, leaves
        // STATUS_INIT and shows the start panel.
        status = getIntent().getIntExtra("statu", STATUS_INIT);

        setContentView(R.layout.activity_acce_testing);

        rootLayout = (RelativeLayout) findViewById(R.id.acce_testing_layout);
        mView = LayoutInflater.from(getBaseContext()).inflate(R.layout.acce_testing_mask, null);
        startView = LayoutInflater.from(context7).inflate(R.layout.acce_testing_start_panel, null);
        startView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.addView(mView);


        contentLayout = (RelativeLayout) rootLayout.findViewById(R.id.acce_testing_content_layout);
        runningView = LayoutInflater.from(getBaseContext()).inflate(R.layout.acce_testing_running_panel, null);
        runningView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        finishView = LayoutInflater.from(getBaseContext()).inflate(R.layout.acce_testing_finish_panel, null);
        finishView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Later additions draw on top, but visibility alone decides which panel shows.
        contentLayout.addView(runningView);
        contentLayout.addView(startView);
        contentLayout.addView(finishView);

        // Clicking finishes the screen; the button starts hidden and nothing in this class shows
        // it again.
        retryButton = (Button) rootLayout.findViewById(R.id.acce_testing_go_btn);
        retryButton.setOnClickListener(new FinishListener(this));
        retryButton.setVisibility(View.GONE);

        backButton = (ImageButton) findViewById(R.id.top_left);
        hintText = (TextView) findViewById(R.id.top_right_icon);
        backButton.setOnClickListener(new BackListener(this));


        titleText = (TextView) findViewById(R.id.top_center);
        hintText.setVisibility(View.GONE);
        titleText.setText(R.string.acce_testing_activity_title);

        startButton = (Button) startView.findViewById(R.id.acce_testing_btn);
        speedBackground = (RelativeLayout) startView.findViewById(R.id.acce_testing_speed_layout);
        speedText = (TextView) startView.findViewById(R.id.acce_testing_speed_text);
        speedText.setText("0~" + speed + "公里/小时\n" + "加速测试");

        startButton.setOnClickListener(new SpeedTestStartListener(this));


        speedLabel = ((TextView) runningView.findViewById(R.id.acce_testing_label_text));
        tipText = (TextView) runningView.findViewById(R.id.acce_testing_wait_text);

        // The span covers characters 2 to 4, the "30", and enlarges it to 24 dip.
        SpannableString styledText = new SpannableString("请在30秒内启动加速...");
        styledText.setSpan(new AbsoluteSizeSpan(24, true), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipText.setText(styledText);

        speedLabel.setText("车速超过" + speed + "公里/小时");

        speedIcon = ((ImageView) runningView.findViewById(R.id.acce_testing_icon));

        // An empty speed, or one other than 60, 80 or 100, keeps the paint's default colour; here
        // the speed is trimmed before parsing.
        ShapeDrawable mDrawable = new ShapeDrawable(new OvalShape());
        if (!TextUtils.isEmpty(speed)) {
            switch (Integer.parseInt(speed.trim())) {
                case 60:
                    mDrawable.getPaint().setColor(Color.parseColor(speedColors[0]));
                    break;
                case 80:
                    mDrawable.getPaint().setColor(Color.parseColor(speedColors[1]));
                    break;
                case 100:
                    mDrawable.getPaint().setColor(Color.parseColor(speedColors[2]));
                    break;
            }
        }

        speedIcon.setBackgroundDrawable(mDrawable);
        applySpeedColor();

        // Handles every run response; only statuses 0 and 101 schedule another poll, so every
        // other outcome ends the polling loop.
        resultCallback = new ResultCallback<AcceTestBean>() {

            @Override
            public void onCallback(AcceTestBean result) {
                if (result.succeed()) {
                    // A closing activity schedules nothing more, which also ends the loop.
                    if(null == result||isFinishing()){
                        return;
                    }
                    
                    // Stored first because handleStatus reads this field; a non-numeric status
                    // text makes parseInt throw.
                    status = Integer.parseInt(result.status);

                    switch (Integer.parseInt(result.status)) {
                        case STATUS_IDLE:
                            // Message 1 makes TestHandler send runRequest again one second later.
                            handler.sendEmptyMessageDelayed(1, 1000);
                            break;
                        case STATUS_RUNNING:
                            handler.sendEmptyMessageDelayed(1, 1000);
                            onRunStarted(result.status);
                            break;
                        case STATUS_TIMEOUT:
                            showErrorDialog(getResources().getString(R.string.acce_testing_time_unfinished_text));
                            break;
                        case STATUS_STOPPED: // 中断
                            showErrorDialog(getResources().getString(R.string.acce_testing_time_stoped_text));
                            break;
                        case STATUS_FAILED:  // 失败
                            showErrorDialog(getResources().getString(R.string.acce_testing_time_failed_text));
                            break;
                        case STATUS_FINISHED: // 完成
                            onSuccess();
                            break;
                        case STATUS_RESULT:   // 结果
                            openResult(result);
                            break;
                        // A server status of -1 gets the same time-out text as the local timeout
                        // message.
                        case -1:
                            showErrorDialog(getResources().getString(R.string.acce_testing_time_out_text));
                            break;
                    }

                } else {
                    // A failed response shows the generic error and, because it schedules no poll,
                    // stops polling.
                    showErrorDialog(getResources().getString(R.string.acce_testing_error_text));
                }
            }
        };
        
        // Statuses 0 and 101 resume polling straight away with the stored start time, so the
        // timeout still counts from the original trigger; any other status shows the start panel.
        switch (status) {
            case STATUS_INIT:              // init
                showStartView(false);
                break;
            case STATUS_IDLE:              // started successfully
                startRunning();
                showRunningView(true);
                break;
            case STATUS_RUNNING:            // running
                startRunning();
                showRunningView(true);
                break;
            default:
                showStartView(false);
                break;
        }
    }

    /**
     * Stops the field requests only; the polls that startRunning sends through a new
     * AcceTestRunRequest are not cancelled here, and the queued handler messages go in onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        runRequest.stop();
        startRequest.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Dropping every queued message stops pending polls and the timeout from reaching this
        // screen after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}

/*
 * Shows a searching-for-driver screen with expanding, fading rings. The order details come from
 * intent extras. onCreate posts messages 0 and 1 to a WaveHandler. Each startWave call shows one
 * WaveView, runs an endless grow-and-fade animation on it, and posts message 0 again after one
 * second. The reservation callback either switches the screen to a retry state or shows a success
 * toast and finishes. Leaving the screen by back, order button or destroy removes both pending
 * message kinds. onDestroy also cancels every ring animation.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetDriverListRequest;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.NowReserveRequest;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.ToReserveRequest;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

public class OrderingActivity extends BaseActivity implements OnClickListener {
    Button orderButton;
    /**
     * Filled with four ring views in onCreate. They are animated through startWave.
     */
    WaveView[] waveViews;
    TextView statusText;
    GetDriverListRequest.DriverListBean driverBean;
    String address;
    /**
     * Boxed from getBooleanExtra, so it is false when the extra is missing.
     */
    Boolean oneOrder;
    ResultCallback orderCallback;
    int waveIndex = 0;
    int maxWaves = 5;
    String orderNo = "";

    NowReserveRequest nowReserveRequest = new NowReserveRequest();
    ToReserveRequest toReserveRequest = new ToReserveRequest();
    Handler waveHandler = new WaveHandler(this);
    List<AnimatorSet> waveAnimators = new ArrayList<AnimatorSet>();

    private ImageButton backButton;
    private TextView rightView;
    private RelativeLayout searchLayout;
    private ImageView searchIcon;
    private View waitingView;
    private ViewGroup contentLayout;
    private TextView titleView;

    private void onSuccess() {
        orderCallback = new ResultCallback<NowReserveRequest.OrderBean>() {

            @Override
            public void onCallback(NowReserveRequest.OrderBean data) {
                if (!data.succeed()) {
                    showRetry();
                } else {
                    ToastUtil.showToast(context,
                            getString(R.string.reserve_success));
                    finish();
                }
            }
        };
    }

    /**
     * Swaps the ring area for the waiting tip and restyles the order button as re-order. Its
     * clicks still reach the order_driver case of onClick, which opens DriverServiceMainActivity
     * and finishes.
     */
    final void showRetry() {
        waitingView.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        searchIcon.setVisibility(View.VISIBLE);
        statusText.setText(getString(R.string.searching_driver));
        orderButton.setBackgroundResource(R.drawable.order_agin_selector);
        orderButton.setText(getString(R.string.re_order));
        orderButton.setOnClickListener(this);
    }

    void startWave(WaveView waveView) {
        if (waveView.getVisibility() != View.VISIBLE) {
            waveView.setVisibility(View.VISIBLE);
        }

        // The property names "radiu" and "palpha" bind to WaveView's setRadiu and setPalpha by
        // name. Renaming those setters stops the animation.
        ValueAnimator animator1 = ObjectAnimator.ofInt(waveView,
                "radiu", 100, 320);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animator1.setRepeatMode(ValueAnimator.RESTART);
        ValueAnimator animator = ObjectAnimator.ofInt(waveView,
                "palpha", 255, 0);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        AnimatorSet animatorSet = new AnimatorSet();
        // The set's duration applies to both animators. The radius goes from 100 to 320 while
        // alpha goes from 255 to 0 over 4000 ms, repeating forever. Halfway through, at 2000 ms,
        // the ring is at radius 210 and alpha about 127.
        animatorSet.setDuration(4000);
        animatorSet.play(animator1).with(animator);
        animatorSet.start();
        // Kept in the list because the animators never end on their own. onDestroy cancels every
        // entry.
        waveAnimators.add(animatorSet);
        // The next message 0 comes one second later, which spaces out the rings.
        waveHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the slide-right exit transition on every finish, including after a successful
        // reservation.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                // Both message kinds are removed before leaving, so no new waves start on a
                // closing screen.
                waveHandler.removeMessages(0);
                waveHandler.removeMessages(1);
                onBackPressed();
                break;
            case R.id.order_driver:
                waveHandler.removeMessages(0);
                waveHandler.removeMessages(1);
                startActivity(new Intent(context,
                        DriverServiceMainActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // swipeBackLayout comes from BaseActivity. Swipe-back is turned off here, so the screen
        // can only be left through the buttons handled in onClick.
        swipeBackLayout.setEnableGesture(false);
        setContentView(R.layout.toolbar_fragment);

        waitingView = findViewById(R.id.waiting_tip);
        waitingView.setVisibility(View.GONE);
        contentLayout = (ViewGroup) findViewById(R.id.content_layout);
        LayoutInflater.from(this).inflate(R.layout.layout_ordering,
                contentLayout);

        backButton = (ImageButton) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        rightView = (TextView) findViewById(R.id.right_text);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(getString(R.string.searching_driver));
        rightView.setVisibility(View.GONE);

        driverBean = getIntent().getParcelableExtra("driver_bean");
        address = getIntent().getStringExtra("ADDRESS");
        oneOrder = getIntent().getBooleanExtra("ORDER_ONE", false);

        statusText = (TextView) findViewById(R.id.statu_text);
        searchLayout = (RelativeLayout) findViewById(R.id.search_layout);
        searchIcon = (ImageView) findViewById(R.id.search_icon);
        orderButton = (Button) findViewById(R.id.order_driver);
        orderButton.setOnClickListener(this);

        // The array holds exactly four rings, matching the four wave ids in the layout.
        waveViews = new WaveView[4];
        waveViews[0] = (WaveView) findViewById(R.id.wave1);
        waveViews[1] = (WaveView) findViewById(R.id.wave2);
        waveViews[2] = (WaveView) findViewById(R.id.wave3);
        waveViews[3] = (WaveView) findViewById(R.id.wave4);

        onSuccess();
        // These two messages start the handler. The order_driver and back cases, and onDestroy,
        // remove both kinds.
        waveHandler.sendEmptyMessage(0);
        waveHandler.sendEmptyMessage(1);
    }
    
    @Override
    public void onDestroy() {
        // Handler messages must be removed and the infinite animators cancelled. Otherwise rings
        // keep being posted and animated after the screen is destroyed.
        nowReserveRequest.stop();
        waveHandler.removeMessages(0);
        waveHandler.removeMessages(1);
        for (AnimatorSet set : waveAnimators) {
            set.cancel();
        }
        waveAnimators.clear();
        super.onDestroy();
    }
}

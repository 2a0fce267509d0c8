/*
 * Lets the user pick a 60, 80 or 100 target and checks the server before opening
 * AcceTestingActivity. Each button click polls the latest test with AcceTestRunRequest; the reply
 * sets speed, status and running, and the clicked button's id picks the outcome. A test already
 * running at another speed blocks the start with a toast, while a running test at the same speed
 * is reopened with its status passed along. onCreate may first show a reminder dialog, and onPause
 * stops the shared request.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.DensityUtil;

public class AcceTestSelectActivity extends BaseActivity implements View.OnClickListener {
  private RelativeLayout container;
  Context context;
  private Button option60Button;
  private Button option80Button;
  private Button option100Button;
  private ImageButton backButton;
  private TextView startText;
  private TextView titleText;
  /**
   * Speed of the latest test as reported by the server; it may be empty.
   */
  String speed;
  /**
   * Latest server status code; it stays -2 until the first successful poll.
   */
  int status = -2;
  /**
   * running is recomputed on each successful poll. It is false when the server returns no speed.
   */
  boolean running = false;
  /**
   * A single request object serves every click and is stopped in onPause.
   */
  private AcceTestRunRequest runRequest = new AcceTestRunRequest();

  /**
   * Builds the reminder dialog shown at launch, 300 dp wide converted to pixels for this screen;
   * its start button's listener also receives the no-remind checkbox, and both button listeners
   * receive the dialog.
   */
  private void onSuccess() {
    View noRemindDialogView = LayoutInflater.from(context).inflate(R.layout.acce_test_select_dialog_layout, null);
    final Dialog dialog = new Dialog(this, R.style.MyDialog);

    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // With cancel disabled, the back key and taps outside the dialog do not close it.
    dialog.setCancelable(false);
    dialog.getWindow().setContentView(noRemindDialogView);

    WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
    p.width = DensityUtil.dip2px(context, 300f);
    dialog.getWindow().setAttributes(p);

    final CheckBox noRemindCheckBox = (CheckBox) noRemindDialogView.findViewById(R.id.select_dialog_no_remind_checkbox);
    Button dialogStartButton = (Button) noRemindDialogView.findViewById(R.id.dialog_start_button);
    Button dialogBackButton = (Button) noRemindDialogView.findViewById(R.id.dialog_back_button);
    dialogStartButton.setOnClickListener(new NoRemindConfirmListener(this, dialog, noRemindCheckBox));
    dialogBackButton.setOnClickListener(new DialogExitListener(this, dialog));

    dialog.show();

  }

  @Override
  public void onClick(final View view) {
    // The indicator stays up until the reply arrives; the callback hides it first on both
    // outcomes.
    showLoading();

    runRequest.startRequest(new ResultCallback<AcceTestBean>() {
      @Override
      public void onCallback(AcceTestBean result) {
        hideLoading();
        if (result.succeed()) {
        	speed = result.speed;
        	// The status text must be numeric or parseInt throws inside the callback.
        	status = Integer.parseInt(result.status);
        	if(!TextUtils.isEmpty(speed)){
        	  // Status 0 or 101 with a reported speed counts as running; for example speed "80"
        	  // with status 101 makes the 80 button reopen that test while the 60 and 100 buttons
        	  // show the toast.
        	  running = status == 0 || status == 101;
        	} else {
        	  running = false;
        	}
            
            switch (view.getId()) {
            case R.id.acce_test_060btn:
            	if(running) {
            		// running is only true when speed is non-empty, so parseInt here never
            		// receives an empty string.
            		if(Integer.parseInt(speed) == 60) {
                		// The "statu" extra carries the server status only when joining a running
                		// test; fresh starts omit it.
                		startActivity(new Intent(AcceTestSelectActivity.this, AcceTestingActivity.class).putExtra("speed", "60").putExtra("statu", status));  
                	} else {
                		// The toast says the 0~speed test is still in progress and to try again
                		// once it is done.
                		ToastUtil.showToast(AcceTestSelectActivity.this, "0~" + speed + "加速测试仍在进行，请完成后再试！");
                	}
            	} else {
            		// No test running, so a fresh test starts with only the speed extra.
            		startActivity(new Intent(AcceTestSelectActivity.this, AcceTestingActivity.class).putExtra("speed", "60"));	
            	}
            	
              break;
            case R.id.acce_test_080btn:
            	if(running) {
            		if(Integer.parseInt(speed) == 80) {
                		startActivity(new Intent(AcceTestSelectActivity.this, AcceTestingActivity.class).putExtra("speed", "80").putExtra("statu", status));
        			} else {
        				ToastUtil.showToast(AcceTestSelectActivity.this, "0~" + speed + "加速测试仍在进行，请完成后再试！");
        			}
            	} else {
            		startActivity(new Intent(AcceTestSelectActivity.this, AcceTestingActivity.class).putExtra("speed", "80"));	
            	}

            	
              break;
            case R.id.acce_test_100btn:
            	if(running) {
            		if(Integer.parseInt(speed) == 100) {
                		startActivity(new Intent(AcceTestSelectActivity.this, AcceTestingActivity.class).putExtra("speed", "100").putExtra("statu", status));
        			} else {
        				ToastUtil.showToast(AcceTestSelectActivity.this, "0~" + speed + "加速测试仍在进行，请完成后再试！");
        			}
            	} else {
            		startActivity(new Intent(AcceTestSelectActivity.this, AcceTestingActivity.class).putExtra("speed", "100"));	
            	}
            	
              break;
            }

        } else {
        	// A 400 reply whose message is "none" is handled like having no test, so the clicked
        	// speed starts fresh; any other failure only shows the server message.
        	if(result.resCode == 400 && "none".equals(result.getMessage())) {
        		switch (view.getId()) {
                case R.id.acce_test_060btn:
                	startActivity(new Intent(AcceTestSelectActivity.this, AcceTestingActivity.class).putExtra("speed", "60"));
                  break;
                case R.id.acce_test_080btn:
                	startActivity(new Intent(AcceTestSelectActivity.this, AcceTestingActivity.class).putExtra("speed", "80"));
                	
                  break;
                case R.id.acce_test_100btn:
                	startActivity(new Intent(AcceTestSelectActivity.this, AcceTestingActivity.class).putExtra("speed", "100"));
                	
                  break;
                }
        	} else {
        		ToastUtil.showToast(context, result.getMessage());
        	}

        }
      }
    });

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    context = this;
    setContentView(R.layout.acce_test_layout);
    container = (RelativeLayout) findViewById(R.id.container);
    View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.acce_test_select_activity, null);
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    view.setLayoutParams(layoutParams);
    container.addView(view);

    backButton = (ImageButton) findViewById(R.id.thintitle_image_left);
    option60Button = (Button) findViewById(R.id.acce_test_060btn);
    option60Button.setOnClickListener(this);

    option80Button = (Button) findViewById(R.id.acce_test_080btn);
    option80Button.setOnClickListener(this);

    option100Button = (Button) findViewById(R.id.acce_test_100btn);
    option100Button.setOnClickListener(this);

    startText = (TextView) findViewById(R.id.tv_hint_title);
    titleText = (TextView) findViewById(R.id.thintitle_text);
    startText.setText(R.string.historical_data);
    startText.setOnClickListener(new HistoryOpenListener(this));
    titleText.setText(R.string.acce_test_title);
    backButton.setOnClickListener(new SelectBackListener(this));

    // The reminder dialog appears only while the stored preference flag is set.
    if (PreferenceStore.isAcceTestAlertShow(context)) {
      onSuccess();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops the shared poll each time the screen leaves the foreground.
    runRequest.stop();
  }



}

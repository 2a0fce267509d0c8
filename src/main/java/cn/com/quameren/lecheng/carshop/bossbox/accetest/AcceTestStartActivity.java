/*
 * Pre-test screen for one target speed. onCreate reads the "speed" extra, inflates the start
 * layout into the shared container, labels and colours the description, and gives the start button
 * a StartRequestListener. The speed must be an integer string; 60, 80 and 100 get blue, orange and
 * green.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

public class AcceTestStartActivity extends BaseActivity {
  private RelativeLayout container;
  /**
   * Package-private, like context, because StartRequestCallback reads both through
   * listener.activity.
   */
  String speed;
  Context context;
  StartAcceTestRequest request = new StartAcceTestRequest();
  private ImageButton backButton;
  private TextView hintText;
  private Button startButton;
  private TextView titleText;
  private View colorBar;
  private TextView descriptionText;

  /**
   * Picks one colour for the bar and description; any speed besides the three leaves color at 0, a
   * fully transparent ARGB value.
   */
  private void onSuccess() {
    int color = 0;
    switch (Integer.parseInt(speed)) {
    case 60:
      color = getResources().getColor(R.color.blue);
      break;
    case 80:
      color = getResources().getColor(R.color.orange);
      break;
    case 100:
      color = getResources().getColor(R.color.green);
      break;
    }

    colorBar.setBackgroundColor(color);
    descriptionText.setTextColor(color);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    setContentView(R.layout.acce_test_layout);
    container = (RelativeLayout) findViewById(R.id.container);

    // Read before inflating because the description text and colours below are built from it.
    speed = getIntent().getStringExtra("speed");
    View view = LayoutInflater.from(context).inflate(R.layout.acce_test_start_activity, null);
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    view.setLayoutParams(layoutParams);
    container.addView(view);

    backButton = (ImageButton) findViewById(R.id.thintitle_image_left);
    hintText = (TextView) findViewById(R.id.tv_hint_title);
    titleText = (TextView) findViewById(R.id.thintitle_text);



    hintText.setVisibility(View.GONE);
    titleText.setText(R.string.acce_test_title);
    backButton.setOnClickListener(new StartBackListener(this));

    startButton = (Button) findViewById(R.id.acce_test_btn);
    colorBar = findViewById(R.id.acce_test_start_colorbar);
    descriptionText = (TextView) findViewById(R.id.acce_test_description);
    descriptionText.setText("0~" + speed + "公里/小时加速测试");

    // Must follow the colorBar and descriptionText lookups, since it sets both.
    onSuccess();

    startButton.setOnClickListener(new StartRequestListener(this));
  }



}

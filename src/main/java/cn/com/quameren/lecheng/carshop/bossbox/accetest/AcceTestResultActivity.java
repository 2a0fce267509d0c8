/*
 * Shows the outcome of one acceleration test. onCreate reads a parcelled AcceTestBean and a speed
 * string from the launching Intent and inflates the result layout into the shared container. It
 * feeds the bean's speed and acceleration lists to two AcceTestChartView instances.
 * buildResultMessage turns the elapsed time into a 0–100 ranking sentence, and onSuccess colours
 * the views by speed. The speed must parse as an integer or onCreate throws, and only "60", "80"
 * and "100" get bounds and colours.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

public class AcceTestResultActivity extends BaseActivity {
  private RelativeLayout container;
  private Context context4;
  /**
   * Parcelled from the "result" extra; onCreate dereferences it with no null check, so the
   * launcher must supply it.
   */
  private AcceTestBean result;
  /**
   * Target speed as text, e.g. "80"; several methods pass it to Integer.parseInt.
   */
  String speed;
  private AcceTestChartView speedChart;
  private AcceTestChartView acceChart;
  private TextView startTimeText;
  private TextView timeConsumingText;
  private LinearLayout colorBar;
  private Button actionButton;
  private TextView speedText;
  private TextView modelNameText;
  private TextView styleNameText;
  private TextView resultText;
  private ImageButton backButton;
  private TextView titleText;
  private TextView hintText;

  /**
   * Maps the time in seconds onto a percentage using per-speed bounds. At 60 the best time is 3 s
   * and the worst 15 s, so 9 s gives (15 - 9) / (15 - 3) = 0.5, which is 50%. Times under the best
   * clamp to 100% and times over the worst clamp to 0%.
   */
  private String buildResultMessage(String timeConsuming) {
    double time = Double.parseDouble(timeConsuming);
    double min = 0;
    double max = 0;
    // Only the three known speeds set bounds; any other speed leaves min and max at 0, which makes
    // the divisor below zero.
    switch (Integer.parseInt(speed)) {
      case 60:
        min = 3;
        max = 15;
        break;
      case 80:
        min = 4;
        max = 18;
        break;
      case 100:
        min = 5;
        max = 20;
        break;
    }

    // Linear score between the worst (max) and best (min) time, clamped to [0, 1]
    double result = (max - time) / (max - min);
    if (result > 1) {
      result = 1;
    } else if (result < 0) {
      result = 0;
    }
    double percent = result * 100;

    // Rounds half up to a whole percent, so 49.5 becomes 50 instead of the 49 an int cast would
    // give.
    BigDecimal data = new BigDecimal(percent);
    data = data.setScale(0, BigDecimal.ROUND_HALF_UP);
    int temp = data.intValue();

    // The sentence says the car beat N% of tested vehicles this time.
    return "您的爱车此次击败了" + temp + "%的测试车辆！";
  }

  /**
   * Builds an index-to-value map from a comma-separated list, keyed by position 0, 1, 2… as
   * doubles. Acceleration samples are rescaled as 2 * (v / 9.8 + 2), so a sample of 9.8 becomes 6
   * and a sample of 0 becomes 4. Speed samples are stored unchanged. Any non-numeric entry throws
   * NumberFormatException.
   */
  private HashMap<Double, Double> parseDataPoints(String value, boolean isAccetest) {
    HashMap<Double, Double> datas = new HashMap<Double, Double>();
    String[] listValue = value.split(",");
    for (int i = 0; i < listValue.length; i++) {
      double temp = Double.parseDouble(listValue[i]);
      if (isAccetest) {
        double percent = temp / 9.8 + 2;
        percent = 2 * percent;
        // Concatenating with "" and parsing back just yields i as a double.
        datas.put(Double.parseDouble(i + ""), percent);
      } else {
        datas.put(Double.parseDouble(i + ""), temp);
      }

    }
    return datas;
  }

  /**
   * Themes the speed label, colour bar, both charts and the action button for the speed; only the
   * speed chart gets a dash colour. Every view it touches must already be looked up in onCreate,
   * or it dereferences null.
   */
  private void onSuccess() {
    switch (Integer.parseInt(speed)) {
      case 60:
        speedText.setTextColor(getResources().getColor(R.color.blue));
        colorBar.setBackgroundColor(getResources().getColor(R.color.blue));
        speedChart.setmLineColor(getResources().getColor(R.color.blue));
        speedChart.setmLineFillColor(Color.parseColor("#bf1275e5"));
        speedChart.setmDashColor(getResources().getColor(R.color.blue));

        acceChart.setmLineColor(getResources().getColor(R.color.blue));
        acceChart.setmLineFillColor(Color.parseColor("#bf1275e5"));
        actionButton.setBackgroundResource(R.drawable.selector_bottom_button_blue);
        break;
      case 80:
        speedText.setTextColor(getResources().getColor(R.color.orange));
        colorBar.setBackgroundColor(getResources().getColor(R.color.orange));
        speedChart.setmLineColor(getResources().getColor(R.color.orange));
        speedChart.setmLineFillColor(Color.parseColor("#bff07950"));
        speedChart.setmDashColor(getResources().getColor(R.color.orange));

        acceChart.setmLineColor(getResources().getColor(R.color.orange));
        acceChart.setmLineFillColor(Color.parseColor("#bff07950"));
        actionButton.setBackgroundResource(R.drawable.selector_bottom_button_orange);
        break;
      case 100:
        speedText.setTextColor(getResources().getColor(R.color.green));
        colorBar.setBackgroundColor(getResources().getColor(R.color.green));
        speedChart.setmLineColor(getResources().getColor(R.color.green));
        speedChart.setmLineFillColor(Color.parseColor("#bf01af5b"));
        speedChart.setmDashColor(getResources().getColor(R.color.green));

        acceChart.setmLineColor(getResources().getColor(R.color.green));
        acceChart.setmLineFillColor(Color.parseColor("#bf01af5b"));
        actionButton.setBackgroundResource(R.drawable.selector_bottom_button_green);
        break;
    }
  }

  /**
   * Puts a 0 sample at index 0 so each chart starts from zero; in the acceleration list that
   * leading 0 becomes 4 after rescaling.
   */
  private String prependZero(String text) {
    return "0," + text;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context4 = this;
    result = getIntent().getParcelableExtra("result");
    speed = getIntent().getStringExtra("speed");
    // The activity layout is a shared shell; the result screen is inflated into its container, and
    // the lookups below find result views only after addView.
    setContentView(R.layout.acce_test_layout);
    container = (RelativeLayout) findViewById(R.id.container);
    View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.acce_test_result_activity, null);
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    view.setLayoutParams(layoutParams);
    container.addView(view);


    backButton = (ImageButton) findViewById(R.id.thintitle_image_left);
    speedChart = (AcceTestChartView) findViewById(R.id.speed_chart_view);

    // setTotalvalue takes the target speed as an int, so speed must be numeric here.
    speedChart.setTotalvalue(Integer.parseInt(speed));
    speedChart.setPjvalue(10);
    speedChart.setMap(parseDataPoints(prependZero(result.speedList), false));
    speedChart.setTime(result.timeConsuming);

    acceChart = (AcceTestChartView) findViewById(R.id.acce_chart_view);
    acceChart.setTime(result.timeConsuming);
    acceChart.setMap(parseDataPoints(prependZero(result.acceList), true));

    actionButton = (Button) findViewById(R.id.acce_test_button);
    colorBar = (LinearLayout) findViewById(R.id.acce_test_colorbar);
    actionButton.setOnClickListener(new ResultRestartListener(this));

    modelNameText = (TextView) findViewById(R.id.acce_test_model_name);
    modelNameText.setText(PreferenceStore.getLoginStatus().getModelName());

    styleNameText = (TextView) findViewById(R.id.acce_test_style_name);
    styleNameText.setText(PreferenceStore.getLoginStatus().getStyleName());

    timeConsumingText = (TextView) findViewById(R.id.acce_test_timeconsuming);
    timeConsumingText.setText(result.timeConsuming + "秒");

    startTimeText = (TextView) findViewById(R.id.acce_test_start_time);
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // startTime is epoch milliseconds held as a string, and Date(long) reads it as milliseconds.
    startTimeText.setText(format.format(new Date(Long.parseLong(result.startTime))));

    speedText = (TextView) findViewById(R.id.acce_test_speed);
    speedText.setText("0-" + speed + "公里/小时");

    resultText = (TextView) findViewById(R.id.acce_test_result);
    resultText.setText(buildResultMessage(result.timeConsuming));



    // Called here and not earlier because it uses speedText, which is assigned just above.
    onSuccess();

    backButton.setOnClickListener(new ResultBackListener(this));

    hintText = (TextView) findViewById(R.id.tv_hint_title);
    titleText = (TextView) findViewById(R.id.thintitle_text);
    // The title bar's hint slot has no use on this screen, so it is hidden.
    hintText.setVisibility(View.GONE);
    titleText.setText(R.string.acce_test_result_title);
  }


}

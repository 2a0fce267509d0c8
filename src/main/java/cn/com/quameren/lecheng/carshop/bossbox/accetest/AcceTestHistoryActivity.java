/*
 * Shows the list of past acceleration test results. onCreate places the history layout inside the
 * shared test layout's container, sets up the title bar and attaches an adapter. It then shows a
 * loading indicator and starts an AcceTestHistoryRequest. The request's callback either refills
 * the shared items list and refreshes the adapter, or shows the server message as a toast;
 * onDestroy stops the request.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * 加速测试历史数据界面
 */
public class AcceTestHistoryActivity extends BaseActivity {
  private RelativeLayout container;
  /**
   * Holds the activity itself so the anonymous request callback can pass a Context to the toast.
   */
  Context context3;
  /**
   * Filled only by the request callback, which clears it first, so a repeated response replaces
   * the rows instead of appending to them.
   */
  ArrayList<AcceTestBean> items = new ArrayList<AcceTestBean>();
  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
  private ListView historyList;
  private HistoryAdapter adapter;
  private ImageButton backButton;
  private TextView titleText;
  private TextView hintText;
  private AcceTestHistoryRequest historyRequest = new AcceTestHistoryRequest();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context3 = this;
    setContentView(R.layout.acce_test_layout);
    container = (RelativeLayout) findViewById(R.id.container);
    // Inflated with a null parent, so the root's layout parameters from XML are not applied; the
    // next two lines give it MATCH_PARENT in both directions before it is added to the container.
    View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.acce_test_history_activity, null);
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    view.setLayoutParams(layoutParams);
    container.addView(view);

    backButton = (ImageButton) findViewById(R.id.thintitle_image_left);
    backButton.setOnClickListener(new HistoryBackListener(this));
    hintText = (TextView) findViewById(R.id.tv_hint_title);
    titleText = (TextView) findViewById(R.id.thintitle_text);
    // The shared title bar is reused: its hint view is hidden and its title set to the history
    // caption.
    hintText.setVisibility(View.GONE);
    titleText.setText(R.string.historical_data);

    // The list lives in the inflated child layout, so it is looked up on that view.
    historyList = (ListView) view.findViewById(R.id.acce_test_history_listview);
    adapter = new HistoryAdapter(this);
    historyList.setAdapter(adapter);

    // Loading is shown before the request starts and hidden first thing in the callback, so it is
    // cleared on success and failure alike.
    showLoading();
    historyRequest.startRequest(new ResultCallback<AcceTestHistoryRequest.HistoryBean>() {
      @Override
      public void onCallback(AcceTestHistoryRequest.HistoryBean result) {
        hideLoading();
        if (result.succeed()) {
          items.clear();
          // A response with no items field leaves the list empty instead of passing null to
          // addAll.
          if (result.items != null) {
            items.addAll(result.items);
          }
          adapter.notifyDataSetChanged();
        } else {
          ToastUtil.showToast(context3, result.getMessage());
        }
      }
    });
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The callback touches this activity's views and adapter, so the request is stopped when the
    // activity is destroyed.
    historyRequest.stop();
  }
}

/*
 * Shows the yearly-inspection checklist with a checked/total progress bar. On view creation it
 * works out from the stored car type, accident status and date whether the car is exempt. It then
 * builds a YearlyInspectionAdapter with that result, any pending reload, and itself as the
 * ProgressListener. It listens on EventBus for InspectionEvent from the info page to switch the
 * exemption, and saves the checked state when destroyed.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.BaseFragment2;
import cn.com.quameren.util.LogUtil;
import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InspectionResultFragment extends BaseFragment2 implements ProgressListener {
    private ImageView completeIcon;
    private TextView progressText;
    private ProgressBar progressBar;
    private ListView listView;
    private YearlyInspectionAdapter adapter;
    private boolean exempt;
    /**
     * Set by reloadData and used by the next onViewCreated, which passes it to the new adapter and
     * then clears it.
     */
    private boolean reloadPending;

  @Override
  public void updateProgress(int current, int max) {
      progressText.setText(current + "/" + max);
      progressBar.setMax(max);
      progressBar.setProgress(current);
      // The done icon shows only when current equals max, so an empty list (0/0) also shows it.
      if (current == max) {
          completeIcon.setVisibility(View.VISIBLE);
      } else {
          completeIcon.setVisibility(View.GONE);
      }
  }
  
  /**
   * Needs the adapter built in onViewCreated; it clears the checks now and stores the flag for the
   * next adapter built.
   */
  public void reloadData(Boolean reload) {
      reloadPending = reload;
      adapter.clearChecked();
      updateProgress(0, adapter.getCount());
  }

  @Override
  protected int getLayoutId() {
      return R.layout.inspection_result_fragment;
  }

  @Override
  public void onDestroy() {
      super.onDestroy();
      adapter.saveChecked();
      EventBus.getDefault().unregister(this);
  }
  
  /**
   * EventBus calls this for each posted InspectionEvent while the fragment is registered; progress
   * resets to 0 only when the selections changed.
   */
  public void onEvent(InspectionEvent event) {
      adapter.setExemption(event.exemptFromOnlineCheck, event.changed);
      if (event.changed) {
          updateProgress(0, adapter.getCount());
      }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      listView = (ListView) view.findViewById(R.id.listview);
      completeIcon = (ImageView) view.findViewById(R.id.check_icon);
      progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
      progressText = (TextView) view.findViewById(R.id.progress_text);
      // Defaults the date to today when none is stored, matching what the info page shows.
      String inspectionDate = TextUtils.isEmpty(PreferenceStore
              .getCheckCarDate()) ? new SimpleDateFormat("yyyy年MM月dd日")
              .format(new Date()) : PreferenceStore.getCheckCarDate();
      YearlyInspectionDates inspectionDates = new YearlyInspectionDates(MainApplication.appContext);
      String[] dateResult = inspectionDates.calculateInspectionDates(PreferenceStore.getAccident(),
              PreferenceStore.getCarType(), inspectionDate);
      LogUtil.debug(dateResult[1] +" 输出是否是免上线检验车辆 ");
      // Any non-zero flag counts as exempt; a non-numeric value throws NumberFormatException.
      exempt = Integer.parseInt(dateResult[1]) != 0;
      adapter = new YearlyInspectionAdapter(this, exempt, reloadPending);
      reloadPending = false;
      listView.setAdapter(adapter);
      progressBar.setMax(adapter.getCount());
      progressBar.setProgress(adapter.getCheckedCount());
      progressText.setText(adapter.getCheckedCount() + "/" + adapter.getCount());
      if (adapter.getCheckedCount() == adapter.getCount()) {
          completeIcon.setVisibility(View.VISIBLE);
      } else {
          completeIcon.setVisibility(View.GONE);
      }
      // Registered only after the adapter exists, since onEvent uses it; onDestroy unregisters.
      EventBus.getDefault().register(this);
  }
}

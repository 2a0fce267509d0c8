/*
 * Shows the first page of the bind guide inside a host activity. Tapping the title's right text
 * skips binding through the host's onSuccess, and the install button asks the host to show
 * ManualGuideFragment. onAttach takes the host from the activity, onActivityCreated sets the
 * layout and the listeners, and onStart registers this fragment as the host's result callback.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;
import cn.com.quameren.util.LogUtil;

/**
 * 绑定引导的第一页：可跳过绑定，或进入手动安装引导
 */
public class BindGuideFragment extends BaseTitleFragment
{
  /**
   * Set in onAttach by casting the activity. An activity that does not implement BindGuideHost
   * throws ClassCastException there.
   */
  BindGuideHost host;

  private void initTitle()
  {
    this.titleText.setText(this.context.getResources().getString(R.string.login_init_guide));
    this.rightTextView.setText(this.context.getResources().getString(R.string.jump));
    // 跳过绑定
    this.rightTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        host.onSuccess();
      }
    });
  }

  private void setupButtons()
  {
    Button installButton = (Button)this.contentContainer.findViewById(R.id.login_init_guider_installbtn);
    installButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        host.showFragment(new ManualGuideFragment(), true, true);
      }
    });
  }

  public void onActivityCreated(Bundle bundle)
  {
    super.onActivityCreated(bundle);
    // setupButtons finds its button in contentContainer, so the layout must be set before it runs.
    setContentLayout(R.layout.login_init_guide);

    initTitle();
    setupButtons();
  }

  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    LogUtil.info("BindGuideFragment", "onAttach");
    this.host = ((BindGuideHost)activity);
  }

  public void onStart()
  {
    super.onStart();
    this.host.setResultCallback(this);
  }
}

/*
 * First bind guide screen. It shows instructions with a link that opens QuickInstallActivity, plus
 * an install button that pushes HardwareConnectFragment through the host.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;
import cn.com.quameren.util.LogUtil;

public class ManualGuideFragment extends BaseTitleFragment
{
  BindGuideHost host;

  /**
   * Sets the title and a jump label whose click calls host.onSuccess. The label is set to GONE, so
   * the click cannot fire unless it is shown elsewhere.
   */
  private void onSuccess()
  {
    this.titleText.setText(this.context.getResources().getString(R.string.login_manual_guide));

    this.rightTextView.setText(this.context.getResources().getString(R.string.jump));
    this.rightTextView.setVisibility(8);
    this.rightTextView.setOnClickListener(new BackClickListener(this));
  }

  private void setupButtons()
  {
    // Two equal constants are compared, so the description is always underlined, recoloured and
    // made clickable.
    if ("LC".equals("LC")) {
      TextView tv = (TextView)this.contentContainer.findViewById(R.id.login_manual_guider_detail_description);

      // Flag 8 is Paint.UNDERLINE_TEXT_FLAG; setFlags replaces every existing paint flag with it.
      tv.getPaint().setFlags(8);
      tv.setText(this.context.getResources().getString(R.string.modify_box_check_box_detail_description));

      tv.setTextColor(this.context.getResources().getColor(R.color.login_countdown_updater));

      tv.setOnClickListener(new QuickInstallClickListener(this));
    }

    Button hardwareButton = (Button)this.contentContainer.findViewById(R.id.login_manual_guider_installbtn);

    hardwareButton.setOnClickListener(new OpenHardwareClickListener(this));
  }

  public void onActivityCreated(Bundle bundle)
  {
    super.onActivityCreated(bundle);
    setContentLayout(R.layout.manual_guide_fragment);

    onSuccess();
    setupButtons();
  }

  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    LogUtil.info("ManualGuideFragment", "onAttach");
    this.host = ((BindGuideHost)activity);
  }

  public void onStart()
  {
    super.onStart();
    this.host.setResultCallback(this);
  }
}

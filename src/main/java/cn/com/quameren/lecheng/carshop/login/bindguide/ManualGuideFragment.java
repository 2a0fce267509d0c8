package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;
import cn.com.quameren.util.LogUtil;

/**
 * Entry screen of the manual bind guide, with a quick install link and a button that opens the
 * hardware step.
 */
public class ManualGuideFragment extends BaseTitleFragment
{
  BindGuideHost host;

  private void onSuccess()
  {
    this.titleText.setText(this.context.getResources().getString(2131624316));

    this.rightTextView.setText(this.context.getResources().getString(2131624264));
    // The right text view is hidden, so its click listener fires only if something shows it later.
    this.rightTextView.setVisibility(8);
    this.rightTextView.setOnClickListener(new BackClickListener(this));
  }

  private void setupButtons()
  {
    // This comparison is always true, so the quick install link is always set up.
    if ("LC".equals("LC")) {
      TextView tv = (TextView)this.contentContainer.findViewById(2131493465);

      // Paint flag 8 underlines the text so it looks like a link.
      tv.getPaint().setFlags(8);
      tv.setText(this.context.getResources().getString(2131624361));

      tv.setTextColor(this.context.getResources().getColor(2131427419));

      tv.setOnClickListener(new QuickInstallClickListener(this));
    }

    Button hardwareButton = (Button)this.contentContainer.findViewById(2131493466);

    hardwareButton.setOnClickListener(new OpenHardwareClickListener(this));
  }

  public void onActivityCreated(Bundle bundle)
  {
    super.onActivityCreated(bundle);
    setContentLayout(2130903180);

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

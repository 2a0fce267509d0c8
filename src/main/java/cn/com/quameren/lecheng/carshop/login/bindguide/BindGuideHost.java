/*
 * Contract that each bind guide fragment's activity must fulfil; fragments cast the activity to it
 * in onAttach and register themselves in onStart.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import cn.com.quameren.lecheng.carshop.main.MainFragmentController;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;

public abstract interface BindGuideHost extends MainFragmentController
{
  public abstract void onSuccess();

  public abstract void setResultCallback(BaseTitleFragment fragment);

  public abstract void goNext();
}

/*
 * Declares one method that fills an OilManagerWaveFragment's injected fields from this component.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.injection;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.fragment.OilManagerWaveFragment;

public interface OilManagerTypeComponent {
  void inject(OilManagerWaveFragment fragment);
}

/*
 * Declares one method that fills an OilManagerListFragment's injected fields from this component.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.injection;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.fragment.OilManagerListFragment;

public interface OilManagerListComponent {
  void inject(OilManagerListFragment fragment);
}

/*
 * View contract extending BaseView. Its showYear callback gives the implementer an OilYear to
 * render.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilYear;
import cn.com.quameren.lecheng.carshop.util.base.BaseView;

public interface OilManagerListView extends BaseView{
    public void showYear(OilYear data);
}

package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view;

import cn.com.quameren.lecheng.carshop.util.base.BaseView;

public interface OilManagerTypeView extends BaseView{
    /**
     * Called with the string resource of the fuel type label to show.
     */
    public void showFuelType(int resId);
}

package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view;

import cn.com.quameren.lecheng.carshop.util.base.BaseView;

public interface OilManagerTypeView extends BaseView{
    /**
     * Called to switch the visible page to this position.
     */
    public void setPage(int position);
}

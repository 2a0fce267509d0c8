/*
 * View contract extending BaseView. Its one callback, showDetail, gives the implementer an
 * OilDetail to display.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilDetail;
import cn.com.quameren.lecheng.carshop.util.base.BaseView;

/**
 * Description: 油控单条详情
 */
public interface OilDetailView extends BaseView {
    public void showDetail(OilDetail data);
}

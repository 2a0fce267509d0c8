/*
 * Places a phone call for one order row. On click it dials the order's uPhone, or the app-wide
 * service_driver_phone string when uPhone is null or empty, through NumberFormatUtil.dialPhone
 * with the order activity's context. OrderListAdapter.getView creates one per row and binds it to
 * that row's order.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.text.TextUtils;
import android.view.View;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetOrderListRequest.OrderInfoBean;
import cn.com.quameren.util.NumberFormatUtil;

class CallDriverClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final OrderInfoBean orderBean;

    CallDriverClickListener(OrderListAdapter adapter, OrderInfoBean orderBean) {
        this.adapter = adapter;
        this.orderBean = orderBean;
    }

    @Override
    public void onClick(View view) {
        // The number is read when the click happens, not when the listener is built, so an edit to
        // uPhone made after binding is still dialled.
        NumberFormatUtil.dialPhone(adapter.orderActivity.context,
                        TextUtils.isEmpty(orderBean.uPhone) ? MainApplication.appContext.getString(R.string.service_driver_phone) : orderBean.uPhone);
    }
}

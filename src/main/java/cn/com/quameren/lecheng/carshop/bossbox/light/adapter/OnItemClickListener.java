/*
 * Callback for a tap on one fault-light entry; it receives the bean bound to the tapped icon.
 */
package cn.com.quameren.lecheng.carshop.bossbox.light.adapter;

import cn.com.quameren.lecheng.carshop.bossbox.light.entity.ErrorLightDetailBean;

public interface OnItemClickListener {
    void onItemClick(ErrorLightDetailBean errorLightDetailBean);
}

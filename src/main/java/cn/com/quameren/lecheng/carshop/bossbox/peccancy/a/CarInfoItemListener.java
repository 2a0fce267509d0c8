/*
 * Callbacks a screen implements to learn when a row's bind button or delete button is pressed.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.a;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;

public interface CarInfoItemListener {
    void onItemSelected(CarInfoDetailItem item);

    void onItemDeleted(CarInfoDetailItem item);
}

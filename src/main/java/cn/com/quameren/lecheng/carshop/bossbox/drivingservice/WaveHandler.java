/*
 * Runs two timed sequences on the ordering screen through message codes. Message 0 starts the next
 * ripple animation from waveViews. Message 1 is a once-a-second countdown that updates the status
 * text, and at zero it sends the order request and locks the order button. The handler reads and
 * changes OrderingActivity's waveIndex and maxWaves directly, so it works together with whatever
 * code in that activity sets those counters and posts the messages.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.os.Handler;
import android.os.Message;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.network.DeviceInfo;

class WaveHandler extends Handler {
    final OrderingActivity orderingActivity;

    WaveHandler(OrderingActivity orderingActivity) {
        this.orderingActivity = orderingActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Each message 0 starts the wave at waveIndex and then moves the index on. Once the
            // index passes 3, later messages do nothing, so waveViews must have an element at
            // every index the counter reaches, up to 3.
            case 0:
                if (orderingActivity.waveIndex <= 3) {
                    orderingActivity.startWave(orderingActivity.waveViews[orderingActivity.waveIndex]);
                    orderingActivity.waveIndex++;
                }
                break;
            case 1:
                // Each tick shows the remaining count and reposts message 1 after 1000 ms.
                // Starting from maxWaves 3, the text shows 3, 2 and 1 about a second apart, and
                // the fourth message sends the request.
                if (orderingActivity.maxWaves > 0) {
                    orderingActivity.statusText.setText(orderingActivity.maxWaves + orderingActivity.getString(R.string.requesting_for_order_waves));
                    orderingActivity.maxWaves--;
                    orderingActivity.waveHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    // With no chosen driver, the immediate request goes out with only the order
                    // number, phone, address and position, and no driver fields.
                    if (orderingActivity.driverBean == null) {
                        orderingActivity.nowReserveRequest.startRequest(orderingActivity.orderCallback, orderingActivity.orderNo, PreferenceStore.getDriverPhone(), orderingActivity.address,
                                DeviceInfo.latitude, DeviceInfo.longitude, "");
                    } else {
                        // With a chosen driver, oneOrder selects toReserveRequest. Otherwise
                        // nowReserveRequest is used, and both pass the driver's ucode, phone and
                        // name.
                        if (orderingActivity.oneOrder) {
                            orderingActivity.toReserveRequest.startRequest(orderingActivity.orderCallback, orderingActivity.orderNo, PreferenceStore.getDriverPhone(), orderingActivity.address,
                                    DeviceInfo.latitude, DeviceInfo.longitude, orderingActivity.driverBean.ucode, orderingActivity.driverBean.phone, orderingActivity.driverBean.name, "");
                        } else {
                            orderingActivity.nowReserveRequest.startRequest(orderingActivity.orderCallback, orderingActivity.orderNo, PreferenceStore.getDriverPhone(), orderingActivity.address,
                                    DeviceInfo.latitude, DeviceInfo.longitude, orderingActivity.driverBean.ucode, orderingActivity.driverBean.phone, orderingActivity.driverBean.name, "");
                        }
                    }
                    orderingActivity.statusText.setText(orderingActivity.getString(R.string.ordering_upload));
                    // The button is disabled after the request is sent, so a second tap cannot
                    // send the same order number again while the request is pending.
                    orderingActivity.orderButton.setClickable(false);
                    orderingActivity.orderButton.setBackgroundResource(R.drawable.ordering_button_textview_back);
                }
                break;
        }
    }
}

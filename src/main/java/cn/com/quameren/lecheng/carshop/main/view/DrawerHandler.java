/*
 * Handler that forwards messages to a MultiDirectionSlidingDrawer: a message whose what equals
 * 1000 calls drawer.step(), and every other message is ignored.
 */
package cn.com.quameren.lecheng.carshop.main.view;

import android.os.Handler;
import android.os.Message;

class DrawerHandler extends Handler {
    final MultiDirectionSlidingDrawer drawer;

    DrawerHandler(MultiDirectionSlidingDrawer multidirectionslidingdrawer) {
        super();
        drawer = multidirectionslidingdrawer;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
        case 1000: 
            drawer.step();
            break;

        default:
            break;
        }
    }
}

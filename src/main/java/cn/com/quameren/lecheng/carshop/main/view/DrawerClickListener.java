/*
 * Click listener bound to one MultiDirectionSlidingDrawer; it reads the drawer's locked and
 * expanded fields directly and calls its close or open method, so those fields must be visible
 * within the package.
 */
package cn.com.quameren.lecheng.carshop.main.view;

import android.view.View;

class DrawerClickListener implements View.OnClickListener {
    final MultiDirectionSlidingDrawer drawer;

    DrawerClickListener(MultiDirectionSlidingDrawer multidirectionslidingdrawer) {
        super();
        drawer = multidirectionslidingdrawer;
    }

    // toggles the drawer unless it is locked
    @Override
    public void onClick(View view) {
        if(!drawer.locked) {
            if(drawer.expanded) {
                drawer.close();
            } else {
                drawer.open();
            }
        }
    }

}

/*
 * Plain holder for one oil station row's views: a root view, four text fields, an icon and a
 * divider, with no behaviour.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilstation;

import android.view.View;
import android.widget.TextView;

final class OilStationViewHolder {
    View rootView;

    TextView titleText;

    TextView valueText;

    TextView priceText;

    TextView unitText;

    View iconView;

    View dividerView;
}

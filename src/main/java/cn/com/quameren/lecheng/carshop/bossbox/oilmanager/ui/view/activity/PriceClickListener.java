/*
 * Opens the price-editing screen, passing the record's id and the price it shows.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.activity;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilDetail;

class PriceClickListener implements View.OnClickListener {
    PriceClickListener(OilManagerDetailActivity activity, OilDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // refuelId is read from the activity at click time, while the price comes from the detail
        // captured at construction.
        activity.startActivity(new Intent(activity, OilManagerPriceActivity.class).putExtra("refuelId", activity.refuelId).putExtra("oldPrice", detail.price));
    }

    final OilManagerDetailActivity activity;
    final OilDetail detail;
}

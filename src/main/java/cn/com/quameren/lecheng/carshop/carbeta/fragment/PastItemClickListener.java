/*
 * Opens CarBetaPastDetailActivity for the tapped row of the CarBetaPastFragment list, passing that
 * row's CarBetaPastItem as an extra.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.quameren.lecheng.carshop.carbeta.activity.CarBetaPastDetailActivity;

class PastItemClickListener implements AdapterView.OnItemClickListener {

    final CarBetaPastFragment fragment;

    PastItemClickListener(CarBetaPastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), CarBetaPastDetailActivity.class);
        // The key must match the one CarBetaPastDetailFragment.onCreate reads; the list position
        // is used directly as the adapter index.
        intent.putExtra("car_beta_aticle_detail", fragment.adapter.getItemAt(position));
        fragment.startActivity(intent);
    }

}

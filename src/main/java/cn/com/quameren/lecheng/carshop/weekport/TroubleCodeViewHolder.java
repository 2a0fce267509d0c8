/*
 * Caches one trouble-code row's views so getView looks them up only when a row is inflated.
 */
package cn.com.quameren.lecheng.carshop.weekport;

import android.widget.ImageView;
import android.widget.TextView;

class TroubleCodeViewHolder {
    TextView codeView;

    TextView timesView;

    ImageView iconView;

    final TroubleCodeAdapter adapter;

    TroubleCodeViewHolder(TroubleCodeAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Holds the views of one fence row so FenceListAdapter can rebind a recycled row without looking
 * its views up again.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import android.widget.ImageView;
import android.widget.TextView;

class FenceViewHolder {

    /**
     * Set by both layouts; addressView, timeView and statusIcon are set only for type 1 rows, and
     * deleteButton only for type 0 rows.
     */
    TextView indexView;
    TextView nameView;
    TextView addressView;
    TextView timeView;
    ImageView statusIcon;
    TextView deleteButton;

    final FenceListAdapter adapter;

    FenceViewHolder(FenceListAdapter adapter) {
        this.adapter = adapter;
    }

}

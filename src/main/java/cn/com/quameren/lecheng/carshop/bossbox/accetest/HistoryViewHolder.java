/*
 * Caches the four text views of one history row so HistoryAdapter can rebind a recycled row
 * without calling findViewById again.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.widget.TextView;

class HistoryViewHolder {
    
    final HistoryAdapter adapter;

    HistoryViewHolder(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    TextView dateText;

    TextView durationText;

    TextView speedLabelText;

    TextView speedBadge;
}

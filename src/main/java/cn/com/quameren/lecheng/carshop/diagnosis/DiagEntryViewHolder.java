/*
 * Caches one entry row's status icon, name, device icon and count views, set by the adapter when
 * the row is first inflated.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.widget.ImageView;
import android.widget.TextView;

class DiagEntryViewHolder {
    final DiagEntryAdapter owner;
    ImageView statusIcon;
    TextView nameText;
    ImageView deviceIcon;
    TextView countText;

    DiagEntryViewHolder(DiagEntryAdapter owner) {
        this.owner = owner;
    }
}

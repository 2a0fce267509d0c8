/*
 * Holds the row views of the car-select layout so adapters skip repeated lookups.
 */
package cn.com.quameren.lecheng.carshop.login.bindcar;

import android.view.View;
import android.widget.TextView;

public final class ItemViewHolder {

	TextView nameText;

	TextView letterText;

	View letterHeader;

	View divider;

	View topDivider;
};

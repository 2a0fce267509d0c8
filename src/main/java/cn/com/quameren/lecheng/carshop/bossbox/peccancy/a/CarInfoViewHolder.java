/*
 * Caches a car row's child views and fills them from one CarInfoDetailItem, reading the mode, the
 * selection and the listener from the owning CarInfoAdapter. bind runs on every getView, recycled
 * rows included, so it sets each view's state every time instead of relying on layout defaults.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.a;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;

class CarInfoViewHolder {

    final CarInfoAdapter adapter;

    RelativeLayout container;

    ImageButton bindButton;

    TextView plateText;

    ImageButton deleteButton;

    ImageView selectedIcon, bindIcon;

    public CarInfoViewHolder(CarInfoAdapter adapter, View view) {
        this.adapter = adapter;

        container = (RelativeLayout) view.findViewById(R.id.left_layout);

        bindButton = (ImageButton) view.findViewById(R.id.car_info_item_btn_select);
        plateText = (TextView) view.findViewById(R.id.car_info_plate_edit_num);
        deleteButton = (ImageButton) view.findViewById(R.id.car_info_item_btn_delete);
        selectedIcon = (ImageView) view.findViewById(R.id.selectedIcon);
        bindIcon = (ImageView) view.findViewById(R.id.bindIcon);
    }

    public void bind(CarInfoDetailItem item) {
        // Right padding equals left padding in normal mode and drops to 0 in edit mode; a left
        // padding of 16 gives a right of 16, then 0. The left value is used because the right one
        // may already be 0 from an earlier bind.
        container.setPadding(container.getPaddingLeft(),
                container.getPaddingTop(),
                adapter.normalMode ? container.getPaddingLeft() : 0,
                container.getPaddingBottom());

        bindIcon.setVisibility(item.isBind ? View.VISIBLE : View.INVISIBLE);

        // The bind button shows only in edit mode, and only for cars that are not yet bound.
        bindButton.setVisibility(
                (!adapter.normalMode && !item.isBind) ? View.VISIBLE : View.GONE);

        deleteButton.setVisibility(adapter.normalMode ? View.GONE : View.VISIBLE);
        deleteButton.setEnabled(!adapter.normalMode);

        plateText.setText(item.licensePlate);

        // New listeners are made on each bind so a recycled row's buttons carry the item it shows
        // now.
        bindButton.setOnClickListener(new CarInfoSelectClickListener(this, item));
        deleteButton.setOnClickListener(new CarInfoDeleteClickListener(this, item));

        // The numeric id is turned into text before lookup because selectedIds stores strings.
        selectedIcon.setVisibility((!adapter.selectedIds.contains("" + item.id)) ?
                View.INVISIBLE : View.VISIBLE);
    }
}

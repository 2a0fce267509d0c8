/*
 * Caches the child views of one violation row and fills them from a PeccancyDetailItem each time
 * the row is shown.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.a;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest.PeccancyDetailItem;

class PeccancyViewHolder {

    final PeccancyAdapter adapter;

    TextView timeText;

    Button actionButton;

    TextView locationText;

    TextView reasonText;

    TextView scoreText;

    TextView moneyText;

    public PeccancyViewHolder(PeccancyAdapter adapter, View view) {
        this.adapter = adapter;

        timeText = (TextView) view.findViewById(R.id.adapter_item_peccancy_time);
        actionButton = (Button) view.findViewById(R.id.adapter_item_peccancy_btn);
        locationText = (TextView) view.findViewById(R.id.adapter_item_peccancy_location);
        reasonText = (TextView) view.findViewById(R.id.adapter_item_peccancy_condition);
        scoreText = (TextView) view.findViewById(R.id.adapter_item_peccancy_score);
        moneyText = (TextView) view.findViewById(R.id.adapter_item_peccancy_money);
    }

    public void bind(PeccancyDetailItem item) {
        timeText.setText(item.time);

        // A new listener is made on each bind, so a recycled row's button reports the record it
        // shows now.
        actionButton.setOnClickListener(new PeccancyClickListener(this, item));

        locationText.setText(item.location);
        reasonText.setText(item.reason);
        // Units are appended as text: score 3 and money 200 show as "3分" and "200元".
        scoreText.setText(item.score + "分");
        moneyText.setText(item.money + "元");
    }
}

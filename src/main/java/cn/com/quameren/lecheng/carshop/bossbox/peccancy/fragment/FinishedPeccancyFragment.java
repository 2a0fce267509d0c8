/*
 * Shows only violations whose status is "0" and totals their points and fines in the footer. It
 * reports "0" as its tag to the host.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment;

import android.view.View;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest;

import java.util.ArrayList;
import java.util.List;

public class FinishedPeccancyFragment extends PeccancyListFragment {
    @Override
    String onSuccess() {
        return "0";
    }

    @Override
    public void showItems(List<AbsQueryPeccancyRequest.PeccancyDetailItem> items) {
        List<AbsQueryPeccancyRequest.PeccancyDetailItem> itemes = new ArrayList<>();
        for (AbsQueryPeccancyRequest.PeccancyDetailItem item : items) {
            if ("0".equals(item.status)) {
                itemes.add(item);
            }
        }
        if (itemes.size() == 0) {
            showState(1);
        } else {
            int total_score = 0;
            int total_money = 0;
            for (AbsQueryPeccancyRequest.PeccancyDetailItem item : itemes) {
                // Score and money must be integer strings, or Integer.valueOf throws. For scores
                // "3" and "6" with money "200" and "100", the footer shows 9 and 300.
                total_score += Integer.valueOf(item.score);
                total_money += Integer.valueOf(item.money);
            }
            scoreText.setText("" + total_score);
            moneyText.setText("" + total_money);
            adapter.setItems(itemes);
            placeholder.setVisibility(View.VISIBLE);
        }
    }
}

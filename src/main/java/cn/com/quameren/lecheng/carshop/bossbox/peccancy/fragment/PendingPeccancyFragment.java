/*
 * Shows only violations whose status is "1" and reports "1" as its tag; an empty result shows the
 * empty screen.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment;

import android.view.View;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest;

import java.util.ArrayList;
import java.util.List;

public class PendingPeccancyFragment extends PeccancyListFragment {

    @Override
    String onSuccess() {
        return "1";
    }

    @Override
    public void showItems(List<AbsQueryPeccancyRequest.PeccancyDetailItem> items) {
        List<AbsQueryPeccancyRequest.PeccancyDetailItem> itemes = new ArrayList<>();
        for (AbsQueryPeccancyRequest.PeccancyDetailItem item : items) {
            if ("1".equals(item.status)) {
                itemes.add(item);
            }
        }
        if (itemes.size() == 0) {
            showState(1);
        } else {
            adapter.setItems(itemes);
            // Unlike the finished page, no totals are computed and the footer stays hidden.
            placeholder.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows only the violation items whose status is "0" and adds up their points and fines for the
 * totals bar.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment;

import android.view.View;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest.PeccancyDetailItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 未处理的车辆违章Fragment
 */
public class UnhandledPeccancyFragment extends AbsPeccancyFragment {

        private static final String TYPE_TAG = "0";

        @Override
        String getTypeTag() {
                return TYPE_TAG;
        }

        @Override
        public void showDataView(List<PeccancyDetailItem> dataList) {
                // Same status filter as the other page, with tag "0".
                List<PeccancyDetailItem> localList  = new ArrayList<PeccancyDetailItem>();
                for(PeccancyDetailItem item : dataList) {
                        if(TYPE_TAG.equals(item.status)) {
                                localList.add(item);
                        }
                }
                if(localList.size() == 0) {
                        showStateView(STATE_QUERY_SUCCEED);
                } else {
                        // Totals are summed over the filtered items. For example, scores "3" and
                        // "6" with money "200" and "100" give 9 and 300. A score or money string
                        // that is not an integer makes Integer.valueOf throw
                        // NumberFormatException.
                        int sunScore = 0;
                        int sunMoney = 0;
                        for(PeccancyDetailItem pd : localList){
                                sunScore += Integer.valueOf(pd.score);
                                sunMoney += Integer.valueOf(pd.money);
                        }

                        // The sums are turned into text before they are shown; the totals bar then
                        // becomes visible only together with the list.
                        penaltyPointsText.setText("" + sunScore);
                        penaltyMoneyText.setText("" + sunMoney);
                        peccancyAdapter.update(localList);
                        statisticsLayout.setVisibility(View.VISIBLE);
                }
        }
}

/*
 * Shows only the violation items whose status is "1" and never shows the penalty totals.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment;

import android.view.View;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest.PeccancyDetailItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 已处理的车辆违章Fragment
 */
public class HandledPeccancyFragment extends AbsPeccancyFragment {

        private static final String TYPE_TAG = "1";

        @Override
        String getTypeTag() {
                return TYPE_TAG;
        }

        @Override
        public void showDataView(List<PeccancyDetailItem> dataList) {
                // Keeps only items whose status equals TYPE_TAG; a null status simply fails the
                // equals check.
                List<PeccancyDetailItem> localList  = new ArrayList<PeccancyDetailItem>();
                for(PeccancyDetailItem item : dataList) {
                        if(TYPE_TAG.equals(item.status)) {
                                localList.add(item);
                        }
                }

                // With no matching items the success panel is shown, and showStateView also clears
                // the list.
                if(localList.size() == 0) {
                        showStateView(STATE_QUERY_SUCCEED);
                } else {
                        peccancyAdapter.update(localList);
                        // The totals stay hidden on this page even when items are listed.
                        statisticsLayout.setVisibility(View.GONE);
                }
        }

}

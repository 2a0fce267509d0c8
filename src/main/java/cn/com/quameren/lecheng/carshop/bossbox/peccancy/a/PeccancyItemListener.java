/*
 * Callback for a violation row's button, given the record and its time text.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.a;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest.PeccancyDetailItem;

public interface PeccancyItemListener {
    void onItemClicked(PeccancyDetailItem item, String peccancyTime);
}

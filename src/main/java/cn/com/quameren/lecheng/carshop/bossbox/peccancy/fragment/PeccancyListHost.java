/*
 * Implemented by the activity hosting the list pages; each call carries the page's status tag.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment;

public interface PeccancyListHost {

    /**
     * 点击刷新
     */
    void onRefresh(String success);
    /**
     * 点击重试
     */
    void onRetry();

    void onPageAttached(String status);

    void onPageDetached(String status);
}

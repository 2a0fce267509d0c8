/*
 * Callback contract with two no-argument methods, one for each paging direction.
 */
package cn.com.quameren.lecheng.carshop.weekport;

/**
 * 上一页下一页接口
 *
 */
public interface PageChangeListenr {
    public void nextPageClicker();
    public void LastPageClicked();
}

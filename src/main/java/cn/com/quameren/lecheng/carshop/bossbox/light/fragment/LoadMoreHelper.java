/*
 * Loads fault lights of one type page by page and reports each state change to the UI callback.
 * init resets and asks for page 0, next asks for the page after the last one loaded, and retry
 * repeats whichever step failed. onCallback updates currentPage and totalPage before choosing the
 * state to report. release detaches the UI and stops the request.
 */
package cn.com.quameren.lecheng.carshop.bossbox.light.fragment;

import cn.com.quameren.lecheng.carshop.bossbox.light.entity.ErrorLightListBean;
import cn.com.quameren.lecheng.carshop.bossbox.light.presenter.GetErrorLightListRequest;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * 故障灯分页加载：init加载第一页，next加载下一页，retry重试失败的那一页。
 * 页码从0开始，每页PAGE_SIZE个；每次状态变化都通过回调告诉界面。
 */
public class LoadMoreHelper implements ResultCallback<ErrorLightListBean> {

    public enum LoadState {
        /** 第一页加载中 */
        INIT_LOADING,
        /** 第一页没有内容 */
        INIT_0,
        /** 第一页加载失败 */
        INIT_FAILED,
        /** 下一页加载中 */
        NP_LOADING,
        /** 下一页加载失败 */
        NP_FAILED,
        /** 已全部加载 */
        NP_0,
        /** 还有下一页，底部不显示 */
        INVISIBLE
    }

    public interface OnLoadMoreCallback {
        void onLoadMore(ErrorLightListBean list);

        void onResetState(LoadState state);

        void onShowMessage(String message);
    }

    private static final int PAGE_SIZE = 15;

    private GetErrorLightListRequest request = new GetErrorLightListRequest();
    private OnLoadMoreCallback callback;
    /** 已加载的最后一页，-1表示还没有加载成功过 */
    private int currentPage = -1;
    private int totalPage = 0;
    private boolean loading = false;

    public void setOnLoadMoreCallback(OnLoadMoreCallback callback) {
        this.callback = callback;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void init(String type) {
        currentPage = -1;
        totalPage = 0;
        load(type, LoadState.INIT_LOADING);
    }

    /**
     * 正在加载或已到最后一页时不做任何事
     */
    public void next(String type) {
        // Example: after page 0 of 3 has loaded, currentPage is 0 and totalPage is 3, so page 1 is
        // requested; with currentPage at 2, nothing happens.
        if (!loading && currentPage >= 0 && currentPage + 1 < totalPage) {
            load(type, LoadState.NP_LOADING);
        }
    }

    public void retry(String type) {
        // A failure before any page loads leaves currentPage at -1, so retry starts again from
        // page 0. A later failure leaves currentPage unchanged, so next asks for that same page
        // again.
        if (currentPage < 0) {
            init(type);
        } else {
            next(type);
        }
    }

    public void release() {
        callback = null;
        request.stop();
    }

    private void load(String type, LoadState state) {
        loading = true;
        resetState(state);
        // The page asked for is always currentPage + 1, so after init the -1 becomes "0"; the size
        // is sent as "15".
        request.startRequest(this, type, String.valueOf(currentPage + 1), String.valueOf(PAGE_SIZE));
    }

    @Override
    public void onCallback(ErrorLightListBean result) {
        loading = false;
        if (!result.succeed()) {
            resetState(currentPage < 0 ? LoadState.INIT_FAILED : LoadState.NP_FAILED);
            if (callback != null) {
                callback.onShowMessage(result.message);
            }
            return;
        }
        currentPage++;
        totalPage = Integer.parseInt(result.totalPage);
        // An empty first page reports INIT_0 and skips onLoadMore.
        if (currentPage == 0 && result.items.isEmpty()) {
            resetState(LoadState.INIT_0);
            return;
        }
        if (callback != null) {
            callback.onLoadMore(result);
        }
        // Example: currentPage 1 with totalPage 2 gives NP_0, while totalPage 3 gives INVISIBLE.
        resetState(currentPage + 1 < totalPage ? LoadState.INVISIBLE : LoadState.NP_0);
    }

    private void resetState(LoadState state) {
        if (callback != null) {
            callback.onResetState(state);
        }
    }
}

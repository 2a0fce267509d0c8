/*
 * Receives FencePresenter's results: the fence list, a position, messages, and a loading flag set
 * true before list, add, modify and delete requests.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence.mvp;

import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.GetFenceListRequest;
import cn.com.quameren.lecheng.carshop.login.requests.GetPositionRequest;

public interface FenceView {
    void showFenceList(GetFenceListRequest.FenceListBean fenceListBean);
    void showPosition(GetPositionRequest.GetPostionStatusBean bean);
    void showMessage(String message);
    void showLoading(boolean show);
}

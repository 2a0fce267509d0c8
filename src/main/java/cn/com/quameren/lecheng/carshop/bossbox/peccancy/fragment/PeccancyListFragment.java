/*
 * Base for the violation list pages. It owns the list, the score and money footer and three status
 * views, while subclasses choose the shown records in showItems and the status tag that onSuccess
 * returns. The hosting activity must implement PeccancyListHost, or the cast in onAttach fails.
 * Once the view exists it is wired, the last saved state is shown again, and the host receives the
 * page's tag through onPageAttached; onDestroyView sends the same tag to onPageDetached. Refresh
 * and retry taps go to the host, and without a host the page just shows its refreshing state.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.PeccancyDetailActivity;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.a.PeccancyAdapter;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.a.PeccancyItemListener;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseFragment2;

import java.util.ArrayList;
import java.util.List;

public abstract class PeccancyListFragment extends BaseFragment2 implements View.OnClickListener, PeccancyItemListener {

    /**
     * 违章ListView控件
     */
    protected ListView listView;
    /**
     * 违章Adapter
     */
    protected PeccancyAdapter adapter;
    /**
     * 违章统计
     */
    protected TextView scoreText;
    protected TextView moneyText;
    /**
     * 违章统计容器
     */
    protected View placeholder;
    /**
     * 正在刷新
     */
    private TextView refreshText;
    /**
     * 空界面
     */
    private TextView emptyText;
    /**
     * 网络错误界面
     */
    private View networkErrorView;
    /**
     * Its selected state tells apart the two kinds of network error drawn by showNetworkError.
     */
    private ImageView errorIcon;
    /**
     * 提示文字
     */
    private TextView errorText;
    /**
     * 重试按钮
     */
    private Button retryButton;
    /**
     * 保存界面状态
     */
    private int state = 1;
    private PeccancyListHost host;

    private void bindViews(View rootView) {
        placeholder = rootView.findViewById(R.id.peccancy_placeholder);
        scoreText = (TextView) rootView.findViewById(R.id.peccancy_foot_score);
        moneyText = (TextView) rootView.findViewById(R.id.peccancy_foot_money);

        networkErrorView = rootView.findViewById(R.id.refresh_layout);
        errorIcon = (ImageView) rootView.findViewById(R.id.errornetwork);
        errorText = (TextView) rootView.findViewById(R.id.refreshlist_end_text);
        retryButton = (Button) rootView.findViewById(R.id.retry_refresh_button);

        refreshText = (TextView) rootView.findViewById(R.id.refreshing_view);
        emptyText = (TextView) rootView.findViewById(R.id.end_refresh_layout);

        listView = (ListView) rootView.findViewById(R.id.peccancy_list);

        // The list shows the android.R.id.empty view whenever the adapter has no rows, which is
        // the case after each showState call.
        listView.setEmptyView(rootView.findViewById(android.R.id.empty));
    }

    /**
     * 开启违章详情
     */
    private void openDetail(AbsQueryPeccancyRequest.PeccancyDetailItem item, String status) {
        String lat = item.lat;
        String lng = item.lng;

        // Detail opens only when both coordinates are present. The status argument is passed under
        // the "time" key, and the toast is skipped when the fragment has no activity.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            Intent intent = new Intent(getActivity(), PeccancyDetailActivity.class);
            intent.putExtra("time", status);
            intent.putExtra("location", item.location);
            intent.putExtra("reason", item.reason);
            intent.putExtra("score", item.score);
            intent.putExtra("money", item.money);
            intent.putExtra("lat", lat);
            intent.putExtra("lng", lng);

            startActivity(intent);
        } else if (getActivity() != null) {
            ToastUtil.showResourceToast(getActivity(), R.string.msg_error_no_location);
        }

    }

    /**
     * 初始化适配器
     */
    private void setupAdapter() {
        // Starts empty; rows arrive later through showItems in the subclasses.
        adapter = new PeccancyAdapter(getActivity(), new ArrayList<AbsQueryPeccancyRequest.PeccancyDetailItem>());
        listView.setAdapter(adapter);
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        refreshText.setOnClickListener(this);
        adapter.setListener(this);
        retryButton.setOnClickListener(this);
    }

    /**
     * 显示正在刷新
     */
    private void showRefreshState() {
        refreshText.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
    }

    /**
     * 显示空
     */
    private void showEmptyState() {
        refreshText.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
        networkErrorView.setVisibility(View.GONE);
    }

    /**
     * 显示网络错误
     */
    private void showNetworkError() {
        refreshText.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.VISIBLE);

        // If the user is not logged in or has no stored IMEI, the message and an enabled retry
        // button appear and the icon is unselected. Otherwise both are hidden, the button is
        // disabled and the icon is selected.
        boolean needResend = !PreferenceStore.isLogin(MainApplication.appContext) || !PreferenceStore
                .hasImei();
        errorText.setVisibility(needResend ? View.VISIBLE : View.INVISIBLE);
        retryButton.setVisibility(needResend ? View.VISIBLE : View.INVISIBLE);
        retryButton.setEnabled(needResend);
        errorIcon.setSelected(!needResend);
    }

    /**
     * 点击刷新
     */
    private void onRefreshClicked() {
        if (host == null) {
            showState(0);
        } else {
            host.onRefresh(onSuccess());
        }
    }

    /**
     * Returns the status tag this page stands for, which is passed to the host on refresh, attach
     * and detach.
     */
    abstract String onSuccess();

    /**
     * 点击重试
     */
    private void onRetryClicked() {
        if (host == null) {
            showState(0);
        } else {
            host.onRetry();
        }
    }

    /**
     * 根据状态显示界面
     *
     * @param state 状态码：-1 网络错误，0 正在刷新，其他为空
     */
    public void showState(int state) {
        this.state = state;
        switch (this.state) {
            case -1:
                showNetworkError();
                break;
            case 0:
                showRefreshState();
                break;
            // Any value other than -1 and 0, such as the 1 used by the subclasses, lands on the
            // empty screen.
            default:
                showEmptyState();
                break;
        }
        // Every state clears the rows and hides the footer, so rows only come back with a later
        // showItems call.
        this.placeholder.setVisibility(View.GONE);
        adapter.setItems(null);
    }

    @Override
    public void onItemClicked(AbsQueryPeccancyRequest.PeccancyDetailItem item, String status) {
        openDetail(item, status);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_peccancy_list;
    }

    /**
     * 显示数据
     */
    public abstract void showItems(List<AbsQueryPeccancyRequest.PeccancyDetailItem> items);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host = (PeccancyListHost) activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refreshing_view:
                onRefreshClicked();
                break;
            case R.id.retry_refresh_button:
                onRetryClicked();
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroyView() {
        // host is still set here because onDetach, which clears it, runs after onDestroyView.
        host.onPageDetached(onSuccess());

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        host = null;

        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupAdapter();
        bindListeners();
        // Views and the adapter must exist before showState, which touches both.
        showState(state);

        host.onPageAttached(onSuccess());
    }
}

/*
 * Shows the stored driver's order history one page at a time in a list with a loading footer.
 * onCreate builds the list, creates the callback and asks for the first page. Each successful
 * response adds its orders to the adapter, records the total page count and re-arms paging.
 * onScroll then asks for the next page once the last row comes into view. onPause cancels a
 * pending request and notes it, and onResume sends it again for the same page.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetOrderListRequest;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

public class DriverServiceOrderActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    private ResultCallback<GetOrderListRequest.OrderListBean> orderListCallback;
    private ImageButton backButton;
    private TextView titleText;
    private TextView rightActionText;
    private ViewGroup contentContainer;
    private ListView orderListView;
    private View loadMoreFooter;
    /**
     * Sent as the page parameter of each request; it starts at 0 and goes up by one for each
     * load-more.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Stays 0 until a response reports a page count; onScroll treats 0 as "count not yet known".
     */
    int totalPages = 0;
    /**
     * Re-armed only by a successful response and cleared as soon as the next page is requested, so
     * scroll events during a request send no duplicates. A failed response leaves it false, so
     * scrolling then asks for nothing more.
     */
    boolean loadingMore = false;
    boolean requestInFlight = false;
    /**
     * Set in onPause only when a request was still waiting for its answer.
     */
    boolean requestStopped = false;
    OrderListAdapter orderAdapter;
    GetOrderListRequest orderListRequest = new GetOrderListRequest();
    GetOrderListRequest.OrderListBean orderListBean;

    // Creates the callback for the order list request
    private void onSuccess() {
        orderListCallback = new ResultCallback<GetOrderListRequest.OrderListBean>() {
            @Override
            public void onCallback(GetOrderListRequest.OrderListBean orderListBean1) {
                requestInFlight = false;
                hideLoading();
                if (orderListBean1.succeed()) {
                    orderListBean = orderListBean1;
                    // An empty totalPage counts as 0; any other text must parse as an integer or
                    // Integer.parseInt throws NumberFormatException.
                    totalPages = Integer.parseInt(TextUtils.isEmpty(orderListBean.totalPage) ? "0" : orderListBean.totalPage);
                    // Each page's orders are added to what is already shown, so two pages of 10
                    // show 20 rows.
                    orderAdapter.orders.addAll(orderListBean.items);
                    orderAdapter.notifyDataSetChanged();
                    loadingMore = true;
                } else
                    ToastUtil.showToast(context, orderListBean1.message);
            }
        };
    }

    private void requestOrders() {
        requestInFlight = true;
        showLoading();
        // Sizes and indexes go out as strings, together with the stored driver phone.
        orderListRequest.startRequest(orderListCallback, String.valueOf(pageSize), String.valueOf(pageIndex), PreferenceStore.getDriverPhone());
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view that has this listener.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_driver_order_list);
        contentContainer = (ViewGroup) findViewById(R.id.content_container);
        // The shared title bar layout is inflated into the container, and the title and the
        // right-hand text view are looked up after it.
        LayoutInflater.from(this).inflate(R.layout.fragment_third_partner_activity, contentContainer);
        backButton = (ImageButton) findViewById(R.id.backButton);
        backButton.setOnClickListener(this);
        loadMoreFooter = LayoutInflater.from(context).inflate(R.layout.layout_waiting_footview, null, false);
        loadMoreFooter.setVisibility(View.GONE);
        rightActionText = (TextView) findViewById(R.id.my_orders_text);
        titleText = (TextView) findViewById(R.id.fragment_titlebar_lable);
        titleText.setText(context.getString(R.string.my_order_title));
        rightActionText.setVisibility(View.GONE);
        orderListView = (ListView) findViewById(R.id.order_list_view);
        orderAdapter = new OrderListAdapter(this);
        orderListView.setAdapter(orderAdapter);
        // The footer stays hidden until paging starts, yet it still counts in totalItemCount and
        // as a list position.
        orderListView.addFooterView(loadMoreFooter);
        orderListView.setOnItemClickListener(this);
        orderListView.setOnScrollListener(this);
        onSuccess();
        requestOrders();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The size check skips the footer row. Only orders with status "0" open the status screen.
        if (position < orderAdapter.orders.size() && orderAdapter.orders.get(position).orderStatus.equals("0"))
            startActivity(new Intent(context, OrderStatuActivity.class).putExtra("orderId", orderAdapter.orders.get(position).orderId));
    }

    @Override
    public void onPause() {
        super.onPause();
        requestStopped = requestInFlight;
        orderListRequest.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requestStopped) {
            requestStopped = false;
            requestOrders();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last row is visible, the previous page has arrived and pages remain. For
        // example, with totalPages 3, each load-more raises pageIndex by one until it reaches 3.
        if ((firstVisibleItem + visibleItemCount >= totalItemCount) && loadingMore && pageIndex < totalPages) {
            loadingMore = false;
            pageIndex++;
            requestOrders();
            if (!loadMoreFooter.isShown())
                loadMoreFooter.setVisibility(View.VISIBLE);
        }
        // Once the page count is known and pageIndex has reached it, the footer is removed and no
        // further requests fire.
        if (totalPages != 0 && pageIndex >= totalPages)
            orderListView.removeFooterView(loadMoreFooter);

    }

    /**
     * Paging is driven only by onScroll; changes in scroll state are ignored.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}

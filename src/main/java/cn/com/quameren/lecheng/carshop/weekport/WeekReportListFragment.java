/*
 * Shows the user's week reports as a paged pull-to-refresh list, 10 per request. onAttach builds
 * the result callback and sends page 0; WeekReportListPagingListener then resets currentPage to 0
 * on refresh or advances it on load-more before calling loadPage. A successful result merges the
 * page into WeekReportListAdapter and recomputes pageCount, and success and failure both end in
 * updateListState, which stops the list's indicators and sets the footer. onPause stops the
 * request and remembers if one was in flight so onResume can resend it, and tapping a row opens
 * WeekReportDetailFragment.
 */
package cn.com.quameren.lecheng.carshop.weekport;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.message.scrolllistview.XListView;
import cn.com.quameren.lecheng.carshop.message.scrolllistview.XListViewListener;
import cn.com.quameren.lecheng.carshop.util.base.BaseFragment2;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.DateTimeUtil;

public class WeekReportListFragment extends BaseFragment2 implements OnItemClickListener
{
    XListView listView;

    TextView emptyView;

    WeekReportListAdapter adapter;

    /**
     * One request object is reused for every page, so stopping it in onPause stops whichever load
     * is running.
     */
    GetWeekReportListRequest request = new GetWeekReportListRequest();

    /**
     * Zero-based page index sent with each request; it is 0 after a refresh and moved by the
     * paging listener and by failed loads.
     */
    int currentPage;

    int totalCount;

    int pageCount;

    long lastRefreshTime;

    WeekReortActivity activity22;

    private XListViewListener pagingListener = new WeekReportListPagingListener(this);

    private ResultCallback callback;

    /**
     * Set by loadPage and cleared when a result arrives; onPause copies it to stoppedWhileLoading.
     */
    private boolean loading;

    private boolean stoppedWhileLoading;

    private void onSuccess()
    {
        // The callback must exist before loadPage runs, since loadPage passes it with the request.
        callback = new ResultCallback()
        {
            @Override
            public void onCallback(BaseResponse result)
            {
                // Cleared before success or failure is handled, so a later pause does not resend a
                // request that has already answered.
                loading = false;
                hideLoading();
                if (result.succeed())
                {
                    onSuccess(request);
                }
                else
                {
                    onFail(request);
                }
            }

            public void onSuccess(BaseRequest aRequest)
            {
                final GetWeekReportListRequest request = (GetWeekReportListRequest) aRequest;
                totalCount = request.resultBean.total;
                // A total of 0 shows the empty text instead of the list and returns before the
                // adapter or the list state is touched.
                if (totalCount == 0)
                {
                    /* no weekly report */
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.INVISIBLE);
                    return;
                }

                listView.setVisibility(View.VISIBLE);

                // The adapter is created on the first non-empty result and kept, so it outlives
                // the list view when the fragment's view is rebuilt.
                if (adapter == null)
                {
                    adapter = new WeekReportListAdapter(activity22);
                    listView.setAdapter(adapter);
                }

                if (request.resultBean != null)
                {
                    // Page 0 (a refresh) inserts at the front, skipping reports already listed;
                    // later pages append to the end, skipping them too.
                    adapter.addReports(request.resultBean.reports, currentPage == 0);
                }

                // Ceiling division by the page size of 10: a total of 25 gives 3 pages and 30
                // gives 3.
                pageCount = (totalCount + 9) / 10;
                lastRefreshTime = System.currentTimeMillis();
                updateListState();
            }

            public void onFail(BaseRequest aRequest)
            {
                // A failed load-more goes back a page, so the next one asks for the failed page again.
                if (currentPage > 0)
                {
                    currentPage--;
                }
                updateListState();
            }
        };

        // Sends the first page right away from onAttach; the view fields are set later, in
        // onViewCreated.
        showLoading();
        loadPage();
    }

    final void loadPage()
    {
        String index = String.valueOf(currentPage);
        String size = "10";
        loading = true;
        // Sends currentPage as the index with a fixed page size of 10 and the shared callback.
        request.startRequest(callback, index, size);
    }

    final void updateListState()
    {
        listView.stopLoadMore();
        listView.stopRefresh();

        // Shows the time of the last successful load, or the raw default of 0 if none has arrived
        // yet.
        listView.setRefreshTime(DateTimeUtil.formatTimestamp(String.valueOf(lastRefreshTime)));

        // adapter is still null if every response so far has failed or had a total of 0, and this
        // line then counts 0 reports.
        final String fraction = "(" + (adapter == null ? 0 : adapter.getCount()) + "/" + totalCount + ")";
        listView.setPullRefreshEnable(true);
        // More can be loaded while the page index is below the last one: with 3 pages, pages 0 and
        // 1 keep load-more on and page 2 shows the no-more text.
        if (currentPage < pageCount - 1)
        {
            listView.setFooterNormalText(fraction);
            listView.setPullLoadEnable(true, true);
        }
        else
        {
            listView.setFooterTextOnNoMore(getString(R.string.xlistview_footer_hint_nomore) + fraction);
            listView.setPullLoadEnable(false, true);
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.weekreort_list_fragment;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        activity22 = (WeekReortActivity) activity;
        // Building the callback and sending the first request happen as soon as the fragment
        // attaches.
        onSuccess();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        WeekReportDetailFragment detailFragment = new WeekReportDetailFragment();
        Bundle extra = new Bundle();
        // Passes the row count minus the tapped position, so with 5 reports the top row passes 5,
        // along with the oldest-first "year:week" keys.
        extra.putInt("STARTPOSITION", adapter.getCount() - position);
        extra.putStringArrayList("YEARWEKK", adapter.getYearWeekList());
        detailFragment.setArguments(extra);
        activity22.showFragment(detailFragment, true);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Remembers whether a request was still out, since stopping it means its callback will not
        // clear loading.
        stoppedWhileLoading = loading;
        request.stop();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Resends the current page only if the pause cut a request short.
        if (stoppedWhileLoading)
        {
            stoppedWhileLoading = false;
            loadPage();
        }
    }

    @Override
    public void onViewCreated(View aView, Bundle bundle)
    {
        super.onViewCreated(aView, bundle);

        listView = (XListView) aView.findViewById(R.id.weekreord_list);
        emptyView = (TextView) aView.findViewById(R.id.weekreort_empty);
        Drawable listViewDrawable = getResources().getDrawable(R.drawable.divider_background);
        listView.setDivider(listViewDrawable);
        listView.setXListViewListener(pagingListener);
        listView.setPullLoadEnable(true, true);
        listView.setOnItemClickListener(this);
        if (adapter != null)
        {
            // Back from a report's detail the view is new: the reports already loaded go into it again.
            listView.setAdapter(adapter);
            updateListState();
        }
    }

}

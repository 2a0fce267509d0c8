/*
 * Lists the error-light entries of one type as three-per-row thumbnails, loaded page by page
 * through a LoadMoreHelper. The type and display name come from getInstance and are kept in the
 * arguments. The helper is started in onViewCreated and released in onDestroyView. It reports
 * pages through onLoadMore, state changes through onResetState and messages through onShowMessage.
 * The fragment asks it for the next page when the list is idle at its end, or to retry when a
 * retry view is clicked. Tapping a thumbnail opens an ErrorLightDialogFragment for that entry.
 */
package cn.com.quameren.lecheng.carshop.bossbox.light.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.light.adapter.ErrorLightGridAdapter;
import cn.com.quameren.lecheng.carshop.bossbox.light.entity.ErrorLightDetailBean;
import cn.com.quameren.lecheng.carshop.bossbox.light.entity.ErrorLightListBean;
import cn.com.quameren.lecheng.carshop.util.ToastManager;
import cn.com.quameren.lecheng.carshop.util.base.MobFragment;

public class ErrorLightFragment extends MobFragment implements ErrorLightGridAdapter.TripleErrorLightCallback
        , AbsListView.OnScrollListener, LoadMoreHelper.OnLoadMoreCallback, View.OnClickListener {

    private TextView emptyContent;
    private Button emptyRetry;
    private TextView loadMore;
    private View loadMoreView;
    private View emptyLoading;
    private View loadingMore;
    /**
     * Stays empty until setType runs, from getInstance or from onCreate; it is passed to every
     * helper request.
     */
    private String type = "";
    private String name = "";

    private LoadMoreHelper loadMoreHelper;
    private ErrorLightGridAdapter loadMoreAdapter;

    private static final String ARG_TYPE = "error_light_type";
    private static final String ARG_NAME = "error_light_name";

    /**
     * Type and name are kept in the arguments as well as in fields, so a fragment recreated by the
     * system gets them back in onCreate.
     */
    public static ErrorLightFragment getInstance(String type, String name) {
        ErrorLightFragment errorLightFragment = new ErrorLightFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_NAME, name);
        errorLightFragment.setArguments(args);
        errorLightFragment.setType(type, name);
        return errorLightFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Values from the arguments overwrite the fields, and a missing key yields null.
            setType(args.getString(ARG_TYPE), args.getString(ARG_NAME));
        }
    }

    private void setType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    protected int inflateLayoutId() {
        return R.layout.bossbox_error_light_fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The empty view holds three alternatives, a loading indicator, a text and a retry button,
        // which onResetState switches between for the first page.
        View emptyView = view.findViewById(android.R.id.empty);
        emptyContent = (TextView) emptyView.findViewById(R.id.empty_content);
        emptyLoading = emptyView.findViewById(R.id.empty_loading);
        emptyRetry = (Button) emptyView.findViewById(R.id.empty_retry);
        emptyRetry.setOnClickListener(this);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with no parent because it is attached as a list footer rather than into a
        // container.
        loadMoreView = inflater.inflate(R.layout.bossbox_error_light_load_more, null);
        loadMore = (TextView) loadMoreView.findViewById(R.id.load_more);
        loadingMore = loadMoreView.findViewById(R.id.loading_layout);

        loadMoreHelper = new LoadMoreHelper();
        loadMoreAdapter = new ErrorLightGridAdapter(inflater);
        loadMoreAdapter.setTripleErrorLightCallback(this);

        loadMoreHelper.setOnLoadMoreCallback(this);

        ListView error_light_list = (ListView) view.findViewById(android.R.id.list);
        error_light_list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The footer is added before setAdapter and counts in the list's item count, which the
        // end-of-list check in onScrollStateChanged relies on.
        error_light_list.addFooterView(loadMoreView);
        error_light_list.setEmptyView(emptyView);
        error_light_list.setOnScrollListener(this);
        error_light_list.setAdapter(loadMoreAdapter);

        // Starts loading the first page for this type only after all views and callbacks are in
        // place, since the helper reports back into them.
        loadMoreHelper.init(type);
    }

    @Override
    public void onDestroyView() {
        // Releases the helper before the views go away; callbacks that arrive later are also
        // guarded by getActivity checks.
        loadMoreHelper.release();
        super.onDestroyView();
    }

    public String getErrorName() {
        return name;
    }

    @Override
    public void onErrorLightItemClick(ErrorLightDetailBean errorLightDetailBean) {
        if (errorLightDetailBean != null) {
            ErrorLightDialogFragment dialog = new ErrorLightDialogFragment();
            Bundle argu = new Bundle();
            argu.putParcelable(ErrorLightDialogFragment.ERROR_BEAN, errorLightDetailBean);
            dialog.setArguments(argu);
            // Each tap shows a fresh dialog with the entry as a parcelable argument, the form that
            // ErrorLightDialogFragment.initData reads.
            dialog.show(getFragmentManager(), "error_dialog");
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads the next page only when scrolling stops with the last position, the footer,
        // visible: 5 rows plus the footer give a count of 6, so a last visible position of 5
        // triggers it.
        if (loadMoreHelper != null && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && view.getLastVisiblePosition() == (view.getCount() - 1)) {
            loadMoreHelper.next(type);
        }
    }

    @Override
    public void onScroll(AbsListView view, int
            firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onLoadMore(ErrorLightListBean list) {
        // A page that arrives after the fragment has left its activity is dropped.
        if (getActivity() != null) {
            loadMoreAdapter.add(list);

        }
    }

    @Override
    public void onResetState(LoadMoreHelper.LoadState state) {
        if (getActivity() != null) {
            // One format string serves both the empty first load, filled with 0 and 0, and the
            // end-of-list footer, filled with the helper's current page plus one and its total
            // pages.
            String loadComplete = getResources().getString(R.string.error_light_no_content);
            switch (state) {
                // The INIT_ states drive the empty view for the first page; the NP_ states and
                // INVISIBLE drive the footer.
                case INIT_LOADING:
                    emptyRetry.setVisibility(View.GONE);
                    emptyLoading.setVisibility(View.VISIBLE);
                    emptyContent.setVisibility(View.GONE);
                    break;
                case INIT_0:
                    emptyRetry.setVisibility(View.GONE);
                    emptyLoading.setVisibility(View.GONE);
                    emptyContent.setVisibility(View.VISIBLE);
                    emptyContent.setText(String.format(loadComplete, 0, 0));
                    break;
                case INIT_FAILED:
                    emptyRetry.setVisibility(View.VISIBLE);
                    emptyLoading.setVisibility(View.GONE);
                    emptyContent.setVisibility(View.GONE);
                    emptyRetry.setText(R.string.error_light_load_more);
                    break;
                case NP_LOADING:
                    loadMoreView.setVisibility(View.VISIBLE);
                    loadMore.setVisibility(View.GONE);
                    loadMore.setText("");
                    loadingMore.setVisibility(View.VISIBLE);
                    break;
                case NP_FAILED:
                    loadMoreView.setVisibility(View.VISIBLE);
                    loadMore.setVisibility(View.VISIBLE);
                    loadMore.setTextColor(getResources().getColor(R.color.mainten_illustrate_refresh_text_color));
                    loadMore.setText(R.string.error_light_load_more);
                    // After a failed next page the footer itself acts as a retry button, handled
                    // by onClick.
                    loadMore.setOnClickListener(this);
                    loadingMore.setVisibility(View.GONE);
                    break;
                case NP_0:
                    loadMoreView.setVisibility(View.VISIBLE);
                    loadMore.setVisibility(View.VISIBLE);
                    loadMore.setTextColor(getResources().getColor(R.color.error_light_load_completed));
                    loadMore.setText(String.format(loadComplete, loadMoreHelper.getCurrentPage() + 1,
                            loadMoreHelper.getTotalPage()));
                    // Removes the retry listener that a failed page may have left, so tapping the
                    // completed footer does nothing.
                    loadMore.setOnClickListener(null);
                    loadingMore.setVisibility(View.GONE);
                    break;
                case INVISIBLE:
                    loadMoreView.setVisibility(View.GONE);
                    loadMore.setVisibility(View.GONE);
                    loadMore.setText("");
                    loadingMore.setVisibility(View.GONE);
                    break;
            }
        }
    }


    @Override
    public void onShowMessage(String message) {
        if (getActivity() != null) {
            ToastManager.show(getActivity(), "" + message);
        }
    }

    @Override
    public void onClick(View v) {
        // Both the empty-view retry button and the failed-page footer come here, so each retries
        // the request for the current type.
        loadMoreHelper.retry(type);
    }
}

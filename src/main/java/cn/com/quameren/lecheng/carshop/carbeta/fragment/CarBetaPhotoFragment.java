/*
 * Shows the photo gallery as a paged XListView. onViewCreated builds two callbacks and requests
 * page 0 of 10; the refresh callback replaces the adapter's rows, and the load-more callback,
 * started from onLoadMore, appends to them. Both copy the server's paging numbers into the shared
 * fields and then call onDataLoaded, which ends the list's refresh and load states and turns
 * load-more on or off. Tapping a photo gathers every URL in the adapter and opens
 * CarBetaPhotoDetailActivity at the tapped one.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.activity.CarBetaPhotoDetailActivity;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaPhotoItem;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaPhotoBean;
import cn.com.quameren.lecheng.carshop.carbeta.presenter.CarBetaPhotoRequest;
import cn.com.quameren.lecheng.carshop.message.scrolllistview.XListView;
import cn.com.quameren.lecheng.carshop.message.scrolllistview.XListViewListener;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车倍科王画廊
 * 
 */
public class CarBetaPhotoFragment extends CarBetaBaseFragment implements OnPhotoClickListener,
        XListViewListener {

    int pageSize;

    /**
     * Next page to ask for, set to the server's page plus one after each good answer.
     */
    int pageIndex;

    int totalPages;

    /**
     * Server's total photo count, passed on to the detail screen.
     */
    int totalCount;

    private XListView listView;

    private TextView emptyView;

    CarBetaPhotoAdapter adapter;
    
    private ResultCallback refreshCallback;
    
    private ResultCallback loadMoreCallback;

    private CarBetaPhotoRequest photoRequest = new CarBetaPhotoRequest();

    private void initCallbacks() {
        refreshCallback = new ResultCallback<CarBetaPhotoBean>() {

            @Override
            public void onCallback(CarBetaPhotoBean result)
            {
                hideLoading();
                if (result.succeed())
                {
                    // For example, an answer for page "0" sets pageIndex to 1, which onLoadMore
                    // then requests; all four numbers arrive as strings and are parsed here.
                    pageIndex = Integer.valueOf(result.page) + 1;
                    pageSize = Integer.valueOf(result.count);
                    totalPages = Integer.valueOf(result.totalPages);
                    totalCount = Integer.valueOf(result.totalCount);

                    // Replaces all rows, since this callback answers the first page.
                    adapter.setItems(result.items);
                }
                
                // Runs for failed answers too, so the list always leaves its refreshing state.
                onDataLoaded();
            }
        };
        
        loadMoreCallback = new ResultCallback<CarBetaPhotoBean>() {

            @Override
            public void onCallback(CarBetaPhotoBean result)
            {
                // No hideLoading here: only the first request showed the loading state.
                if (result.succeed())
                {
                    pageIndex = Integer.valueOf(result.page) + 1;
                    pageSize = Integer.valueOf(result.count);
                    totalPages = Integer.valueOf(result.totalPages);
                    totalCount = Integer.valueOf(result.totalCount);
                    
                    // Appends, keeping the rows from earlier pages.
                    adapter.addItems(result.items);

                }
                
                onDataLoaded();
            }
        };
    }
    
    /**
     * Pull-to-refresh is always turned off. Load-more stays on while pageIndex < totalPages;
     * for example, with 5 pages it stays on up to index 4.
     */
    final void onDataLoaded() {
        // Both states are stopped because the same method ends a first load and a load-more.
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setPullRefreshEnable(false);
        if (pageIndex < totalPages) {
            // Clears any no-more text left on the footer by an earlier answer.
            listView.setFooterNormalText("");
            listView.setPullLoadEnable(true, true);
        } else {
            listView.setFooterTextOnNoMore(getString(R.string.pull_to_refresh_nomore_label));
            listView.setPullLoadEnable(false, true);
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onPhotoClick(String photoUrl) {
        Intent intent = new Intent(this.getActivity(), CarBetaPhotoDetailActivity.class);
        List<CarBetaPhotoItem> itemList = adapter.getItems();
        ArrayList<String> photoList = new ArrayList<String>();

        // URLs are flattened in row order, and rows without img add nothing.
        for (CarBetaPhotoItem item : itemList) {
            if (item.img != null) {
                photoList.addAll(item.img);
            }
        }

        intent.putStringArrayListExtra("carBetaPhotoItems", photoList);
        // indexOf gives the first match, or -1 if the URL is absent; for rows with img [a] and [b,
        // c], tapping c gives the list [a, b, c] and index 2.
        intent.putExtra("currentSelectItem", photoList.indexOf(photoUrl));
        // totalCount is the server's total from the last answer, not the size of photoList.
        intent.putExtra("smartPhotoCount", totalCount);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId()
    {

        return R.layout.carbeta_photo_layout;
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the last loaded one, again 10 per page.
        photoRequest.startRequest(loadMoreCallback, String.valueOf(pageIndex), "10");
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Made at attach time so onViewCreated can set its listener and attach it to the list.
        adapter = new CarBetaPhotoAdapter(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        listView = (XListView) view.findViewById(android.R.id.list);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        emptyView = (TextView) view.findViewById(android.R.id.empty);
        listView.setDivider(getResources().getDrawable(R.drawable.chat_list_dividing));
        listView.setEmptyView(emptyView);
        listView.setXListViewListener(this);
        // Load-more starts enabled; onDataLoaded settles it once the first answer arrives.
        listView.setPullLoadEnable(true, false);
        adapter.setListener(this);
        listView.setAdapter(adapter);
        showLoading();
        // Callbacks must exist before the first request is handed refreshCallback.
        initCallbacks();
        photoRequest.startRequest(refreshCallback, "0", "10");
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Stops the request when the view goes, since its callbacks call into listView.
        photoRequest.stop();
    }

}

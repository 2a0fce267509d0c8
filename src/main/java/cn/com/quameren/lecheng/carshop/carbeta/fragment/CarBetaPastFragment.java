/*
 * Lists past daily reports. onViewCreated sets up the ListView with the adapter made in onAttach,
 * shows loading, builds the callback and asks CarBetaPastRequest for page 0 with 10 entries. A
 * successful non-empty answer replaces the adapter's rows, and tapping a row is handled by
 * PastItemClickListener.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaPastBean;
import cn.com.quameren.lecheng.carshop.carbeta.presenter.CarBetaPastRequest;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * 汽车倍科王往期日列表
 * 
 */
public class CarBetaPastFragment extends CarBetaBaseFragment {

    int totalPages;

    TextView emptyView;

    // 页码
    private int pageIndex = 0;

    // 列表展示适配器
    CarBetaPastAdapter adapter;

    ListView listView;

    private ResultCallback requestCallback;

    // 往期日报请求
    private CarBetaPastRequest pastRequest = new CarBetaPastRequest();

    @Override
    protected int getLayoutId()
    {
        return R.layout.carbeta_past_layout;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Created at attach time so it exists before onViewCreated sets it on the list and before
        // PastItemClickListener reads it.
        adapter = new CarBetaPastAdapter(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.past_list);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        emptyView = (TextView) view.findViewById(android.R.id.empty);
        listView.setDivider(getResources().getDrawable(R.drawable.chat_list_dividing));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PastItemClickListener(this));
        showLoading();
        // initCallback must come first, because onSuccess passes requestCallback to the request.
        initCallback();
        onSuccess();
    }

    private void onSuccess()
    {
        // Page index and size go as strings; pageIndex is never changed in this class, so only the
        // first ten reports are fetched.
        pastRequest.startRequest(requestCallback, String.valueOf(pageIndex), "10");
    }

    private void initCallback()
    {
        requestCallback = new ResultCallback<CarBetaPastBean>() {

            @Override
            public void onCallback(CarBetaPastBean result)
            {
                hideLoading();
                // A failed or empty answer keeps whatever rows the adapter already had.
                if (result.succeed() && null != result.items && !result.items.isEmpty())
                {
                    adapter.setItems(result.items);
                }
            }

        };
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Stops the request once the view is gone, since its callback touches the adapter and the
        // loading state.
        pastRequest.stop();
    }
}

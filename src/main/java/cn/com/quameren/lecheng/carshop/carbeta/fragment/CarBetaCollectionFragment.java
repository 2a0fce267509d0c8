/*
 * Shows the user's collected articles in a swipe list. After the activity is created, it inflates
 * the content, binds the views and builds two callbacks. It then either requests the list or, when
 * PreferenceStore reports no login, shows the empty layout whose title opens LoginActivity. A
 * swipe menu click drops the article from articles at once and starts collectRequest with its id
 * and "false"; deleteCallback redraws the adapter from articles when the answer's status is 200.
 * Opening an article uses request code 1, and an OK result on return reloads the list.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.activity.CarBetaArticleDetailActivity;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaArticle;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaCollectedArticlesBean;
import cn.com.quameren.lecheng.carshop.carbeta.presenter.CarBetaCollectArticleRequest;
import cn.com.quameren.lecheng.carshop.carbeta.presenter.CarBetaCollectedArticlesRequest;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.CommonResult;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.LogUtil;

import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class CarBetaCollectionFragment extends BaseTitleFragment implements AdapterView.OnItemClickListener {

    private RelativeLayout emptyLayout;
    private TextView titleView;

    private CarBetaCollectedArticlesRequest collectedRequest = new CarBetaCollectedArticlesRequest();

    private ResultCallback loadCallback;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setContentLayout(R.layout.car_beta_collectioin_layout);

        // initHeader builds loadCallback and deleteCallback, so it must run before any request
        // starts.
        initHeader();

        // Binds the views, the adapter and the list listeners. It has to come before the login
        // check, which touches emptyLayout.
        onSuccess();

        if (PreferenceStore.isLogin(context)) {
            showLoading();
            emptyLayout.setVisibility(View.GONE);
            // onActivityResult repeats the same request arguments for its reload.
            collectedRequest.startRequest(loadCallback, "0", "10");
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            titleView.setOnClickListener(new LoginClickListener(this));
        }
    }

    private void onSuccess() {
        emptyLayout = (RelativeLayout) contentContainer.findViewById(R.id.car_beta_collection_empty_layout);
        titleView = (TextView) contentContainer.findViewById(R.id.car_beta_collection_empty_title);
        listView = (SwipeMenuListView) contentContainer.findViewById(R.id.car_beta_collection_list);

        listView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        // The adapter is attached to the list only after the first non-empty load, in
        // loadCallback.
        adapter = new ArticleAdapter(getActivity());

        setupListView();

        // Menu clicks and row taps both look up their article through adapter by position.
        listView.setOnMenuItemClickListener(new CollectionMenuItemClickListener(this));
        listView.setOnItemClickListener(this);
    }

    private void setupListView() {
        CollectionMenuCreator creator = new CollectionMenuCreator(this);
        listView.setMenuCreator(creator);
    }

    private void initHeader() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.car_beta_title_bg));
        titleText.setText(getResources().getString(R.string.car_beta_collectioin));
        titleText.setTextColor(Color.WHITE);
        backButton.setImageResource(R.drawable.selector_car_beta_back_bg);

        rightTextView.setVisibility(View.GONE);

        loadCallback = new ResultCallback() {

            @Override
            public void onCallback(BaseResponse result) {
                if (result.succeed()) {
                    onCommonSuccess(((CarBetaCollectedArticlesBean) result).items);
                } else {
                    onCommonFaild(result);
                }
            }

            public void onCommonSuccess(Object result) {
                // A null listView means the views were never bound, so the answer is dropped.
                if (listView == null) {
                    return;
                }

                hideLoading();

                // Replaces the fragment's list with the answer's list, so later swipe removals act
                // on that list directly.
                articles = (List<CarBetaArticle>) result;
                // An empty or null answer shows the empty layout without calling setArticles.
                if (articles == null || articles.isEmpty()) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    adapter.setArticles(articles);

                    listView.setAdapter(adapter);
                }
            }

            public void onCommonFaild(Object result) {
                if (listView == null) {
                    return;
                }
                hideLoading();
                ToastUtil.showMiddleToast(getActivity(), ((BaseResponse) result).getMessage());
            }
        };

        // Every answer, whatever its outcome, is routed to onCommonSuccess as a CommonResult, so
        // onCallback never reaches onCommonFaild.
        deleteCallback = new ResultCallback() {

            @Override
            public void onCallback(BaseResponse result) {
                // The status code and message of the answer, in the form the handler reads.
                CommonResult commonResult = new CommonResult();
                commonResult.statusCode = result.resCode;
                commonResult.errDesc = result.getMessage();
                onCommonSuccess(commonResult);
            }

            public void onCommonSuccess(Object result) {
                CommonResult commonResult = (CommonResult) result;
                if (commonResult != null) {
                    // Status 200 redraws the adapter from articles, which no longer holds the row
                    // the menu click removed. Any other status only shows errDesc.
                    if (commonResult.statusCode == 200) {
                        ToastUtil.showMiddleToast(getActivity(), "取消收藏成功");
                        adapter.setArticles(articles);
                    } else {
                        ToastUtil.showMiddleToast(getActivity(), commonResult.errDesc);
                    }
                }
            }

            public void onCommonFaild(Object result) {
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 matches the one onItemClick uses to start the detail screen, and only an
        // OK result triggers the reload.
        if (requestCode == 1 && resultCode == getActivity().RESULT_OK) {
            collectedRequest.startRequest(loadCallback, "0", "10");
        }
    }

    /**
     * Changed by the menu click listener and by loadCallback; setArticles copies it into adapter.
     */
    List<CarBetaArticle> articles = new ArrayList<CarBetaArticle>();

    ArticleAdapter adapter;

    SwipeMenuListView listView;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both requests this fragment may have started.
        collectedRequest.stop();
        collectRequest.stop();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtil.debug(simpleName, "onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    CarBetaCollectArticleRequest collectRequest = new CarBetaCollectArticleRequest();

    ResultCallback deleteCallback;

    @Override
    public void onItemClick(AdapterView< ? > parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), CarBetaArticleDetailActivity.class);

        // The detail screen receives the tapped article under this key.
        intent.putExtra("car_beta_aticle", adapter.getArticle(position));

        startActivityForResult(intent, 1);
    }

}

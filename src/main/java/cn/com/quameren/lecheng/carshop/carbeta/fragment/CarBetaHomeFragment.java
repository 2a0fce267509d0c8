/*
 * Loads the home content in one request and shows it as a banner plus up to three article items.
 * onCreate takes the shared image loader. onViewCreated binds every view, makes this fragment the
 * click listener of the banner and item layouts, builds itemLoadCallback, shows loading and starts
 * the request. A successful answer becomes homeBean, which the banner is bound from and which
 * later clicks read. The banner passes homeBean to CarBetaHelper.showDailyFragment, and each item
 * hands its article to CarBetaHelper.openArticleDetail. The request is stopped when the view is
 * destroyed.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.CarBetaHelper;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaArticle;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaHomeBean;
import cn.com.quameren.lecheng.carshop.carbeta.presenter.CarBetaHomeRequest;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CarBetaHomeFragment extends CarBetaBaseFragment implements View.OnClickListener {

    ImageView bannerImage;

    private ImageView firstItemImage;

    private ImageView secondItemImage;

    private ImageView thirdItemImage;

    private TextView bannerTitle;

    private TextView bannerSubtitle;

    private TextView bannerDate;

    private TextView bannerAuthor;

    private TextView firstItemTitle;

    private TextView secondItemTitle;

    private TextView thirdItemTitle;

    private ResultCallback itemLoadCallback;

    private ImageLoader imageLoader;

    /**
     * Only builds itemLoadCallback, which must exist before homeRequest.startRequest receives it.
     */
    private void onSuccess() {

        itemLoadCallback = new ResultCallback() {

            @Override
            public void onCallback(BaseResponse result) {
                if (result.succeed()) {
                    // Passes the whole answer on, and onCommonSuccess casts it to CarBetaHomeBean.
                    onCommonSuccess(result);
                } else {
                    onCommonFaild(result);
                }
            }

            public void onCommonSuccess(Object result) {
                hideLoading();
                // homeBean is replaced only here, so clicks keep reading the previous bean until a
                // load succeeds.
                homeBean = (CarBetaHomeBean) result;
                showHome(homeBean);
            }

            public void onCommonFaild(Object result) {
                CarBetaHomeBean bean = (CarBetaHomeBean) result;
                // The error state and toast come only when the failed answer is a bean with no
                // text items. A null bean, or one that still has items, keeps the loading state
                // and shows no toast.
                if (bean != null && (bean.text == null || bean.text.isEmpty())) {
                    showError();
                    ToastUtil.showMiddleToast(getActivity(), R.string.car_beta_load_failed);
                }
            }

        };
    }

    /**
     * Ends the loading state when the home content could not be loaded.
     */
    private void showError() {
        hideLoading();
    }

    /**
     * The last article opened from an item; openArticle sets it.
     */
    CarBetaArticle selectedArticle = new CarBetaArticle();

    /**
     * Starts as an empty bean rather than null, so clicks made before the first load still pass a
     * bean to CarBetaHelper.
     */
    CarBetaHomeBean homeBean = new CarBetaHomeBean();

    private void showHome(CarBetaHomeBean bean) {
        // A null bean leaves every view unchanged.
        if (bean != null) {
            CarBetaHelper.bindChartAndLabels(bean, imageLoader, bannerImage, bannerTitle, bannerSubtitle, bannerDate,
                    bannerAuthor);
            showItems(bean);
        }
    }

    private void openArticle(CarBetaArticle article) {
        selectedArticle = article;
        CarBetaHelper.openArticleDetail(article, getActivity());
    }

    ViewGroup firstItemLayout;

    ViewGroup secondItemLayout;

    ViewGroup thirdItemLayout;

    private void showItems(CarBetaHomeBean bean) {
        // A null text list skips this, so the item slots keep their current visibility.
        if (bean != null && bean.text != null) {
            // Sizes above 3 hit the default case, which binds the first three items and hides nothing.
            switch (bean.text.size()) {
            // Each case hides the slots past the list size and binds the rest from the start; for
            // example, size 2 binds slots one and two and hides the third.
            case 0:
                firstItemLayout.setVisibility(View.GONE);
                secondItemLayout.setVisibility(View.GONE);
                thirdItemLayout.setVisibility(View.GONE);
                break;
            case 1:
                secondItemLayout.setVisibility(View.GONE);
                thirdItemLayout.setVisibility(View.GONE);
                CarBetaHelper.bindFirstTextItem(bean, imageLoader, firstItemLayout, firstItemImage, firstItemTitle);
                break;
            case 2:
                thirdItemLayout.setVisibility(View.GONE);
                CarBetaHelper.bindFirstTextItem(bean, imageLoader, firstItemLayout, firstItemImage, firstItemTitle);
                CarBetaHelper.bindSecondTextItem(bean, imageLoader, secondItemLayout, secondItemImage, secondItemTitle);
                break;
            case 3:
            default:
                CarBetaHelper.bindFirstTextItem(bean, imageLoader, firstItemLayout, firstItemImage, firstItemTitle);
                CarBetaHelper.bindSecondTextItem(bean, imageLoader, secondItemLayout, secondItemImage, secondItemTitle);
                CarBetaHelper.bindThirdTextItem(bean, imageLoader, thirdItemLayout, thirdItemImage, thirdItemTitle);
                break;
            }
        }
    }

    private CarBetaHomeRequest homeRequest = new CarBetaHomeRequest();

    @Override
    protected int getLayoutId() {
        return R.layout.car_beta_home_fragment;
    }

    @Override
    public void onClick(View view) {
        // The banner image carries the chart label id, so tapping it opens the daily chart for
        // homeBean.
        switch (view.getId()) {
        default:
            break;
        case R.id.car_beta_chart_label:
            CarBetaHelper.showDailyFragment(homeBean, getFragmentManager());
            break;
        case R.id.car_beta_first_item:
            // Index 0 to 2 is only read once text holds an article at that index.
            if (CarBetaHelper.hasArticle(homeBean, 0)) {
                openArticle(homeBean.text.get(0));
            }
            break;
        case R.id.car_beta_second_item:
            if (CarBetaHelper.hasArticle(homeBean, 1)) {
                openArticle(homeBean.text.get(1));
            }
            break;
        case R.id.car_beta_third_item:
            if (CarBetaHelper.hasArticle(homeBean, 2)) {
                openArticle(homeBean.text.get(2));
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken in onCreate, before onViewCreated starts the load that uses it.
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        homeRequest.stop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bannerImage = (ImageView) view.findViewById(R.id.car_beta_chart_label);
        bannerTitle = (TextView) view.findViewById(R.id.car_beta_chart_title);
        bannerSubtitle = (TextView) view.findViewById(R.id.car_beta_chart_subtitle);
        bannerDate = (TextView) view.findViewById(R.id.car_beta_chart_date);
        bannerAuthor = (TextView) view.findViewById(R.id.car_beta_chart_author);

        firstItemImage = (ImageView) view.findViewById(R.id.car_beta_first_item_image);
        firstItemTitle = (TextView) view.findViewById(R.id.car_beta_first_item_text);

        secondItemImage = (ImageView) view.findViewById(R.id.car_beta_second_item_image);
        secondItemTitle = (TextView) view.findViewById(R.id.car_beta_second_item_text);

        thirdItemImage = (ImageView) view.findViewById(R.id.car_beta_third_item_image);
        thirdItemTitle = (TextView) view.findViewById(R.id.car_beta_third_item_text);

        // The item layouts are looked up as LinearLayout but kept as ViewGroup, which is all the
        // visibility and click code needs.
        firstItemLayout = (LinearLayout) view.findViewById(R.id.car_beta_first_item);
        secondItemLayout = (LinearLayout) view.findViewById(R.id.car_beta_second_item);
        thirdItemLayout = (LinearLayout) view.findViewById(R.id.car_beta_third_item);
        // onClick switches on the ids of these four views.
        bannerImage.setOnClickListener(this);
        firstItemLayout.setOnClickListener(this);
        secondItemLayout.setOnClickListener(this);
        thirdItemLayout.setOnClickListener(this);

        onSuccess();

        // Loading stays shown until the callback hides it, on success or on a failed answer with
        // no text items.
        showLoading();
        homeRequest.startRequest(itemLoadCallback);
    }
}

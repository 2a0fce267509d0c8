/*
 * Shows one past daily report. onCreate takes the chosen CarBetaPastItem from the launching
 * Intent, and onViewCreated finds the views, shows the loading state and asks
 * CarBetaPastDetailRequest for that report by id. When the answer succeeds with a text list, it is
 * kept in homeBean, the header is bound through CarBetaHelper and up to three article blocks are
 * filled. The share button passes homeBean to CarBetaHelper.showDailyFragment, and a tap on a
 * block passes that block's article to CarBetaHelper.openArticleDetail. The pending request is
 * stopped in onDestroyView.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.app.Activity;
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
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaPastItem;
import cn.com.quameren.lecheng.carshop.carbeta.presenter.CarBetaPastDetailRequest;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 车家倍科王往期日报内容展示页面
 * 
 */

public class CarBetaPastDetailFragment extends CarBetaBaseFragment implements View.OnClickListener {

    // 日报图片加载组件
    private ImageLoader imageLoader;

    // 从Intent中取得的往期日报
    private CarBetaPastItem article = null;

    // 往期日报ID
    private String articleId;

    // 日报头部标题栏侧“分享”按钮
    private ImageView shareButton;

    // 日报标题
    private TextView titleText;

    // 日报作者
    private TextView authorText;

    // 日报更新日期
    private TextView dateText;

    // 日报来源
    private TextView sourceText;

    // 日报图片内容1
    private ImageView itemImage1;
    
    // 日报图片内容2
    private ImageView itemImage2;
    
    // 日报图片内容3
    private ImageView itemImage3;

    // 日报文字内容1
    private TextView itemText1;

    // 日报文字内容2
    private TextView itemText2;

    // 日报文字内容3
    private TextView itemText3;

    // 日报内容块1
    private ViewGroup itemLayout1;

    // 日报内容块2
    private ViewGroup itemLayout2;

    // 日报内容块3
    private ViewGroup itemLayout3;

    /**
     * Built by onSuccess and passed to detailRequest; it stays null until onSuccess runs.
     */
    private ResultCallback detailCallback;

    // 往期日报请求
    private CarBetaPastDetailRequest detailRequest = new CarBetaPastDetailRequest();

    // 最近一次点击的日报条目
    CarBetaArticle headerData = new CarBetaArticle();

    // 存储一条日报的完整信息，头部的标题以及三条日报列表
    CarBetaHomeBean homeBean = new CarBetaHomeBean();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        imageLoader = ImageLoader.getInstance();
        Activity activiy = getActivity();
        Bundle bundle = activiy.getIntent().getExtras();
        // The Intent is read only while article is still null, so the chosen report is taken once;
        // the extra key matches the one PastItemClickListener writes.
        if (null == article)
        {
            article = (CarBetaPastItem) bundle.getParcelable("car_beta_aticle_detail");
            // articleId is what onViewCreated sends with the detail request.
            articleId = article.id;
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Stops the request started in onViewCreated once its views are gone, since its callback
        // binds into them.
        detailRequest.stop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Views must be found before the callback can bind into them.
        initViews(view);
        showLoading();
        // onSuccess only builds detailCallback; it must run before startRequest, which is passed
        // that field.
        onSuccess();
        detailRequest.startRequest(detailCallback, articleId);
    }

    private void onSuccess()
    {
        detailCallback = new ResultCallback<CarBetaHomeBean>() {

            @Override
            public void onCallback(CarBetaHomeBean result)
            {
                // Loading is hidden for every answer, failed ones included; a failed answer or one
                // with a null text list leaves homeBean and the views as they were.
                hideLoading();
                if (result.succeed())
                {
                    if (result.text != null)
                    {
                        // homeBean is replaced only here, so onClick keeps seeing the last good
                        // answer until a new one arrives.
                        homeBean = result;
                        showDetail(result);
                    }
                }
            }
        };
    }

    private void initViews(View view)
    {
        shareButton = (ImageView) view.findViewById(R.id.button_share);
        titleText = (TextView) view.findViewById(R.id.article_header_title);
        authorText = (TextView) view.findViewById(R.id.article_sub_header_author);
        dateText = (TextView) view.findViewById(R.id.article_sub_header_date);
        sourceText = (TextView) view.findViewById(R.id.article_sub_header_source);
        itemImage1 = (ImageView) view.findViewById(R.id.carbeta_place_image1);
        itemText1 = (TextView) view.findViewById(R.id.carbeta_place_text1);
        itemImage2 = (ImageView) view.findViewById(R.id.carbeta_place_image2);
        itemText2 = (TextView) view.findViewById(R.id.carbeta_place_text2);
        itemImage3 = (ImageView) view.findViewById(R.id.carbeta_place_image3);
        itemText3 = (TextView) view.findViewById(R.id.carbeta_place_text3);
        itemLayout1 = (LinearLayout) view.findViewById(R.id.carbeta_place_item1);
        itemLayout2 = (LinearLayout) view.findViewById(R.id.carbeta_place_item2);
        itemLayout3 = (LinearLayout) view.findViewById(R.id.carbeta_place_item3);

        // All three blocks and the share button share this fragment as their click listener, and
        // onClick tells them apart by view id.
        shareButton.setOnClickListener(this);
        itemLayout1.setOnClickListener(this);
        itemLayout2.setOnClickListener(this);
        itemLayout3.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId()
    {

        return R.layout.carbeta_past_detail_layout;
    }

    private void showDetail(CarBetaHomeBean articleLists)
    {

        if (null != articleLists)
        {
            // CarBetaHelper binds the header from the whole bean before showItems fills the
            // article blocks.
            CarBetaHelper.bindChartAndLabels(articleLists, imageLoader, shareButton, titleText, authorText,
                    dateText, sourceText);
            showItems(articleLists);
        }
    }

    /**
     * Item clicks read homeBean.text only once it holds an article at that index; the blocks show
     * before the list has loaded.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Share also works before loading ends, handing CarBetaHelper whatever homeBean holds,
            // at first the empty bean made at construction.
            case R.id.button_share:
                CarBetaHelper.showDailyFragment(homeBean, getFragmentManager());
                break;
            case R.id.carbeta_place_item1:
                // Each block maps to a fixed index in homeBean.text: block 1 to 0, block 2 to 1,
                // block 3 to 2.
                if (CarBetaHelper.hasArticle(homeBean, 0))
                {
                    showHeader(homeBean.text.get(0));
                }
                break;
            case R.id.carbeta_place_item2:
                if (CarBetaHelper.hasArticle(homeBean, 1))
                {
                    showHeader(homeBean.text.get(1));
                }
                break;
            case R.id.carbeta_place_item3:
                if (CarBetaHelper.hasArticle(homeBean, 2))
                {
                    showHeader(homeBean.text.get(2));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 点击头部content展示选项，跳转到详情页
     */
    private void showHeader(CarBetaArticle header)
    {

        // headerData records the last article opened from a block before it goes to CarBetaHelper
        // with this fragment's activity.
        headerData = header;
        CarBetaHelper.openArticleDetail(header, getActivity());
    }

    /**
     * 展示头部下的选项内容
     */
    private void showItems(CarBetaHomeBean articleLists)
    {

        // 0 to 3 entries are handled one by one; a list of 4 or more binds the first three.
        if (null != articleLists && null != articleLists.text)
        {
            // For example, a list of two hides block 3 and binds blocks 1 and 2.
            switch (articleLists.text.size())
            {
                case 0:
                    itemLayout1.setVisibility(View.GONE);
                    itemLayout2.setVisibility(View.GONE);
                    itemLayout3.setVisibility(View.GONE);
                    break;
                case 1:
                    itemLayout2.setVisibility(View.GONE);
                    itemLayout3.setVisibility(View.GONE);
                    CarBetaHelper.bindFirstTextItem(articleLists, imageLoader, itemLayout1, itemImage1, itemText1);
                    break;

                case 2:
                    itemLayout3.setVisibility(View.GONE);
                    CarBetaHelper.bindFirstTextItem(articleLists, imageLoader, itemLayout1, itemImage1, itemText1);
                    CarBetaHelper.bindSecondTextItem(articleLists, imageLoader, itemLayout2, itemImage2, itemText2);
                    break;
                // Case 3 falls through to default, so three or more entries bind all three blocks.
                case 3:
                default:
                    CarBetaHelper.bindFirstTextItem(articleLists, imageLoader, itemLayout1, itemImage1, itemText1);
                    CarBetaHelper.bindSecondTextItem(articleLists, imageLoader, itemLayout2, itemImage2, itemText2);
                    CarBetaHelper.bindThirdTextItem(articleLists, imageLoader, itemLayout3, itemImage3, itemText3);
                    break;
            }
        }
    }

}

/*
 * Shows a Car Beta article in the inherited web screen and adds share and collect buttons to its
 * title bar. onCreate reads the CarBetaArticle from the intent before the base setup runs, then
 * prepares sharing, restyles the title bar and builds the collect callback. A share button click
 * opens the share panel prepared in onCreate. A collect click sends CarBetaCollectArticleRequest
 * for the article id, and its callback reports the result by toast. When url is still null after
 * setup, both buttons are hidden.
 */
package cn.com.quameren.lecheng.carshop.carbeta.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaArticle;
import cn.com.quameren.lecheng.carshop.carbeta.presenter.CarBetaCollectArticleRequest;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.WebFatherActivity;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.sharelibrary.ShareUtil;

import com.umeng.socialize.media.UMImage;

/**
 * 车潮文章详情
 *
 */
public class CarBetaArticleDetailActivity extends WebFatherActivity implements View.OnClickListener {
    private CarBetaArticle article;
    private String articleId;
    private String articleUrl;
    private ImageButton collectButton;
    private ImageView backButton2;
    private Context context12 = this;
    /**
     * One request object per screen: onClick starts it and onDestroy stops it.
     */
    private BaseRequest collectRequest = new CarBetaCollectArticleRequest();
    private ResultCallback collectCallback;
    /**
     * Singleton helper shared by two methods: shareArticle configures it and closeActivity opens
     * its panel.
     */
    ShareUtil shareHelper = ShareUtil.getInstance();

    /**
     * Configures the share platforms and content once, in onCreate; the panel itself is shown
     * later by closeActivity. It runs after the intent fields are read, so articleUrl and url
     * already hold the article's values, and articleUrl is null if no article was passed.
     */
    private void shareArticle() {
        shareHelper.initPlatforms(this, "QQ_APP_ID_PLACEHOLDER", "QQ_APP_KEY_PLACEHOLDER", "WECHAT_APP_ID_PLACEHOLDER", "WECHAT_APP_SECRET_PLACEHOLDER");
        // 设置微信分享的图片资源
        UMImage umImage = new UMImage(context12, R.drawable.ggt);
        shareHelper.share(articleUrl, getString(R.string.app_name), getString(R.string.app_name), articleUrl, url, umImage,getString(R.string.title_activity_car_beta_article_content));
    }


    /**
     * Restyles the inherited loading view, title and back button. It turns back_button2 into a
     * share button next to the collect heart, and both clicks go to onClick.
     */
    private void initViews() {
        loadingView.setBackgroundColor(getResources().getColor(R.color.white));
        titleView.setBackgroundResource(R.drawable.shopbright_theme);
        titleView.setTextColor(getResources().getColor(R.color.lg_orange));
        backButton.setImageResource(R.drawable.car_beta_back_selector);
        backButton2 = (ImageView) findViewById(R.id.back_button2);
        backButton2.setVisibility(View.VISIBLE);
        backButton2.setImageResource(R.drawable.common_default_title_share);
        collectButton = (ImageButton) findViewById(R.id.collect_button);
        collectButton.setImageResource(R.drawable.car_beta_heart_selector);
        collectButton.setVisibility(View.VISIBLE);
        collectButton.setOnClickListener(this);
        backButton2.setOnClickListener(this);
    }

    /**
     * Opens the share panel that shareArticle set up, but only while the activity is not
     * finishing.
     */
    private void closeActivity() {
        if (!isFinishing()) {
            shareHelper.openShare(this);
        }
    }

    private void initCallback() {
        collectCallback = new ResultCallback<CarBetaCollectArticleRequest.CarBetaCollectArticleInfo>() {
            @Override
            public void onCallback(CarBetaCollectArticleRequest.CarBetaCollectArticleInfo collectArticleInfo) {
                // Only a successful reply whose status is the string "true" counts as collected:
                // it shows a toast and sets RESULT_OK for the caller. A successful reply with any
                // other status shows nothing.
                if (collectArticleInfo.succeed()) {
                    if ("true".equals(collectArticleInfo.status)) {
                        ToastUtil.showResourceToast(context11, R.string.car_beta_collect_article_succeed);
                        setResult(Activity.RESULT_OK);
                    }
                } else {
                    // On failure, the server's message is trimmed and shown as a toast.
                    String message = collectArticleInfo.getMessage().trim();
                    ToastUtil.showToast(context11, message);
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before the content view is set, so this
        // runs ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fields are filled before super.onCreate, so they already hold the article's values
        // while the base setup runs. With no article extra, articleId and articleUrl stay null and
        // url keeps whatever value it had.
        article = getIntent().getParcelableExtra("car_beta_aticle");
        if (article != null) {
            articleId = article.id;
            articleUrl = article.articleUrl;
            url = article.url;
        }
        super.onCreate(savedInstanceState);
        // Order matters: initViews must run before the url check below, because that check hides
        // the buttons initViews looks up.
        shareArticle();
        initViews();
        initCallback();
        // With url null, both the share and the collect buttons are hidden.
        if (url ==null){
            backButton2.setVisibility(View.GONE);
            collectButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button2:
                closeActivity();
                break;
            case R.id.collect_button:
                // Collecting needs a logged-in user; otherwise a login hint toast is shown. An
                // empty or null articleId, for example when no article extra was passed, makes the
                // click do nothing.
                if (PreferenceStore.isLogin(context11)) {
                    if (!TextUtils.isEmpty(articleId)) {
                        // The id is sent with "true", and the reply arrives in collectCallback
                        // from initCallback.
                        collectRequest.startRequest(collectCallback, articleId, "true");
                    }
                } else {
                    ToastUtil.showResourceToast(context11, R.string.car_beta_login_tip);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the collect request when the screen is destroyed.
        collectRequest.stop();
    }
}

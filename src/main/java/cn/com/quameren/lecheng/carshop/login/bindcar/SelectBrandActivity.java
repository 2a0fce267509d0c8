/*
 * Shows one selectable list for the car picker, in one of three modes read from the SELECT_EXTRA
 * int: 0 loads brands with a letter side bar, 1 loads series for the ID_EXTRA brand id, and 2
 * loads styles for the ID_EXTRA series id. onCreate builds the response callbacks and then starts
 * the request for the mode; each callback hides loading and swaps in a new adapter. Tapping a row
 * returns its name and id as SELECT_EXTRA and ID_EXTRA with RESULT_OK and finishes. Requests are
 * stopped in onStop and reissued in onRestart if their list never arrived.
 */
package cn.com.quameren.lecheng.carshop.login.bindcar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.login.bindcar.requests.GetBrandListRequest;
import cn.com.quameren.lecheng.carshop.login.bindcar.requests.GetBrandListRequest.BrandBean;
import cn.com.quameren.lecheng.carshop.login.bindcar.requests.GetBrandListRequest.BrandItems;
import cn.com.quameren.lecheng.carshop.login.bindcar.requests.GetSerieslListRequest;
import cn.com.quameren.lecheng.carshop.login.bindcar.requests.GetSerieslListRequest.SeriesBean;
import cn.com.quameren.lecheng.carshop.login.bindcar.requests.GetSerieslListRequest.SeriesItems;
import cn.com.quameren.lecheng.carshop.login.bindcar.requests.GetStyleListRequest;
import cn.com.quameren.lecheng.carshop.login.bindcar.requests.GetStyleListRequest.StyleBean;
import cn.com.quameren.lecheng.carshop.login.bindcar.requests.GetStyleListRequest.StyleItems;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * 车品牌选择页面
 * */
public class SelectBrandActivity extends BaseActivity implements OnClickListener,
        OnItemClickListener, TextCallback {

    Context context;

    private ViewGroup contentContainer;

    private View titleBar;
    private ImageButton backButton;

    private TextView rightButtonText;
    private TextView titleText;
    ListView listView;
    private SideBar sideBar;
    private TextView letterHintText;

    protected BrandListAdapter brandAdapter;
    protected SeriesListAdapter seriesAdapter;
    protected StyleListAdapter styleAdapter;

    /**
     * Passed unchanged as the filter argument to all three list requests.
     */
    private String filter = "all";

    private GetBrandListRequest brandListRequest = new GetBrandListRequest();
    private GetSerieslListRequest seriesListRequest = new GetSerieslListRequest();
    private GetStyleListRequest styleListRequest = new GetStyleListRequest();

    private ResultCallback seriesCallback;
    private ResultCallback styleCallback;
    private ResultCallback brandCallback;

    /**
     * Defaults to 0, the brand list, when the intent carries no extras. It selects both which
     * request runs and which adapter onItemClick reads.
     */
    private int selectMode;

    private String selectedId;

    /**
     * This only builds the three callbacks. onCreate calls it before the first load, because each
     * load passes its callback field straight to the request.
     */
    private void onSuccess() {

        brandCallback = new ResultCallback<BrandBean>() {
            @Override
            public void onCallback(BrandBean response) {
                hideLoading();
                if (response.succeed()) {
                    // Each successful response replaces the list's adapter. onSelected and
                    // onItemClick read the adapter for the current mode, and onRestart treats a
                    // non-null one as already loaded.
                    brandAdapter = new BrandListAdapter(context, response.items);

                    listView.setAdapter(brandAdapter);
                } else {
                    ToastUtil.showToast(context, response.getMessage().trim());
                }
            }
        };

        seriesCallback = new ResultCallback<SeriesBean>() {
            @Override
            public void onCallback(SeriesBean response) {
                hideLoading();
                if (response.succeed()) {
                    seriesAdapter = new SeriesListAdapter(context, response.items);

                    listView.setAdapter(seriesAdapter);
                } else {
                    ToastUtil.showToast(context, response.getMessage().trim());
                }
            }
        };

        styleCallback = new ResultCallback<StyleBean>() {
            @Override
            public void onCallback(StyleBean response) {
                hideLoading();
                if (response.succeed()) {
                    styleAdapter = new StyleListAdapter(context, response.items);

                    listView.setAdapter(styleAdapter);
                } else {
                    ToastUtil.showToast(context, response.getMessage().trim());
                }
            }
        };
    }

    /**
     * Each loader shows loading first; the matching callback hides it on both success and failure.
     */
    private void loadBrands() {
        showLoading();
        // 厂商列表
        brandListRequest.startRequest(brandCallback, filter);
    }

    private void loadSeries(String id) {
        showLoading();
        seriesListRequest.startRequest(seriesCallback, filter, id);
    }

    private void loadStyles(String id) {
        showLoading();
        styleListRequest.startRequest(styleCallback, filter, id);
    }

    @Override
    public void onSelected(String letter) {

        if (brandAdapter != null) {
            int position = brandAdapter.getPositionForSection(letter.charAt(0));

            if (position != -1) {
                listView.setSelection(position);
            }
        }
    }

    /**
     * Only the back button acts. super.onBackPressed finishes without setting a result, so the
     * caller receives RESULT_CANCELED and keeps its selection.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.left_button:
                super.onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // getInt falls back to 0 when SELECT_EXTRA is missing, and selectedId stays null
                // when ID_EXTRA is absent.
                selectMode = bundle.getInt("SELECT_EXTRA");
                selectedId = bundle.getString("ID_EXTRA");
            }
        }

        context = this;

        showLoading();

        setContentView(R.layout.common_title_layout);

        contentContainer = (ViewGroup) findViewById(R.id.content_container);
        LayoutInflater.from(this).inflate(R.layout.select_brand_layout, contentContainer);

        titleBar = findViewById(R.id.title_bar);

        backButton = (ImageButton) findViewById(R.id.left_button);
        backButton.setOnClickListener(this);

        rightButtonText = (TextView) findViewById(R.id.right_text);
        rightButtonText.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        // The hidden right text and the back button both route to onClick, which only acts on
        // left_button.
        rightButtonText.setOnClickListener(this);

        titleText = (TextView) titleBar.findViewById(R.id.title);
        listView = (ListView) contentContainer.findViewById(R.id.listview);

        sideBar = (SideBar) contentContainer.findViewById(R.id.sidrbar);
        letterHintText = (TextView) contentContainer.findViewById(R.id.version_dialog);
        sideBar.setTextView(letterHintText);
        sideBar.setOnTouchingLetterChangedListener(this);

        listView.setOnItemClickListener(this);

        // Callbacks must exist before the load below starts.
        onSuccess();

        switch (selectMode) {
            case 0:
                titleText.setText(context.getString(R.string.select_brand_title));
                sideBar.setVisibility(View.VISIBLE);
                loadBrands();
                break;
            case 1:
                titleText.setText(context.getString(R.string.select_model_title));
                sideBar.setVisibility(View.GONE);
                loadSeries(selectedId);
                break;
            case 2:
                titleText.setText(context.getString(R.string.select_style_title));
                sideBar.setVisibility(View.GONE);
                loadStyles(selectedId);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the tapped row from the adapter of the current mode and returns its name and id. For
     * an unknown mode the intent carries no extras, but the result is still RESULT_OK.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        Intent i = new Intent();

        switch (selectMode) {
            case 0:
                BrandItems item = (BrandItems) brandAdapter.getItem(position);
                i.putExtra("SELECT_EXTRA", item.brandName);
                i.putExtra("ID_EXTRA", item.brandId);
                break;
            case 1:
                SeriesItems seriresItem = (SeriesItems) seriesAdapter.getItem(position);
                i.putExtra("SELECT_EXTRA", seriresItem.modelName);
                i.putExtra("ID_EXTRA", seriresItem.modelId);
                break;
            case 2:
                StyleItems styleItem = (StyleItems) styleAdapter.getItem(position);
                i.putExtra("SELECT_EXTRA", styleItem.styleName);
                i.putExtra("ID_EXTRA", styleItem.styleId);
                break;
            default:
                break;
        }
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Requests are stopped in onStop, so a list that has not arrived yet is loaded again.
        switch (selectMode) {
            case 0:
                if (brandAdapter == null) {
                    loadBrands();
                }
                break;
            case 1:
                if (seriesAdapter == null) {
                    loadSeries(selectedId);
                }
                break;
            case 2:
                if (styleAdapter == null) {
                    loadStyles(selectedId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        // All three requests are stopped whatever the mode, which pairs with the reload in
        // onRestart.
        super.onStop();
        brandListRequest.stop();
        seriesListRequest.stop();
        styleListRequest.stop();
    }
}

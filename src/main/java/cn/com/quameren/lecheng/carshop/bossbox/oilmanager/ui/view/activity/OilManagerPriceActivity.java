/*
 * Lets the user edit the price of one refuel record. onSuccess pre-fills the input with the
 * oldPrice extra, and the submit button sends refuelId, the old price and the new price to the
 * injected presenter. When the presenter reports success, an OilPlaceholder event is posted so the
 * detail screen reloads on resume, and then this screen closes.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilPlaceholder;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.module.OilPriceViewModule;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.injection.DaggerOilManagerPriceComponent;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter.OilPricePresenter;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerPriceView;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleActivity;

import de.greenrobot.event.EventBus;

public class OilManagerPriceActivity extends BaseTitleActivity implements View.OnClickListener, OilManagerPriceView {
    private EditText priceInput;
    private Button submitButton;

    /**
     * The cursor is placed after the last character of the old price; this reads
     * oldPrice.length(), so the intent is expected to carry that extra.
     */
    @Override
    public void onSuccess() {
        inflateContent(R.layout.activity_oil_diemond_price);
        setTitle(R.string.oil_price_title);
        priceInput = (EditText) findViewById(R.id.price_input);
        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
        refuelId = getIntent().getStringExtra("refuelId");
        oldPrice = getIntent().getStringExtra("oldPrice");
        priceInput.setText(oldPrice);
        //设置光标
        priceInput.setSelection(oldPrice.length());
        DaggerOilManagerPriceComponent.builder().initialize(((MainApplication) getApplication()).getAppComponent()).oilPriceViewModule(new OilPriceViewModule(this)).build().inject(this);
    }

    @Override
    public void showSubmitSuccess() {
        //成功后关闭当前页面
        EventBus.getDefault().post(new OilPlaceholder());
        finish();
    }

    /**
     * The raw input text is passed without trimming or checks, together with the ids read in
     * onSuccess.
     */
    @Override
    public void onClick(View view) {
        String price = priceInput.getText().toString();
        presenter.submitPrice(refuelId, oldPrice, price);
    }

    /**
     * Both start empty and are overwritten from the intent in onSuccess.
     */
    private String refuelId = "";
    private String oldPrice = "";
    OilPricePresenter presenter;
}

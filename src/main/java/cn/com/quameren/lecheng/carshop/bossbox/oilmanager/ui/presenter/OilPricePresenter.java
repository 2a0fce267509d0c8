/*
 * Checks a new oil price against the old one and, if it passes, sends it with the fuel type
 * through SetOilPriceRequest. Loading shows until the reply arrives, followed by the success
 * screen or the server message. validatePrice shows its own error toast, so submitPrice only has
 * to stop when it returns false.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter;

import android.text.TextUtils;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.SetOilPriceRequest;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerPriceView;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import dagger.Lazy;

public class OilPricePresenter {

    OilManagerPriceView view;

    Lazy<SetOilPriceRequest> priceRequest;

    public OilPricePresenter(OilManagerPriceView view) {
        this.view = view;
    }

    // The new price must be present, non-negative and differ from the old one by less than 3
    private boolean validatePrice(String oldPrice, String newPrice) {
        // A blank or unparsable new price gets the first error message. Only after this check is
        // newPrice parsed, so the later checks never receive bad text for it.
        if (TextUtils.isEmpty(newPrice) || !isNumber(newPrice)) {
            view.showToast(R.string.oil_error_invalid_1);
        } else if (Double.parseDouble(newPrice) < 0) {
            view.showToast(R.string.oil_error_invalid_3);
        } else if (Double.parseDouble(newPrice) - Double.parseDouble(oldPrice) > 3 ||
                Double.parseDouble(newPrice) - Double.parseDouble(oldPrice) <= -3) {
            // Reached when new minus old is above 3 or at most -3. Example: with old 7.00, a new
            // price of 10.00 passes (difference exactly 3), while 4.00 lands here (difference -3).
            view.showToast(R.string.oil_error_invalid_2);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Accepts any text that Double.parseDouble accepts, such as "1e2", or " 5 " with surrounding
     * spaces.
     */
    private static boolean isNumber(String value) {
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void submitPrice(String fuelType, String oldPrice, String newPrice) {
        boolean valid = validatePrice(oldPrice, newPrice);
        if (valid) {
            view.showLoading();

            // Only the fuel type and the new price go to the server; the old price serves only for
            // validation.
            priceRequest.get().startRequest(new ResultCallback<BaseResponse>() {
                @Override
                public void onCallback(BaseResponse data) {
                    view.hideLoading();
                    if (data.succeed()) {
                        view.showSubmitSuccess();
                    } else {
                        view.showToast(data.message);
                    }
                }
            }, fuelType, newPrice);
        }
    }
}

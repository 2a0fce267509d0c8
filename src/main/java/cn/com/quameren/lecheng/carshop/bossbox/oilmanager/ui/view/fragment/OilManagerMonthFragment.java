/*
 * List screen for the previous year: it loads DateTimeUtil.getPreviousYear() when its view is
 * created and again on each refresh. Every loaded year goes to the adapter and is then broadcast
 * as an OilYearResult marked false, with an OilSaveResult that tells whether month items exist.
 * Row taps do nothing here.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilSaveResult;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilYear;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilYearResult;
import cn.com.quameren.util.DateTimeUtil;
import de.greenrobot.event.EventBus;

public class OilManagerMonthFragment extends OilManagerListFragment {

    @Override
    void onSuccess() {
        presenter.loadList(DateTimeUtil.getPreviousYear());
    }

    @Override
    public void showYear(OilYear oilYear) {
        super.showYear(oilYear);
        // False marks this as the previous year, which the wave fragment stores as previousYear.
        EventBus.getDefault().post(new OilYearResult(false, oilYear));
        // True only when monthItems is non-null and non-empty; the wave fragment shows its loading
        // view on true and hides it on false.
        EventBus.getDefault()
                .post(new OilSaveResult(oilYear.monthItems != null
                        && oilYear.monthItems.size() > 0));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // do nothing
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.loadList(DateTimeUtil.getPreviousYear());
    }

}

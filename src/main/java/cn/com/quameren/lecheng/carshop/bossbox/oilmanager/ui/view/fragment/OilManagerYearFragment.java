/*
 * List screen for the current year, loaded by passing null to loadList both when the view is
 * created and on refresh. Each loaded year goes to the adapter and is broadcast as an
 * OilYearResult marked true, which the wave fragment stores as currentYear.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.fragment;

import android.os.Bundle;
import android.view.View;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilYear;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilYearResult;
import de.greenrobot.event.EventBus;

public class OilManagerYearFragment extends OilManagerListFragment {

    @Override
    void onSuccess() {
        presenter.loadList(null);
    }

    @Override
    public void showYear(OilYear oilYear) {
        super.showYear(oilYear);
        EventBus.getDefault().post(new OilYearResult(true, oilYear));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turned on before the first load, so the rows the adapter gets from that load come with
        // the footer.
        adapter.setShowFooter(true);
        presenter.loadList(null);
    }

}

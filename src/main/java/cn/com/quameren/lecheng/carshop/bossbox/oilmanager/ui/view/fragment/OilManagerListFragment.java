/*
 * Abstract list screen for one year of fuel records: onCreate injects a presenter and adapter,
 * onViewCreated binds the adapter to a ListView, and the presenter's showYear callback hands each
 * loaded OilYear to the adapter. The fragment is registered with EventBus from onViewCreated to
 * onDestroyView. An OilPlaceholder event only sets a flag, and the reload that subclasses define
 * in onSuccess runs at the next onResume. Tapping a row of type "day" opens the detail activity
 * for that record.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilPlaceholder;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilYear;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.injection.DaggerOilManagerListComponent;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.module.OilListViewModule;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter.OilListPresenter;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerListView;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.activity.OilManagerDetailActivity;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.adapter.OilManagerListAdapter;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.adapter.OilRecordItem;
import cn.com.quameren.lecheng.carshop.util.base.BaseFragment2;
import de.greenrobot.event.EventBus;

public abstract class OilManagerListFragment extends BaseFragment2 implements
        AdapterView.OnItemClickListener, OilManagerListView {

    /**
     * Package-private, not private, because the generated members injector writes presenter and
     * adapter directly.
     */
    OilListPresenter presenter;
    OilManagerListAdapter adapter;

    private ListView listView;

    /**
     * Set by an OilPlaceholder event and cleared in onResume, so many events before a resume still
     * cause one reload.
     */
    private boolean needsRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.oil_manager_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which hands the injected adapter to the ListView; the
        // module receives this fragment as the presenter's view.
        DaggerOilManagerListComponent.builder()
                .initialize(((MainApplication) getActivity().getApplication()).getAppComponent())
                .oilListViewModule(new OilListViewModule(this)).build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs in onDestroy rather than onDestroyView because the presenter is injected in
        // onCreate and lives as long as the fragment.
        presenter.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so no event reaches this fragment while
        // it has no view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread; it only marks the list as stale so the reload waits
     * until the fragment is resumed.
     */
    public void onEventMainThread(OilPlaceholder p) {
        needsRefresh = true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OilRecordItem item = adapter.getRow(position);
        // Rows of any other type are ignored; calling equals on the literal also copes with a null
        // rowType.
        if ("day".equals(item.rowType)) {
            Intent detailIntent = new Intent(activity, OilManagerDetailActivity.class);
            detailIntent.putExtra("refuelId", item.oilId);
            startActivity(detailIntent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            // Cleared before reloading so a second resume does not reload again unless a new event
            // arrives.
            needsRefresh = false;
            onSuccess();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = (ListView) view.findViewById(R.id.list_view);
        // The adapter is already set here because injection ran in onCreate.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Each subclass reloads its own year here; it is called from onResume after an OilPlaceholder
     * event.
     */
    abstract void onSuccess();

    @Override
    public void showYear(OilYear oilYear) {
        // Presenter callback with the loaded year; subclasses extend it to broadcast the result.
        adapter.setYear(oilYear);
    }

}

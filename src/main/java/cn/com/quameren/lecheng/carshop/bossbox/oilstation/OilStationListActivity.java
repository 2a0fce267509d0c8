/*
 * Shows oil stations near the device in a paged list with a radius filter. onCreate wires the
 * views, builds the shared callback and asks for page 0 at the default radius, and each reply is
 * appended to items and pushed to the adapter. Reaching the end of the list fetches the next page,
 * but only once the previous reply has arrived and pages remain. Picking a new radius empties the
 * list and starts again from page 0. The map button and row taps both pass the loaded items, the
 * radius index and a 1-based station number to OilStationMap.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilstation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.bossbox.oilstation.GeOilStationListRequest.OilStationItems;
import cn.com.quameren.lecheng.carshop.bossbox.oilstation.GeOilStationListRequest.OilStationListBean;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.DeviceInfo;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.LogUtil;

import java.util.ArrayList;

public class OilStationListActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {

    private ViewGroup container;

    private ImageButton backButton;

    private TextView mapButton;

    private TextView titleView;

    private View filterPanel;

    private ExpandableListView filterList;

    Context context;

    /**
     * Created once in onSuccess and reused for every page request, so it must exist before
     * loadStations runs.
     */
    private ResultCallback<OilStationListBean> callback;

    private GeOilStationListRequest request = new GeOilStationListRequest();

    OilStationListAdapter adapter;

    ListView listView;

    /**
     * Null until the first successful reply, then the same list the adapter shows; later pages are
     * appended to it.
     */
    ArrayList<OilStationItems> items;

    /**
     * Radii in metres, sent as the range parameter and indexed by selectedGrade.
     */
    private static String[] radiusOptions = {"1000", "3000", "5000"};

    private OilGradeAdapter gradeAdapter;
    /**
     * Page index as last reported by the server; the next-page request asks for currentPage + 1.
     */
    int currentPage = 0;
    int totalPages;

    View footerView;

    /**
     * Stops page loads from overlapping: cleared when a next-page request goes out and set again
     * when any reply arrives.
     */
    boolean pageReady;

    /**
     * Set by any scroll state change and consumed by onScroll, so one arrival at the list end
     * starts at most one load until the scroll state changes again.
     */
    private boolean scrollIdle;

    private int pageSize = 10;

    private int selectedGrade = 2;

    /**
     * Builds the callback rather than handling a success. Every reply hides the footer and loading
     * view and reopens paging, then either merges the data or shows the server message.
     */
    private void onSuccess() {
        callback = new ResultCallback<OilStationListBean>() {

            @Override
            public void onCallback(OilStationListBean response) {
                footerView.setVisibility(View.GONE);
                pageReady = true;
                hideLoading();
                if (response.succeed()) {
                    // An empty paging field keeps the earlier value, and Integer.valueOf throws on
                    // non-numeric text.
                    if (!TextUtils.isEmpty(response.totalPage))
                        totalPages = Integer.valueOf(response.totalPage);
                    if (!TextUtils.isEmpty(response.page))
                        currentPage = Integer.valueOf(response.page);
                    // On the first page, the reply's list itself becomes items and gets a new
                    // adapter; the cast assumes gson built an ArrayList.
                    if (items == null) {
                        items = (ArrayList<OilStationItems>) response.items;
                        adapter = new OilStationListAdapter(context, items);
                        listView.setAdapter(adapter);
                    } else {
                        // Later pages are appended to the same list, and setItems hands that list
                        // back to the adapter to redraw.
                        items.addAll(response.items);
                        adapter.setItems(items);
                    }
                } else {
                    ToastUtil.showToast(context, response.getMessage());
                }
            }
        };
    }

    /**
     * reset shows the full-screen loading view only for fresh loads, while paging relies on the
     * footer. Arguments are forwarded in the order compositeParams reads them.
     */
    private void loadStations(String scope, String longitude, String latitude, int pageSize, int pageIndex, boolean reset) {
        if (reset)
            showLoading();
        request.startRequest(callback, scope, longitude, latitude, String.valueOf(pageSize), String.valueOf(pageIndex));
    }

    private void toggleFilter() {
        if (filterPanel.getVisibility() == View.GONE)
            filterPanel.setVisibility(View.VISIBLE);
        else
            filterPanel.setVisibility(View.GONE);
    }

    /**
     * Re-queries only when a different radius is chosen. For example, picking index 0 while on 2
     * resets paging, empties the list and loads page 0 with range 1000. In both cases the panel is
     * toggled and the group collapsed.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (selectedGrade != childPosition) {
            selectedGrade = childPosition;
            gradeAdapter.setSelectedGrade(selectedGrade);
            currentPage = 0;
            totalPages = 0;
            // adapter stays null until a reply has succeeded.
            if (adapter != null)
                adapter.clearItems();
            loadStations(radiusOptions[selectedGrade], DeviceInfo.longitude, DeviceInfo.latitude, pageSize, currentPage, true);
        }
        toggleFilter();
        filterList.collapseGroup(0);
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_back:
                super.onBackPressed();
                break;
            // The map button opens the map with station 1 selected at the current radius.
            case R.id.titlebar_right_text:
                Intent it = new Intent(context, OilStationMap.class);
                it.putExtra("NUM", 1);
                it.putExtra("SCOPE", selectedGrade);
                it.putParcelableArrayListExtra("OilStationMap", items);
                startActivity(it);
                break;
            // Tapping the panel background collapses the filter group and hides the panel.
            case R.id.config_station_filter_panel:
                filterList.collapseGroup(0);
                toggleFilter();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Starts location updates; the first request uses whatever DeviceInfo holds at this
        // moment.
        DeviceInfo.startLocation(false);
        setContentView(R.layout.activity_title);
        container = (ViewGroup) findViewById(R.id.content_frame);
        LayoutInflater.from(this).inflate(R.layout.activity_station_list, container);
        backButton = (ImageButton) findViewById(R.id.titlebar_back);
        mapButton = (TextView) findViewById(R.id.titlebar_right_text);
        mapButton.setText(R.string.map);
        mapButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        mapButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.titlebar_title);
        titleView.setText(R.string.oil_station);
        filterPanel = findViewById(R.id.config_station_filter_panel);
        filterPanel.setVisibility(View.GONE);
        filterPanel.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.config_station_list);
        filterList = (ExpandableListView) findViewById(R.id.config_station_filter_list);
        gradeAdapter = new OilGradeAdapter(context);
        filterList.setAdapter(gradeAdapter);
        filterList.setOnChildClickListener(this);
        filterList.setOnGroupClickListener(this);
        // The footer is attached before any adapter is set and stays hidden until a next-page load
        // begins.
        footerView = LayoutInflater.from(context).inflate(R.layout.bottom_loadingbar, null, false);
        listView.addFooterView(footerView);
        footerView.setVisibility(View.GONE);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        // Must run before loadStations so the request gets a non-null callback.
        onSuccess();
        loadStations(radiusOptions[selectedGrade], DeviceInfo.longitude, DeviceInfo.latitude, pageSize, currentPage, true);
    }

    @Override
    protected void onDestroy() {
        DeviceInfo.stopUpdateLocation();
        // Stops the in-flight request when the screen goes.
        request.stop();
        super.onDestroy();
    }

    /**
     * Returns false so the list still expands or collapses the group after the panel is toggled.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        toggleFilter();
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.log(simpleName, "on item click:" + position);
        // The loading footer sits past the stations and opens nothing.
        if (position >= items.size()) {
            return;
        }
        Intent it = new Intent(context, OilStationMap.class);
        // NUM is 1-based, so the row at position 0 sends 1.
        it.putExtra("NUM", position + 1);
        it.putExtra("SCOPE", selectedGrade);
        it.putParcelableArrayListExtra("OilStationMap", items);
        startActivity(it);
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True once the last row, the footer included, is on screen; for example first 5 plus
        // visible 6 reaches a total of 11.
        if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
            if (scrollIdle) {
                scrollIdle = false;
                // Fetches only when the previous reply has arrived and this is not the last page.
                // With totalPages 3, pages 0 and 1 can load another page but page 2 cannot.
                if (pageReady && currentPage < (totalPages - 1)) {
                    pageReady = false;
                    loadStations(radiusOptions[selectedGrade], DeviceInfo.longitude, DeviceInfo.latitude, pageSize, currentPage + 1, false);
                    if (!footerView.isShown())
                        footerView.setVisibility(View.VISIBLE);
                }
            }
        }

        // Hides the footer once the page index has reached the page count.
        if (totalPages != 0 && currentPage >= totalPages) {
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * Every state change re-arms the end-of-list check, not only a change to idle.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        scrollIdle = true;
    }
}

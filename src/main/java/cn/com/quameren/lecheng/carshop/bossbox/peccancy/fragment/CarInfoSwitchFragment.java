/*
 * Lists the cars passed in the CarInfos argument and lets the user pick one or, in edit mode,
 * remove cars. The owner must call setCallback before any interaction, since every event goes to
 * that callback without a null check. The common_right label toggles edit mode: entering it drops
 * row clicks and routes adapter events here, and leaving it restores row clicks. A removal deletes
 * on the server when logged in; otherwise it happens locally and in the cached car list. A
 * setPeccancyNewShow preference change reaches the adapter through CarInfoHandler's queue.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.a.CarInfoAdapter;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.a.CarInfoItemListener;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.PeccancyRequestManager;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseFragment2;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class CarInfoSwitchFragment extends BaseFragment2 implements
        SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener,
        AdapterView.OnItemClickListener, CarInfoItemListener {

    private final List<QueryCarInfoRequest.CarInfoDetailItem> carInfos = new ArrayList<>();
    private ListView listView;
    private CarInfoAdapter adapter;
    private CarInfoSwitchCallback callback;
    /**
     * Created in onAttach; it turns preference callbacks into a queued adapter refresh.
     */
    private CarInfoHandler handler;

    /**
     * 处理车辆删除
     */
    private void handleSwitchResult(QueryCarInfoRequest.CarInfoDetailItem item, BaseResponse result) {

        // Only a successful response changes anything; on failure the list stays as it was and the
        // server's message is shown.
        if (result.succeed()) {
            adapter.removeItem(item);
            callback.onCarInfoUpdated(item);
            int state = PreferenceStore.getSyncState(MainApplication.appContext);
            // The cached car list is only rewritten when the stored sync state is positive.
            if (state > 0) {
                removeFromRecent(item);
            }
            PreferenceStore.removePeccancyId(MainApplication.appContext, "" + item.id);
        } else {
            ToastUtil.showToast(getActivity(), result.message);
        }
    }

    /**
     * 将删除的车辆从缓存中删除
     */
    private void removeFromRecent(QueryCarInfoRequest.CarInfoDetailItem item) {
        ArrayList<QueryCarInfoRequest.CarInfoDetailItem> carInfos = PreferenceStore.getCarInfos(MainApplication.appContext);
        // List.remove drops the first entry equal to item, and the list is saved back; if nothing
        // matches, the same list is stored unchanged.
        carInfos.remove(item);
        PreferenceStore.saveCarInfos(MainApplication.appContext, carInfos);
    }

    private void checkCallback() {
        if (callback == null) {
            throw new IllegalArgumentException("CarSwitchBarCallback can not be null");
        }
    }

    /**
     * 刷新列表，主要用于Handler
     */
    final void refreshList() {
        adapter.refreshSelectedIds();
    }

    /**
     * Leaves edit mode: row clicks pick a car again and the adapter no longer reports rows to this
     * fragment.
     */
    public void onSuccess() {
        adapter.exitEditMode();
        listView.setOnItemClickListener(CarInfoSwitchFragment.this);
        adapter.setListener(null);
    }

    public void setCallback(CarInfoSwitchCallback callback) {
        this.callback = callback;
        checkCallback();
    }

    @Override
    public void onItemSelected(final QueryCarInfoRequest.CarInfoDetailItem item) {
        // When logged in, removal waits for the server while a loading state shows. When not
        // logged in, the row, the owner and the cache are updated at once, without checking the
        // sync state.
        if (PreferenceStore.isLogin(MainApplication.appContext)) {
            showLoading();
            PeccancyRequestManager.deleteCarInfos(new PeccancyRequestManager.Callback<BaseResponse>() {
                @Override
                public void onResponse(BaseResponse result) {
                    hideLoading();
                    handleSwitchResult(item, result);
                }
            }, item);
        } else {
            adapter.removeItem(item);
            callback.onCarInfoUpdated(item);
            removeFromRecent(item);
        }
    }

    @Override
    public void onItemDeleted(QueryCarInfoRequest.CarInfoDetailItem item) {
        // The adapter's delete event reaches the owner as a car switch.
        callback.onSwitchCar(item);
    }

    /**
     * Enters edit mode: row clicks are cleared so a tap cannot pick a car, and the adapter sends
     * its events to this fragment instead.
     */
    public void disableEditMode() {
        adapter.enterEditMode();
        listView.setOnItemClickListener(null);
        adapter.setListener(CarInfoSwitchFragment.this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arguments = getArguments();
        // Requires arguments holding a list under CarInfos; if the arguments or the key are
        // missing, addAll fails here.
        List items = (List) arguments.getSerializable("CarInfos");
        carInfos.addAll(items);

        adapter = new CarInfoAdapter(activity, carInfos);
        handler = new CarInfoHandler(this);


        // Paired with the removal in onDetach, so the listener is registered only while the
        // fragment is attached.
        PreferenceStore.addPreferenceListener(this);
    }

    @Override
    public void onClick(View v) {
        if (R.id.peccancy_police == v.getId()) {
            callback.onFinish();
        } else if (R.id.common_right == v.getId()) {
            String text = ((TextView) v).getText().toString();
            // The label text itself records the mode. When it reads peccancy_edit_text, it changes
            // to the finish label and edit mode starts; when it reads the finish label, it changes
            // back.
            if (getResources().getString(R.string.peccancy_edit_text).equals(text)) {
                ((TextView) v).setText(R.string.peccancy_edit_finish);
                disableEditMode();
            } else if (getResources().getString(R.string.peccancy_edit_finish).equals(text)) {
                ((TextView) v).setText(R.string.peccancy_edit_text);
                onSuccess();
                int count = adapter.getCount();
                // Leaving edit mode with no cars left also closes the list through onFinish.
                if (count <= 0) {
                    callback.onFinish();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_peccancy, container, false);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PeccancyRequestManager.stopDeleteCarInfo();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        PreferenceStore.removePreferenceListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        callback.onCarInfoPicked(adapter.getItemAt(position));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("setPeccancyNewShow".equals(key)) {
            // Only the setPeccancyNewShow key matters, and the refresh is queued on the handler
            // instead of running inside the preference callback.
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.content_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }
}

/*
 * Lists electric fences in a swipe-to-delete list and passes every user action to a FenceCallback
 * presenter. The presenter pushes data back through showFenceList, which rebuilds the
 * FenceListAdapter and gates the add button. Swipe-menu deletes, row taps, per-row icon clicks and
 * the add button all end in presenter calls, so setCallback must be called before the user can
 * interact.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.mvp.FenceView;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.GetFenceListRequest.FenceListBean;
import cn.com.quameren.lecheng.carshop.login.requests.GetPositionRequest.GetPostionStatusBean;
import cn.com.quameren.lecheng.carshop.util.base.BaseFragment2;

import com.baoyz.swipemenulistview.SwipeMenuListView;

public class ElectricFenceFragment extends BaseFragment2 implements View.OnClickListener, AdapterView.OnItemClickListener, FenceView {

    private SwipeMenuListView listView;
    private FenceListAdapter adapter;
    Button addButton;
    /**
     * Package-visible so the adapter's click listeners and the swipe-menu listener can reach it
     * through this fragment.
     */
    FenceCallback presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.electric_fence_fragment;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = (SwipeMenuListView) view.findViewById(R.id.fence_listView);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Installs the swipe menu that gives each row a delete item; FenceMenuItemClickListener
        // handles its clicks.
        onSuccess();
        listView.setOnMenuItemClickListener(new FenceMenuItemClickListener(this));
        listView.setOnItemClickListener(this);

        addButton = (Button) view.findViewById(R.id.fence_add);
        addButton.setOnClickListener(this);
    }

    public void setCallback(FenceCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showFenceList(FenceListBean bean) {
        adapter = new FenceListAdapter(this, bean);
        listView.setAdapter(adapter);
        // Caps the list at ten fences: 10 or more items disable the add button, while 9 items or a
        // null list keep it enabled.
        if (bean.items != null && bean.items.size() >= 10) {
            addButton.setEnabled(false);
        } else {
            addButton.setEnabled(true);
        }
    }

    @Override
    public void showPosition(GetPostionStatusBean position) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading(boolean isShow) {

    }

    private void onSuccess() {
        final FenceMenuCreator creator = new FenceMenuCreator(this);
        listView.setMenuCreator(creator);
    }

    @Override
    public void onClick(View v) {
        v.getId();
        // Every click on the registered add button goes to the presenter with an empty string
        // argument.
        presenter.addFence("");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only rows of type 1 can be selected; rows of type 0 (lat equal to "0") ignore taps.
        if (adapter.getItemViewType(position) != 0) {
            presenter.selectFence(position);
            // Rebinding all rows lets each index badge pick the highlight or normal drawable from
            // the bean's selectedPosition.
            adapter.notifyDataSetChanged();
        }
    }
}

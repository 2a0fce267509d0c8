/*
 * Runs the shared part of the two violation-list pages: it builds the view, holds the current page
 * state and hands queries, bind requests and item taps onward. The host activity must implement
 * PeccancyRequestCallback, because onAttach casts it. Once the views exist it is told the page's
 * type tag; it can then switch the page with showStateView or fill it through a subclass's
 * showDataView. The error text and bind button send requests back to the host. Tapping a list item
 * opens the detail screen only when that item has coordinates.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.PeccancyDetailActivity;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.adapter.PeccancyListAdapter;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest.PeccancyDetailItem;
import cn.com.quameren.lecheng.carshop.util.SpManager;
import cn.com.quameren.lecheng.carshop.util.ToastManager;
import cn.com.quameren.lecheng.carshop.util.base.MobFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 违章查询 - 各页只有主体列表不同，其它如状态切换相同，因此将其提取出来，
 *             由【已处理和未处理】两个Fragment进行抽象支持
 */
public abstract class AbsPeccancyFragment extends MobFragment implements View.OnClickListener, PeccancyListAdapter.PeccancyListCallback {

        /**
         * The three page states given to showStateView; any other value is shown like
         * STATE_QUERY_SUCCEED.
         */
        public static final int STATE_NO_CARINFOS = -1;//没有车辆信息
        public static final int STATE_QUERY_FAILED = 0;//查询失败
        public static final int STATE_QUERY_SUCCEED = 1;//查询成功
        /**
         * Stays on the fragment instance rather than the view, so a recreated view shows the last
         * state passed to showStateView.
         */
        private int status = STATE_QUERY_SUCCEED;

        private View contentBind;
        protected View statisticsLayout;
        protected TextView penaltyPointsText;
        protected TextView penaltyMoneyText;
        private ImageView peccancy_bind_img;
        private TextView peccancy_bind_title;
        private Button peccancy_bind_confirm;

        private TextView error_textview;
        private TextView success_textview;

        protected ListView lv;
        protected PeccancyListAdapter peccancyAdapter;

        private PeccancyRequestCallback requestCallback;

        public interface PeccancyRequestCallback{
                /**
                 * Fragment绑定到Container时的回调
                 */
                void onFragmentAttached(String type);

                void onFragmentDetached(String type);

                /**
                 * 发送违章查询请求时回调到Activity
                 */
                void onPeccancyRequest(String type);

                /**
                 * 跳到绑定车辆信息的界面
                 */
                void onBindCarInfoRequest();
        }

        @Override
        public void onAttach(Activity activity) {
                super.onAttach(activity);
                // Throws ClassCastException if the host activity does not implement
                // PeccancyRequestCallback.
                requestCallback = (PeccancyRequestCallback) activity;
        }

        @Override
        protected int inflateLayoutId() {
                return R.layout.bossbox_my_peccancy_fragment;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
                super.onViewCreated(view, savedInstanceState);

                // Order matters: initData needs lv from initView, and initListener needs the
                // adapter from initData.
                initView(view);

                initData();

                initListener();

                // 初始状态的UI显示
                showStateView(status);

                // The host is told only after the views and adapter exist, so it can call
                // showStateView or showDataView straight away.
                requestCallback.onFragmentAttached(this.getTypeTag());
        }

        @Override
        public void onDestroyView() {
                // Sent before super.onDestroyView, while the fragment still holds the callback.
                requestCallback.onFragmentDetached(this.getTypeTag());

                super.onDestroyView();
        }

        @Override
        public void onDetach() {
                // Once cleared, sendQueryRequest and sendBindCarInfoRequest fall back to the
                // failed state instead of calling the host.
                requestCallback = null;
                super.onDetach();
        }

        private void initView(View rootView) {
                statisticsLayout = rootView.findViewById(R.id.peccancy_sum_layout);
                penaltyPointsText = (TextView) rootView.findViewById(R.id.peccancy_main_operate_mile);
                penaltyMoneyText = (TextView) rootView.findViewById(R.id.peccancy_main_operate_money);

                contentBind = rootView.findViewById(R.id.peccancy_content_bind);
                peccancy_bind_img = (ImageView) rootView.findViewById(R.id.peccancy_bind_img);
                peccancy_bind_title = (TextView) rootView.findViewById(R.id.peccancy_bind_title);
                peccancy_bind_confirm = (Button) rootView.findViewById(R.id.peccancy_bind_confirm);
                error_textview = (TextView) rootView.findViewById(R.id.bossbox_my_peccancy_error_textview);
                success_textview = (TextView) rootView.findViewById(R.id.bossbox_my_peccancy_success_textview);
                lv = (ListView) rootView.findViewById(R.id.bossbox_my_peccancy_listview);

                // The list shows the view with android.R.id.empty whenever the adapter has no
                // rows.
                lv.setEmptyView(rootView.findViewById(android.R.id.empty));
        }


        private void initData() {
                // Starts with an empty list; rows arrive later through showDataView in a subclass.
                peccancyAdapter = new PeccancyListAdapter(getActivity(), new ArrayList<PeccancyDetailItem>());
                lv.setAdapter(peccancyAdapter);
        }


        private void initListener() {
                error_textview.setOnClickListener(this);
                peccancyAdapter.setPeccancyListCallback(this);
                peccancy_bind_confirm.setOnClickListener(this);
        }


        /**
         * Records the state and shows the matching panel. For example, STATE_QUERY_FAILED shows
         * only the tappable error text, while an unknown value such as 5 takes the default branch
         * and shows the success text. Every call then passes null to the adapter and hides the
         * totals, so any data shown before must be supplied again through showDataView.
         */
        public void showStateView(int status) {
                this.status = status;

                switch (status) {
                        case STATE_NO_CARINFOS:
                                showAdd();
                                break;

                        case STATE_QUERY_FAILED:
                                showError();
                                break;

                        case STATE_QUERY_SUCCEED:
                        default:
                                showEmpty();
                                break;
                }
                peccancyAdapter.update(null);
                statisticsLayout.setVisibility(View.GONE);
        }

        private void showError() {
                error_textview.setVisibility(View.VISIBLE);
                success_textview.setVisibility(View.GONE);
                contentBind.setVisibility(View.GONE);
        }


        private void showEmpty() {
                error_textview.setVisibility(View.GONE);
                success_textview.setVisibility(View.VISIBLE);
                contentBind.setVisibility(View.GONE);
        }


        /**
         * Shows the bind panel. shouldSelected is false only when both SpManager checks return
         * true; then the title and button are hidden and disabled and the image is selected. In
         * every other case the title and button are shown and the image is not selected.
         */
        private void showAdd() {
                error_textview.setVisibility(View.GONE);
                success_textview.setVisibility(View.GONE);
                contentBind.setVisibility(View.VISIBLE);
                boolean shouldSelected = !(SpManager.getIsLogin(MainApplication.mContext) && SpManager.isBindImei());
                // INVISIBLE rather than GONE keeps the title's and button's space in the layout.
                peccancy_bind_title.setVisibility(shouldSelected ? View.VISIBLE :View.INVISIBLE);
                peccancy_bind_confirm.setVisibility(shouldSelected ? View.VISIBLE :View.INVISIBLE);
                peccancy_bind_confirm.setEnabled(shouldSelected);
                peccancy_bind_img.setSelected(!shouldSelected);
        }


        /**
         * Retry from the error text; if the fragment is detached it stays in, or returns to, the
         * failed state.
         */
        private void sendQueryRequest() {
                if(requestCallback == null) {
                        showStateView(STATE_QUERY_FAILED);
                } else {
                        requestCallback.onPeccancyRequest(this.getTypeTag());
                }
        }

        /**
         * Same fallback as sendQueryRequest, but forwards to the host's bind screen.
         */
        private void sendBindCarInfoRequest() {
                if(requestCallback == null) {
                        showStateView(STATE_QUERY_FAILED);
                } else {
                        requestCallback.onBindCarInfoRequest();
                }
        }

    // 两个子类借以区分各自类型
        abstract String getTypeTag();


        /**
         * 刷新界面
         */
        public abstract void showDataView(List<PeccancyDetailItem> dataList);


        /**
         * Ids other than the two below are ignored.
         */
        @Override
        public void onClick(View v) {
                switch (v.getId()) {
                        case R.id.bossbox_my_peccancy_error_textview://failed
                                sendQueryRequest();
                                break;

                        case R.id.peccancy_bind_confirm://未绑定车辆
                                sendBindCarInfoRequest();
                                break;
                }
        }

        @Override
        public void onPeccancyItemClick(PeccancyDetailItem detailItem, String localTime) {
                startDetailActivity(detailItem, localTime);
        }

        private void startDetailActivity(PeccancyDetailItem detailItem, String localTime) {
                String lat = detailItem.lat;
                String lng = detailItem.lng;
                // The detail screen needs both coordinates; an item with either one empty gets a
                // toast instead. The toast is shown only while the fragment is still attached to
                // an activity.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                        Intent detailIntent = new Intent(getActivity(), PeccancyDetailActivity.class);
                        detailIntent.putExtra("time", localTime);
                        detailIntent.putExtra("location", detailItem.location);
                        detailIntent.putExtra("reason", detailItem.reason);
                        detailIntent.putExtra("score", detailItem.score);
                        detailIntent.putExtra("money", detailItem.money);
                        detailIntent.putExtra("lat", lat);
                        detailIntent.putExtra("lng", lng);
                        startActivity(detailIntent);
                } else if (getActivity() != null) {
                        ToastManager.show(getActivity(), R.string.bossbox_peccancy_no_find_location);
                }
        }

}

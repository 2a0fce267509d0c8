/*
 * Shows the details of one scan entry, which arrives as the Parcelable intent extra "item".
 * onSuccess loads the layout, fills a list header with the entry's last update time, sets the
 * title to the entry name and asks for the device introduction by deviceId. Each group of the
 * expandable list is one of the entry's items. Tapping a collapsed group first fetches that item's
 * code info, at most once per id, then expands it with an animation and turns its arrow. onSuccess
 * must run before any group click, because it sets diagEntry and expandableList.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetCodeInfoRequest;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetDeviceInfoRequest;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleActivity;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DiagnosisDetailActivity extends BaseTitleActivity implements
		ExpandableListView.OnGroupClickListener {

	private DiagnosisDetailAdapter adapter;
	/**
	 * Read once from the intent in onSuccess; onGroupClick indexes its items list by group
	 * position.
	 */
	GetScanEndResultsRequest.DiagEntrys diagEntry;// 扫描结果数据
	AnimatedExpandableListView expandableList;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd     HH:mm");

	TextView introduceView;// 简介
	private TextView timeView;// 更新时间


	/**
	 * Keyed by item id. Holding a key lets a group expand without a request. A key is only added
	 * after a successful response, or for ids that are empty or "-1", so a failed request is tried
	 * again on the next tap.
	 */
	Map<String, GetCodeInfoRequest.CodeInfoBean> codeInfoCache = new HashMap<String, GetCodeInfoRequest.CodeInfoBean>();
	GetDeviceInfoRequest deviceInfoRequest = new GetDeviceInfoRequest();// 设备简介请求
	GetCodeInfoRequest codeInfoRequest = new GetCodeInfoRequest();

	// 执行展开列表右侧箭头的旋转180度动画
	final void rotateArrowOpen(View parent) {
		// The arrow is looked up inside the tapped group view, so parent must be the row that
		// holds R.id.right_arrow_img. The rotation runs from 0 to 180 degrees once, over 400 ms.
		ImageView imageview = (ImageView) parent
				.findViewById(R.id.right_arrow_img);
		ObjectAnimator animator = ObjectAnimator.ofFloat(imageview, "rotation",
				0, 180);
		animator.setDuration(400);
		animator.setRepeatMode(ValueAnimator.RESTART);
		animator.setRepeatCount(0);
		animator.start();
	}

	private void rotateArrowClose(View parent) {
		ImageView imageview = (ImageView) parent
				.findViewById(R.id.right_arrow_img);
		// Rotating from 180 to 360 ends at a full turn, which looks the same as 0, so the next
		// open can start at 0 with no jump.
		ObjectAnimator animator = ObjectAnimator.ofFloat(imageview, "rotation",
				180, 360);
		animator.setDuration(400);
		animator.setRepeatMode(ValueAnimator.RESTART);
		animator.setRepeatCount(0);
		animator.start();
	}

	@Override
	public void onSuccess() {
		// The layout must be inflated before any findViewById call, and diagEntry must be read
		// before the adapter is given its items.
		inflateContent(R.layout.activity_diagnosis_detail);
		diagEntry = getIntent().getParcelableExtra("item");
		adapter = new DiagnosisDetailAdapter(this, this);
		adapter.setScanItems(diagEntry.items);
		expandableList = (AnimatedExpandableListView) findViewById(R.id.detailed_expand_list);
		// 添加通用ListView头部布局
		View view = LayoutInflater.from(this).inflate(
				R.layout.item_detailed_header, null);
		introduceView = (TextView) view
				.findViewById(R.id.detail_expand_item_introduce);
		timeView = (TextView) view
				.findViewById(R.id.detail_expand_item_update_time);
		// diagEntry.time is parsed as epoch milliseconds; a value that is not a number makes
		// Long.parseLong throw.
		timeView.setText(getString(R.string.tv_diagnosis_lastTime)
				+ dateFormat.format(new Date(Long.parseLong(diagEntry.time))));
		// The header is added before setAdapter, which ListView requires on older platform
		// versions.
		expandableList.addHeaderView(view);
		expandableList.setAdapter(adapter);
		expandableList.setOnGroupClickListener(this);

		setTitleText(diagEntry.name);// 标题设置
		// 查询简介
		deviceInfoRequest.startRequest(
				new ResultCallback<GetDeviceInfoRequest.DeviceInfoBean>() {
					@Override
					public void onCallback(
							GetDeviceInfoRequest.DeviceInfoBean result) {
						// On success the header shows the introduction; otherwise the server
						// message is shown as a toast and the header text stays as it is.
						if (result.succeed()) {
							introduceView.setText(result.introduce);
						} else {
							ToastUtil.showToast(context, result.message);
						}
					}

				}, diagEntry.deviceId);
	}

	/**
	 * 展开列表点击事件，展开并请求扫描项简介信息
	 * @param groupPosition 第几个分组ID
	 */
	@Override
	public boolean onGroupClick(ExpandableListView parent, final View view,
			final int groupPosition, long id) {
		// Tapping an expanded group collapses it and turns the arrow back to a full turn.
		if (expandableList.isGroupExpanded(groupPosition)) {
			expandableList.collapseGroupWithAnimation(groupPosition);
			rotateArrowClose(view);
		} else {
			final String id1 = diagEntry.items.get(groupPosition).id;
			// Items whose id is empty or "-1" get no request: an empty bean is cached under that
			// id and the group opens at once.
			if (TextUtils.isEmpty(id1) || "-1".equals(id1)) {
				codeInfoCache.put(id1, new GetCodeInfoRequest.CodeInfoBean());
				expandableList.expandGroupWithAnimation(groupPosition);
				rotateArrowOpen(view);
			} else {
				// The group only expands inside the callback, after a successful response; on
				// failure it stays collapsed.
				if (codeInfoCache.isEmpty()|| !codeInfoCache.containsKey(id1)) {
					codeInfoRequest.startRequest(
							new ResultCallback<GetCodeInfoRequest.CodeInfoBean>() {
								@Override
								public void onCallback(
										GetCodeInfoRequest.CodeInfoBean result) {
									if (result.succeed()) {
										codeInfoCache.put(id1, result);
										expandableList
												.expandGroupWithAnimation(groupPosition);
										rotateArrowOpen(view);
									} else {
										ToastUtil.showToast(context, result.message);
									}
								}
							}, id1);
				} else {
					expandableList.expandGroupWithAnimation(groupPosition);
					rotateArrowOpen(view);
				}
			}
		}
		// Returning true consumes the click, so the list does not also run its own expand or
		// collapse.
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Stops pending requests so their callbacks do not touch views after the screen is gone.
		deviceInfoRequest.stop();
		codeInfoRequest.stop();
	}
}

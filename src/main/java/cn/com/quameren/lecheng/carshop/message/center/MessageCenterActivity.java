package cn.com.quameren.lecheng.carshop.message.center;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.OrderStatuActivity;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.activity.PeccancyActivity;
import cn.com.quameren.lecheng.carshop.message.center.di.DaggerMessageCenterComponent;
import cn.com.quameren.lecheng.carshop.message.center.di.MessageCenterModule;
import cn.com.quameren.lecheng.carshop.message.center.request.GetCategoryMessageRequest;
import cn.com.quameren.lecheng.carshop.message.center.request.GetCategoryMessageRequest.CategoryMessageBean;
import cn.com.quameren.lecheng.carshop.message.center.request.GetCategoryMessageRequest.CategoryMessageItems;
import cn.com.quameren.lecheng.carshop.message.center.request.GetMessageCountRequest.MessageCountItems;
import cn.com.quameren.lecheng.carshop.message.center.request.PostDeleteRequest;
import cn.com.quameren.lecheng.carshop.message.scrolllistview.XListView;
import cn.com.quameren.lecheng.carshop.message.scrolllistview.XListViewListener;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.MainDrawerActivity;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.setting.illustrate.MaintenIllustrateAcitivty;
import cn.com.quameren.util.DateTimeUtil;
import cn.com.quameren.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Message center with three tabbed lists, index 0 alert, 1 maintenance, 2 service; every per-tab
 * array below is indexed the same way.
 */
public class MessageCenterActivity extends MainDrawerActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	private static final String TAG = "MessageCenterActivity";

	//当前的PAGE INDEX
	int currentIndex; //当前显示页的index
	/**
	 * Page number last returned by the server for each tab; it is sent back unchanged as the page
	 * parameter of the next request.
	 */
	int[] loadedPages = new int[3]; //当前分页加载到的页码(请求doc当前页码)
	private int[] totalPages = new int[3]; //总页码
	/**
	 * Counts items shown, estimated as (page + 1) * 10 and capped at totalCounts; e.g. page 2 of
	 * 25 gives 30, capped to 25.
	 */
	int[] displayedCounts = new int[3]; //当前列表已显示条数，添加数据时更新，删除数据时更新
	int[] totalCounts = new int[3]; //列表总数，接口返回
	XListView[] listViews = new XListView[3];
	MessageListAdapter[] adapters = new MessageListAdapter[3];
	private long[] lastRefreshTimes = new long[3]; //最后刷新时间，在返回数据时更新
	
	View[] unreadDots = new View[3]; //小红点
	View[] tabViews = new View[3]; //tab
	private TextView[] tabTitles = new TextView[3];
	
	private boolean editMode = false; //是否处于编辑 状态
	private View deleteView;

	private View rootView;
	ScllorTabView tabView;
	TextView editLabel;
	private Button selectAllButton;
	private View bottomBar;
	private ViewPager viewPager;
	
	//回调
	GetCategoryMessageRequest alertRequest, maintenanceRequest, serviceRequest;;
	private ResultCallback serviceCallback, deleteCallback, maintenanceCallback, alertCallback;
	
	private boolean fromLeftMenu = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = LayoutInflater.from(this).inflate(R.layout.activity_message_center, null);
		addMenuItem(1);
		removeBottomFrame();
		//判断是否从侧滑菜单打开的
		fromLeftMenu = getIntent().getBooleanExtra("isFromLeftMenu", false);
		if(!fromLeftMenu){
			//移除掉左侧菜单
			removeMenuContainer();
			swipeBackLayout.setEnableGesture(true);
		}
		
		// 顶部栏
		ImageButton navBack = (ImageButton) rootView.findViewById(R.id.nav_back);
		if (fromLeftMenu) {
			navBack.setImageResource(R.drawable.ic_nav_icon_nav);
		}

		
		editLabel = (TextView) rootView.findViewById(R.id.editLabel);
		TextView titleView = (TextView) rootView.findViewById(R.id.title_content);
		titleView.setText(R.string.message_center_title);
		editLabel.setText( R.string.message_center_edit);
		editLabel.setVisibility(View.GONE);
		
		//编辑 模式下批量删除栏
		bottomBar = rootView.findViewById(R.id.messageCenterBottomBar);
		
		//Tab
		tabViews[0] = rootView.findViewById(R.id.tabAlert);
		tabViews[1] = rootView.findViewById(R.id.tabMaintenance);
		tabViews[2] = rootView.findViewById(R.id.tabService);
		tabViews[0].setEnabled(false);//默认选中
		
		deleteView = rootView.findViewById(R.id.messageCenterDeleteText);
		selectAllButton = (Button)rootView.findViewById(R.id.messageCenterSelectAllButton);
		
		selectAllButton.setOnClickListener(this);
		deleteView.setOnClickListener(this);
		navBack.setOnClickListener(this);
		editLabel.setOnClickListener(this);
		tabViews[0].setOnClickListener(this);
		tabViews[1].setOnClickListener(this);
		tabViews[2].setOnClickListener(this);
		
		//获取tab各个unread dot
		unreadDots[0] = rootView.findViewById(R.id.alert_tag);
		unreadDots[1] = rootView.findViewById(R.id.maintenance_tag);
		unreadDots[2] = rootView.findViewById(R.id.service_tag);
		
		tabTitles[0] = (TextView)rootView.findViewById(R.id.alertTab);
		tabTitles[1] = (TextView)rootView.findViewById(R.id.maintenanceTab);
		tabTitles[2] = (TextView)rootView.findViewById(R.id.serviceTab);
		
		tabView = (ScllorTabView)rootView.findViewById(R.id.message_center_container);
		tabView.setColors(context.getResources().getColor(R.color.tab_line_start), context.getResources().getColor(R.color.text_blue_saphire));
		tabView.setTabNum(3);
		
		// Must run before initCallbacks and initPages, because loadPage needs the injected request
		// objects to be set.
		initInjector();
		
		//初始化Callback
		initCallbacks();
		
		//初始化页面
		initPages();
		//处理传入参数
		handleIntent(getIntent());
		// The inflated root is only attached after all views and listeners are set up, so
		// handleIntent above works on views that are not yet attached.
		contentFrame.addView(rootView);
	}
	
	private void initInjector() {
		MainApplication application = (MainApplication) getApplication();
		DaggerMessageCenterComponent.builder().messageCenterModule(new MessageCenterModule())
			.appComponent(application.getAppComponent()).build().inject(this);
	}


	private void initPages() {
		for (int i = 0; i < 3; i++) {
			listViews[i] = (XListView) View.inflate(this, R.layout.view_xlistview, null);
			listViews[i].setXListViewListener(scrollListener);
			listViews[i].setPullLoadEnable(true, true);
			
			//add ListView click listener
			listViews[i].setOnItemClickListener(this);

			loadedPages[i] = 0;
			totalPages[i] = 0; //总页码预置为0

			adapters[i] = new MessageListAdapter(context,i);
		}

		viewPager = (ViewPager) rootView.findViewById(R.id.message_center_viewpager);
		MessagePagerAdapter pagerAdapter = new MessagePagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}
	
	/**
	 * Reads PAGE_INDEX from the extras; with no extras the previous currentIndex is kept, and a
	 * missing key gives 0.
	 */
	private void handleIntent(Intent input){
		if(input != null){
			Bundle bundle = input.getExtras();
			if(bundle != null){
				// Any value other than 0, 1 or 2 would overflow the per-tab arrays in later calls
				// such as onSuccess and updateFooter.
				currentIndex = bundle.getInt("PAGE_INDEX");
				LogUtil.debug("initPosition:" + currentIndex);

			}
		}
		tabView.setCurrentNum(currentIndex);
		viewPager.setCurrentItem(currentIndex);
		onSuccess(); //改变title颜色
		loadPage(currentIndex, true); //预加载第一页数据
	}

	/**
	 * Shared handler for all three list callbacks. It leaves edit mode before anything is applied,
	 * because new data would invalidate the selected positions.
	 */
	private void manageData(CategoryMessageBean response,final int listIndex) {
		LogUtil.debug(TAG,"manageData:"+listIndex);
		hideLoading();
		exitEditMode(listIndex);
		lastRefreshTimes[listIndex] = System.currentTimeMillis();
		if (response.succeed()) {
			// This null check comes after response.succeed() has already been called, so a null
			// response fails before reaching it.
			if (response != null) {
				try {
					totalCounts[listIndex] = Integer.valueOf(response.totalCount);
					if (totalCounts[listIndex] > 0) {
						// Ten matches the page size that loadPage sends.
						displayedCounts[listIndex] = (Integer.valueOf(response.page) + 1) * 10;
						editLabel.setVisibility(View.VISIBLE); //有数据时显示编辑按钮
					}
					//判断已显示的条数是否已超过可加载的最大条数
					displayedCounts[listIndex] = displayedCounts[listIndex] > totalCounts[listIndex] ? totalCounts[listIndex] : displayedCounts[listIndex];
					updateFooter(listIndex);

					// Page 0 means a refresh: the adapter is attached, then new items are merged
					// at the head. Later pages are appended.
					loadedPages[listIndex] = Integer.valueOf(response.page); //记录当前页码
					totalPages[listIndex] = Integer.valueOf(response.totalPage); //记录总页 码
					if (loadedPages[listIndex] == 0) {
						//先设置adapter再刷新数据
						listViews[listIndex].setAdapter(adapters[listIndex]);
						adapters[listIndex].addItems(response.items, true);
					} else {
						adapters[listIndex].addItems(response.items, false);
					}
				} catch (Exception e) {
					LogUtil.error(TAG, e);
				}
			}
		} else {
			ToastUtil.showToast(context, response.getMessage());
		}
	}

	private XListViewListener scrollListener = new ListRefreshListener(this);

	private void updateFooter(int i) {
		listViews[i].stopRefresh();
		listViews[i].stopLoadMore();//底部xlistview重置
		String lastTime = DateTimeUtil.formatTimestamp(String.valueOf(lastRefreshTimes[i]));
		listViews[i].setRefreshTime(lastTime);//设置顶部时间显示
		String numText = "(" + displayedCounts[i] + "/" + totalCounts[i] + ")";
		// This enables pull-refresh on the visible tab, which can differ from tab i.
		listViews[currentIndex].setPullRefreshEnable(true);
		if (displayedCounts[i] < totalCounts[i]) {
			listViews[i].setFooterNormalText(numText);
			listViews[i].setPullLoadEnable(true, true); //有数据时加载更多显示
		} else {
			listViews[i].setFooterTextOnNoMore("加载完毕"+numText);
			listViews[i].setPullLoadEnable(false,true); //无数据时加载更多隐藏
		}
	}
	
	
	
	/**
	 * Category strings from the server are parsed as tab indexes; a value outside 0 to 2 throws
	 * here. The visible tab never shows a dot and is reloaded instead when its count is non-zero.
	 */
	@Override
	protected void updateMessageDot(boolean hasUnreadMessage, List<MessageCountItems> unReadMessageList){
		super.updateMessageDot(hasUnreadMessage,unReadMessageList);
		if(unReadMessageList != null && unReadMessageList.size() > 0){

			for (MessageCountItems messageCountItems : unReadMessageList) {
				final int index = Integer.valueOf(messageCountItems.category);
				final String count = messageCountItems.count;
				if(currentIndex == index){
					unreadDots[index].setVisibility(View.GONE);
					if(!"0".equals(count)){
						loadPage(index,false);//刷新列表
					}
				}else{
					if("0".equals(count)){
						unreadDots[index].setVisibility(View.GONE);
					}else{
						if(unreadDots[index].getVisibility()!= View.VISIBLE){
							unreadDots[index].setVisibility(View.VISIBLE);
							//左侧置亮小红点
							PreferenceStore.setMessageCenterTagShow(context, true);
						}
					}
				}
				
			}
		}
		clearUnreadFlag();
	}
	/**
	 * Clears the stored side-menu dot flag once no tab dot is visible, so the menu and the tabs
	 * stay consistent.
	 */
	final void clearUnreadFlag(){
		boolean hasSpot = false;
		for (int i = 0; i < 3; i++) {
			if(View.VISIBLE == unreadDots[i].getVisibility()){
				hasSpot = true;
				break;
			}
		}
		if(!hasSpot && PreferenceStore.isMessageCenterTagShow(context)){
			PreferenceStore.setMessageCenterTagShow(context, false);
		}
	}
	
	void initCallbacks(){
		//车辆安全告警
		alertCallback = new ResultCallback<CategoryMessageBean>() {

			@Override
			public void onCallback(CategoryMessageBean response) {
				manageData(response, 0);
			}
		};
		//保养提示
		maintenanceCallback = new ResultCallback<CategoryMessageBean>() {

			@Override
			public void onCallback(CategoryMessageBean response) {
				manageData(response, 1);
			}
		};
		//服务提醒
		serviceCallback = new ResultCallback<CategoryMessageBean>() {

			@Override
			public void onCallback(CategoryMessageBean response) {
				manageData(response, 2);
			}
		};
		
		// Uses deletePosition, the tab captured when delete was pressed, so a tab switch during
		// the request still updates the right list. Counts are clamped at zero.
		deleteCallback = new ResultCallback<BaseResponse>() {

			@Override
			public void onCallback(BaseResponse response) {
				hideLoading();
				if(response.succeed()){
					ToastUtil.showResourceToast(context, R.string.message_delete_success);
					int number = adapters[deletePosition].getSelectedCount();
					displayedCounts[deletePosition] -= number;
					totalCounts[deletePosition] -= number;
					displayedCounts[deletePosition]=displayedCounts[deletePosition] < 0 ? 0 :displayedCounts[deletePosition];
					totalCounts[deletePosition]=totalCounts[deletePosition] >= 0 ? totalCounts[deletePosition] :0;
					adapters[deletePosition].removeSelected();
					updateSelectButton();
				}else{
					ToastUtil.showToast(context, response.getMessage());
				}
			}
		};
	}
	/**
	 * Load-more and pull-refresh are disabled so paging cannot replace items while selected
	 * positions are held.
	 */
	private void enterEditMode() {
		editMode = true;
		editLabel.setText(R.string.popup_confirm);
		adapters[currentIndex].setSelectionMode(true);
		listViews[currentIndex].setPullLoadEnable(false,false);//隐藏加载更多
		listViews[currentIndex].setPullRefreshEnable(false);
		bottomBar.setVisibility(View.VISIBLE);
		updateSelectButton();
	}

	/**
	 * The index argument lets manageData close edit mode on the tab that just received data.
	 */
	void exitEditMode(int index){
		if (editMode) {
			editMode = false;
			editLabel.setText(R.string.message_center_edit);
			if(adapters[index]!=null){
				adapters[index].setSelectionMode(false);
			}
			bottomBar.setVisibility(View.GONE);
			updateFooter(index);
		}
	}

	void updateSelectButton() {
		int selectedCount = adapters[currentIndex].getSelectedCount();
		if (selectedCount > 0) {
			deleteView.setEnabled(true);
			if (selectedCount == adapters[currentIndex].getCount()) {
				selectAllButton.setBackgroundResource(R.drawable.check_selected);
				selectAllButton.setTextColor(context.getResources().getColor(R.color.white));
			} else {
				selectAllButton.setBackgroundResource(R.drawable.check_normal);
				selectAllButton.setTextColor(context.getResources().getColor(R.color.text_gray_4));
			}
		} else {
			deleteView.setEnabled(false);
			selectAllButton.setBackgroundResource(R.drawable.check_normal);
			selectAllButton.setTextColor(context.getResources().getColor(R.color.text_gray_4));
		}
	}
	void onSuccess() {
		for (int i = 0; i < 3; i++) {
			if (i == currentIndex) {
				tabTitles[i].setTextColor(context.getResources().getColor(R.color.text_blue_daria));
			}else{
				tabTitles[i].setTextColor(context.getResources().getColor(R.color.text_gray_7));
				
			}
		}
		
	}
	
	/**
	 * listIndex only picks the request and callback; the page and category sent come from
	 * currentIndex. The two agree only when the loaded tab is the visible one.
	 */
	protected void loadPage(int listIndex, boolean showLoading) {
		GetCategoryMessageRequest request = null;
		ResultCallback callback = null;
		switch (listIndex) {
		case 0:
			request = alertRequest;
			callback = alertCallback;
			break;
		case 1:
			request = maintenanceRequest;
			callback = maintenanceCallback;
			break;
		default:
			request = serviceRequest;
			callback = serviceCallback;
			break;
		}
		
		if(showLoading){
			showLoading();
		}

		// Arguments are page, page size 10, and category.
		request.startRequest(callback,
				String.valueOf(loadedPages[currentIndex]),
				"10",
				String.valueOf(currentIndex));
	}

	int deletePosition;

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.messageCenterSelectAllButton:
			if (adapters[currentIndex].isAllSelected()) {
				adapters[currentIndex].clearSelection();
			} else {
				adapters[currentIndex].selectAll();
			}
			updateSelectButton();
			break;
		case R.id.messageCenterDeleteText:
			ArrayList<String> idListString = adapters[currentIndex].getSelectedIds();
			// An empty selection still sends a request; deleteView is only disabled through
			// updateSelectButton.
			final String[] ids = idListString.toArray(new String[idListString.size()]);
			deleteRequest.startRequest(deleteCallback, ids);
			// This is set after the request starts, so it depends on the callback arriving
			// asynchronously.
			deletePosition = currentIndex;
			break;
		case R.id.nav_back:
			if(fromLeftMenu){
				toggleMenu();
			}else{
				onBackPressed();
			}
			break;
		case R.id.editLabel:
			if (editMode) {
				exitEditMode(currentIndex);
			} else {
				enterEditMode();
			}
			break;
		case R.id.tabAlert:
			viewPager.setCurrentItem(0,true);
			break;
		case R.id.tabMaintenance:
			viewPager.setCurrentItem(1,true);
			break;
		case R.id.tabService:
			viewPager.setCurrentItem(2,true);
			break;
		}
	}
	
	//删除接口
	PostDeleteRequest deleteRequest = new PostDeleteRequest();

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LogUtil.debug(TAG,"*********onitem click:*************"+position);
		// Position 0 of the XListView is its header, so adapter index = position - 1.
		// toggleSelection gets the raw position and subtracts 1 itself.
		final int index = position - 1;
		if (index >= 0) {
			if (editMode) {
				adapters[currentIndex].toggleSelection(position);
				updateSelectButton();
			} else {
				CategoryMessageItems clickedItem = adapters[currentIndex].getMessageItem(index);
				Intent intent = null;
				switch (currentIndex) {
				case 1:
					if (clickedItem.subType.contains(MessageListAdapter.maintenanceKeywords[2])) {
						//维修指南
						intent = new Intent(context, MaintenIllustrateAcitivty.class);
					}
					break;
				case 2:
					if (clickedItem.subType.contains(MessageListAdapter.serviceKeywords[0])) {
						//查看违章
						intent = new Intent(context, PeccancyActivity.class);
					} else if (clickedItem.subType.contains(MessageListAdapter.serviceKeywords[1])) {
						//查看订单
						intent = new Intent(context, OrderStatuActivity.class);
					} else if (!TextUtils.isEmpty(clickedItem.url)) {
						//查看消息详情
						intent = new Intent(context, NormalWebActivity.class);
						intent.putExtra("EXTRA_TITLE", clickedItem.subType);
						intent.putExtra("EXTRA_URL", clickedItem.url);
					}
					break;
				}

				if(intent!=null){
					startActivity(intent);
				}
			}
		}
	}
	
	/**
	 * A new intent reapplies PAGE_INDEX and reloads that tab with the loading indicator.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}
	@Override
	public void onResume() {
		super.onResume();
	}
}

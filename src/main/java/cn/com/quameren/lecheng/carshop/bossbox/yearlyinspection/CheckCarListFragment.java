/*
 * Shows the yearly-inspection checklist with a completion progress bar. It derives the exemption
 * flag from the values CheckCarCountFragment stored in SpManager and builds a YearCheckAdapter
 * with this fragment as its CheckoutCallback. It then listens on EventBus for ListChangeBean
 * updates. Progress is drawn as selected/total, with a finish image once the two counts match.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.Logger;
import cn.com.quameren.lecheng.carshop.util.SpManager;
import cn.com.quameren.lecheng.carshop.util.base.MobFragment;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CheckCarListFragment extends MobFragment implements CheckoutCallback {

    public static final String NO = "否";
    public static final String PERSONALCAR = "私家车";
    public static final String BUS = "大中型客车";
    public static final String MINIBUS = "营运车辆";
    private static final String TAG = "CheckCarListFragment";
    private ListView mListView;
    private YearCheckAdapter mAdapter;
    private ImageView mFinishImage;
    private ProgressBar mFinishProgress;
    private TextView mFinishText;
    private boolean isExemption;
    /**
     * Set by setIsClean, handed to the adapter built in onViewCreated, and then reset to false, so
     * it applies to one adapter only.
     */
    private boolean isClean;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (ListView) view.findViewById(R.id.detail_list);
        mFinishImage = (ImageView) view.findViewById(R.id.finish_image);
        mFinishProgress = (ProgressBar) view.findViewById(R.id.finish_progress);
        mFinishText = (TextView) view.findViewById(R.id.finish_progress_text);

        // 获得必要数据来初始化是否免上线检验车辆
        String date;
        // With no stored date, today's date is formatted in the same pattern the count screen
        // uses.
        if (TextUtils.isEmpty(SpManager.getCheckDate())) {
            DateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            date = sdf.format(new Date());
        } else {
            date = SpManager.getCheckDate();
        }
        YearlyInspectionInfo mYearlyInspectionInfo = new YearlyInspectionInfo(MainApplication.mContext);
        String[] infoString = mYearlyInspectionInfo.setResultInfo(SpManager.getAccident(), SpManager.getCartype(), date);
        Logger.d(infoString[1] + " 输出是否是免上线检验车辆 ");
        // "0" means not exempt; any other number means exempt.
        isExemption = Integer.parseInt(infoString[1]) == 0 ? false : true;

        mAdapter = new YearCheckAdapter(this, isExemption, isClean);
        isClean = false;
        mListView.setAdapter(mAdapter);// 适配器
        // 进度条
        mFinishProgress.setMax(mAdapter.getCount());
        mFinishProgress.setProgress(mAdapter.getSelcetCount());
        mFinishText.setText(mAdapter.getSelcetCount() + "/" + mAdapter.getCount());
        if (mAdapter.getSelcetCount() == mAdapter.getCount()) {
            mFinishImage.setVisibility(View.VISIBLE);
        } else {
            mFinishImage.setVisibility(View.GONE);
        }
        // The guard keeps a second onViewCreated on the same instance from registering twice;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Passes both flags to the adapter. When the bean says clean, the progress is redrawn as 0 of
     * the adapter's count.
     */
    public void onEvent(ListChangeBean bean) {
        mAdapter.setIsExemption(bean.isExemption,bean.isClaean);
        if(bean.isClaean){
           checked(0,mAdapter.getCount());
        }
    }

    @Override
    protected int inflateLayoutId() {
        return R.layout.detailed_list_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Adapter state is saved before the subscription is dropped.
        mAdapter.save();
        EventBus.getDefault().unregister(this);
    }

    public void setIsClean(Boolean isClean) {
        this.isClean = isClean;
        mAdapter.clear();
        checked(0, mAdapter.getCount());
    }

    @Override
    public void checked(int selcetCount, int count) {
        mFinishText.setText(selcetCount + "/" + count);
        mFinishProgress.setMax(count);
        mFinishProgress.setProgress(selcetCount);
        if (selcetCount == count) {
            mFinishImage.setVisibility(View.VISIBLE);
        } else {
            mFinishImage.setVisibility(View.GONE);
        }
    }
}

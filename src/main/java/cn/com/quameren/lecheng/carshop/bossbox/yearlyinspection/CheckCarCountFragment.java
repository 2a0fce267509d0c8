/*
 * Lets the user pick a car type, a registration date and an accident status, stores each pick
 * through SpManager, and on the check button asks YearlyInspectionInfo for the inspection date
 * text and whether the car gets the regular or the exemption reminder. When the view is created,
 * saved values are loaded into the three rows. Each row opens a choice dialog, or
 * DateDialogFragment for the date, and a pick updates the row text, persists it and re-enables the
 * check button. The static preSelect/newSelect pair records whether any pick changed since the
 * last check. The check turns that into isClean and posts it with the exemption result as a
 * ListChangeBean on EventBus, which CheckCarListFragment receives.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.DateDialogFragment;
import cn.com.quameren.lecheng.carshop.util.DateDialogFragment.ISetViewContent;
import cn.com.quameren.lecheng.carshop.util.Logger;
import cn.com.quameren.lecheng.carshop.util.SpManager;
import cn.com.quameren.lecheng.carshop.util.ToastManager;
import cn.com.quameren.lecheng.carshop.util.base.MobFragment;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CheckCarCountFragment extends MobFragment implements OnClickListener, ISetViewContent{

    private RelativeLayout mCarTypeLayout;
    private RelativeLayout mDatelayout;
    private RelativeLayout mAccidentLayout;
    private Button mCheckButton;
    private LinearLayout mContentLayout;
    private LinearLayout mCheckCarCountLayout;
    /**
     * Set on each successful press of the check button: true when a pick changed since the
     * previous check. It is sent inside the ListChangeBean.
     */
    public static boolean isClean = false;
    /**
     * Holds the date last picked or loaded from SpManager. It stays empty when nothing is stored,
     * even though the row then shows today's date, and it is the value the date dialog opens with.
     */
    private String onCarDate ="";  //上牌日期

    private TextView mCarTypetext;
    private TextView mDateText;
    private TextView mAccidentText;
    private TextView mDetailedDate;
    private TextView mDetailedWay;


    private String mCurrentCartype;    //汽车类型
    private String mCurrentAccidentSelect ="";    //是否出险
    private static boolean onClikable = true;  //布局是否可以点击

    /**
     * newSelect is the index of the latest pick and preSelect the index when the current round of
     * picks began; they differ once a pick changed a value. Example: the car type is private car,
     * so both are 0; picking bus sets newSelect to 1, and the next check sets isClean to true.
     * Both are static, so this state outlives the fragment instance.
     */
    public static int newSelect = 0;
    public static int preSelect = 0;

    /**
     * Uses the same year-month-day pattern as the fallback in CheckCarListFragment, so both
     * screens produce the same default string for today.
     */
    private DateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCheckCarCountLayout = (LinearLayout) view.findViewById(R.id.carcheck_count_layout);
        mCarTypeLayout = (RelativeLayout) view.findViewById(R.id.cartype_layout);
        mDatelayout = (RelativeLayout) view.findViewById(R.id.date_layout);
        mAccidentLayout = (RelativeLayout) view.findViewById(R.id.accident_layout);
        mCheckButton = (Button) view.findViewById(R.id.check_button);
        mContentLayout = (LinearLayout) view.findViewById(R.id.content_scroll);
        mCarTypetext = (TextView) view.findViewById(R.id.cartype_text);
        mDateText = (TextView) view.findViewById(R.id.date_text);
        mAccidentText = (TextView) view.findViewById(R.id.accident_text);
        mDetailedDate = (TextView) view.findViewById(R.id.detailed_date_text);
        mDetailedWay = (TextView) view.findViewById(R.id.detailed_way_text);
        mCheckButton.setEnabled(onClikable);
        onClikable = true;
        // 默认是否出险
        if (!TextUtils.isEmpty(SpManager.getAccident())) {
            mAccidentText.setText(SpManager.getAccident());
        }
        // A stored car type replaces the layout's default text.
        if (!TextUtils.isEmpty(SpManager.getCartype())) {
            mCarTypetext.setText(SpManager.getCartype());
        }

        // Read after the stored value is applied, so this holds the layout's default text when
        // nothing is stored.
        mCurrentCartype = mCarTypetext.getText().toString();
        // A stored date is shown and also becomes onCarDate. Otherwise today's date is only shown.
        if (!TextUtils.isEmpty(SpManager.getCheckDate())) {
            mDateText.setText(SpManager.getCheckDate());
            onCarDate = SpManager.getCheckDate();
        } else {
            mDateText.setText(sdf.format(new Date()));
        }

        // All four views route to onClick, which dispatches by view id.
        mDatelayout.setOnClickListener(this);
        mCarTypeLayout.setOnClickListener(this);
        mAccidentLayout.setOnClickListener(this);
        mCheckButton.setOnClickListener(this);
    }

    @Override
    protected int inflateLayoutId() {
        return R.layout.year_check_count;
    }

    //车辆类型选择
    private void chooseCarTypeDialog() {
        // Maps the row text to an option index: private car is 0, bus is 1, and any other
        // non-empty text is 2. Empty text keeps 0.
        int oldSelect = 0;
        String mCarType = mCarTypetext.getText().toString();
        if (!TextUtils.isEmpty(mCarType)) {
            if (mCarType.equals(getResources().getString(R.string.privatecar))) {
                oldSelect = 0;
            } else if (mCarType.equals(getResources().getString(R.string.bus))) {
                oldSelect = 1;
            } else {
                oldSelect = 2;
            }
        }
        // Starts a round of picks. If an earlier pick already differs, preSelect is parked at -1,
        // which no pick index can equal, so the change stays recorded. Otherwise both counters are
        // set to the current index, so picking the same option again counts as no change.
        if (preSelect != newSelect) {
            preSelect = -1;
        } else {
            preSelect = oldSelect;
            newSelect = oldSelect;
        }

        // The shared choice layout is reused with its rows relabelled; the third row and its
        // separator are made visible here.
        View setCarTypeDialogView = LayoutInflater.from(MainApplication.mContext).inflate(
                R.layout.set_sex_type_dialog_layout, null);
        RelativeLayout mPrivateCarLayout = (RelativeLayout) setCarTypeDialogView.findViewById(R.id.sex_type_item_man_layout);
        RelativeLayout mBusLayout = (RelativeLayout) setCarTypeDialogView.findViewById(R.id.sex_type_item_women_layout);
        RelativeLayout mMinibusLayout = (RelativeLayout) setCarTypeDialogView.findViewById(R.id.sex_type_item_bus_layout);
        setCarTypeDialogView.findViewById(R.id.sex_type_item_bus_split).setVisibility(View.VISIBLE);
        mMinibusLayout.setVisibility(View.VISIBLE);

        final ImageView mPrivateCarImage = (ImageView) setCarTypeDialogView.findViewById(R.id.sex_type_item_man_radioBtn);
        final ImageView mBusImage = (ImageView) setCarTypeDialogView.findViewById(R.id.sex_type_item_women_radioBtn);
        final ImageView mMinibusImage = (ImageView) setCarTypeDialogView.findViewById(R.id.sex_type_item_bus_radioBtn);
        ((TextView) setCarTypeDialogView.findViewById(R.id.choose_yes)).setText(R.string.privatecar);
        ((TextView) setCarTypeDialogView.findViewById(R.id.choose_no)).setText(R.string.bus);
        ((TextView) setCarTypeDialogView.findViewById(R.id.choose_bus)).setText(R.string.minibus);

        // The initial marker follows the row text, not newSelect.
        switch (oldSelect) {
            case 0:
                mPrivateCarImage.setVisibility(View.VISIBLE);
                mBusImage.setVisibility(View.GONE);
                mMinibusImage.setVisibility(View.GONE);
                break;
            case 1:
                mPrivateCarImage.setVisibility(View.GONE);
                mBusImage.setVisibility(View.VISIBLE);
                mMinibusImage.setVisibility(View.GONE);
                break;
            case 2:
                mPrivateCarImage.setVisibility(View.GONE);
                mBusImage.setVisibility(View.GONE);
                mMinibusImage.setVisibility(View.VISIBLE);
                break;
        }
        final Dialog setCarTypeDialog = new Dialog(getActivity());
        setCarTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCarTypeDialog.setContentView(setCarTypeDialogView);

        // Each row records its index in newSelect, moves the marker, stores its label in
        // mCurrentCartype, and then lets cartypeDone apply the label and close the dialog.
        mPrivateCarLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                newSelect = 0;
                mPrivateCarImage.setVisibility(View.VISIBLE);
                mBusImage.setVisibility(View.GONE);
                mMinibusImage.setVisibility(View.GONE);
                mCurrentCartype = getResources().getString(R.string.privatecar);
                cartypeDone(setCarTypeDialog);
            }
        });
        mBusLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                newSelect = 1;
                mPrivateCarImage.setVisibility(View.GONE);
                mBusImage.setVisibility(View.VISIBLE);
                mMinibusImage.setVisibility(View.GONE);
                mCurrentCartype = getResources().getString(R.string.bus);
                cartypeDone(setCarTypeDialog);
            }
        });
        mMinibusLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                newSelect =2;
                mPrivateCarImage.setVisibility(View.GONE);
                mBusImage.setVisibility(View.GONE);
                mMinibusImage.setVisibility(View.VISIBLE);
                mCurrentCartype = getResources().getString(R.string.minibus);
                cartypeDone(setCarTypeDialog);
            }
        });
        setCarTypeDialog.show();
    }

    /**
     * Writes the label into the row and persists it, where CheckCarListFragment reads it back
     * through SpManager.getCartype. It then re-enables the check button and dismisses the dialog.
     */
    public void cartypeDone(Dialog carTypeDialog) {
        mCarTypetext.setText(mCurrentCartype);
        SpManager.setCatrtype(MainApplication.mContext, mCurrentCartype);
        mCheckButton.setEnabled(true);
        carTypeDialog.dismiss();
    }


    //是否出险
    private void showIsAccidentDialog() {
        // Maps the row text as follows: the has-accident label is 0, other non-empty text is 1,
        // and empty text stays 0, so an empty row opens with has-accident marked.
        int oldSelect = 0;
        String mAccident = mAccidentText.getText().toString();
        if (!TextUtils.isEmpty(mAccident)) {
            if (mAccident.equals(getResources().getString(R.string.hasaccident))) {
                oldSelect = 0;
            } else {
                oldSelect = 1;
            }
        }
        // Follows the same round-start rule as the car type dialog and shares the same counters,
        // so a change made in either dialog stays pending.
        if (preSelect != newSelect) {
            preSelect = -1;
        } else {
            preSelect = oldSelect;
            newSelect = oldSelect;
        }

        // Uses the same choice layout, but only its first two rows.
        View setAccidentDialogView = LayoutInflater.from(MainApplication.mContext).inflate(
                R.layout.set_sex_type_dialog_layout, null);
        RelativeLayout yesLayout = (RelativeLayout) setAccidentDialogView.findViewById(R.id.sex_type_item_man_layout);
        RelativeLayout noLayout = (RelativeLayout) setAccidentDialogView.findViewById(R.id.sex_type_item_women_layout);

        final ImageView yesImage = (ImageView) setAccidentDialogView.findViewById(R.id.sex_type_item_man_radioBtn);
        final ImageView noImage = (ImageView) setAccidentDialogView.findViewById(R.id.sex_type_item_women_radioBtn);
        ((TextView) setAccidentDialogView.findViewById(R.id.choose_yes)).setText(R.string.hasaccident);
        ((TextView) setAccidentDialogView.findViewById(R.id.choose_no)).setText(R.string.noaccident);

        switch (oldSelect) {
            case 0:
                yesImage.setVisibility(View.VISIBLE);
                noImage.setVisibility(View.GONE);
                break;
            case 1:
                yesImage.setVisibility(View.GONE);
                noImage.setVisibility(View.VISIBLE);
                break;
        }
        final Dialog setAccidentDialog = new Dialog(getActivity());
        setAccidentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setAccidentDialog.setContentView(setAccidentDialogView);

        // Each row records 0 or 1 in newSelect and its label, then hands off to chooseIsAccident.
        yesLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                newSelect = 0;
                yesImage.setVisibility(View.VISIBLE);
                noImage.setVisibility(View.GONE);
                mCurrentAccidentSelect = getResources().getString(R.string.hasaccident);
                chooseIsAccident(setAccidentDialog);
            }
        });
        noLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                newSelect = 1;
                yesImage.setVisibility(View.GONE);
                noImage.setVisibility(View.VISIBLE);
                mCurrentAccidentSelect = getResources().getString(R.string.noaccident);
                chooseIsAccident(setAccidentDialog);
            }
        });
        setAccidentDialog.show();
    }

    /**
     * An empty selection only shows a toast and leaves the dialog open. Otherwise the label is
     * shown, persisted and the check button enabled before dismissing.
     */
    public void chooseIsAccident(Dialog setAccidentDialog) {
        if ("".equals(mCurrentAccidentSelect)){
            ToastManager.show(MainApplication.mContext,R.string.caccident);
       }else{
        mAccidentText.setText(mCurrentAccidentSelect);
        SpManager.setAccident(MainApplication.mContext, mCurrentAccidentSelect);
        mCheckButton.setEnabled(true);
        setAccidentDialog.dismiss();
       }
    }


    //弹出日期选择框
    public void showDialog(String onCarDate) {
        // The dialog is seeded with the given date string, and this fragment is registered as its
        // ISetViewContent, so setViewContent below receives the picked date.
        DateDialogFragment dateDialogFragment = new DateDialogFragment();
        dateDialogFragment.setDialogDate(onCarDate, 1);
        dateDialogFragment.setiSetViewContent(this);
        dateDialogFragment.show(getFragmentManager(), "datedialog");
    }

    @Override
    public void setViewContent(String date) {
        // This is the date version of the round logic: both counters start at 0 unless a change is
        // already pending.
        if (preSelect != newSelect) {
            preSelect = -1;
        } else {
            preSelect = 0;
            newSelect = 0;
        }
        onCarDate = date;
        mDateText.setText(onCarDate);
        // Compares against the stored date before setCheckDate overwrites it. A different date
        // sets newSelect to 1 against preSelect 0, marking a change; picking the stored date again
        // leaves both at 0.
        if(!SpManager.getCheckDate().equals(onCarDate)){
            newSelect = 1;
        }
        SpManager.setCheckDate(MainApplication.mContext, onCarDate);
        mCheckButton.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cartype_layout:
                chooseCarTypeDialog();
                break;
            case R.id.date_layout:
                showDialog(onCarDate);
                break;
            case R.id.accident_layout:
                showIsAccidentDialog();
                break;
            case R.id.check_button:
                // The button stays disabled after a press until a new pick in any row re-enables
                // it.
                mCheckButton.setEnabled(false);
                Logger.d("","preSelect  ===================" + preSelect +"newSelect================"+newSelect);
                // Example: preSelect 0 and newSelect 1 give isClean true. Equal counters give
                // false.
                if(preSelect!= newSelect){
                    isClean = true;
                }else{
                    isClean = false;
                }
                // The counters are reset before validation, so a press that ends in the
                // incomplete-info toast also clears the pending change.
                newSelect=0;
                preSelect=0;
                // These locals shadow the fields of the same names; the values come from the
                // visible row texts.
                String mCurrentAccidentSelect = mAccidentText.getText().toString();
                String mCurrentCartype = mCarTypetext.getText().toString();
                String onCarDate = mDateText.getText().toString();
                Logger.d("","mCurrentAccidentSelect" + mCurrentAccidentSelect  + "      mCurrentCartype"+mCurrentCartype + "   onCarDate" + onCarDate);
                // All three values must be non-empty. Otherwise a toast is shown and the method
                // returns with the button still disabled.
                if(!(TextUtils.isEmpty(mCurrentAccidentSelect)||TextUtils.isEmpty(mCurrentCartype)||TextUtils.isEmpty(onCarDate))){
                    mContentLayout.setVisibility(View.VISIBLE);
                    mCheckCarCountLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    YearlyInspectionInfo mYearlyInspectionInfo = new YearlyInspectionInfo(MainApplication.mContext);
                    // Element 0 is the text for the detailed date row. Element 1 is parsed as an
                    // integer, where 0 selects the regular reminder and 1 the exemption reminder;
                    // parseInt throws on non-numeric text.
                    String[] infoString = mYearlyInspectionInfo.setResultInfo(mCurrentAccidentSelect, mCurrentCartype, onCarDate);
                    mDetailedDate.setText(infoString[0]);
                    // Only 0 and 1 are handled. Any other value leaves the reminder text unchanged
                    // and posts nothing.
                    switch (Integer.parseInt(infoString[1])){
                        case 0:
                            mDetailedWay.setText(R.string.checkstrremind);
                            EventBus.getDefault().post(new ListChangeBean(false,isClean));
                            break;
                        case 1:
                            mDetailedWay.setText(R.string.exemptionremind);
                            EventBus.getDefault().post(new ListChangeBean(true,isClean));
                            break;
                    }
                }else{
                    ToastManager.show(MainApplication.mContext,R.string.infofinish);
                    return;                }
                break;
        }
    }
}

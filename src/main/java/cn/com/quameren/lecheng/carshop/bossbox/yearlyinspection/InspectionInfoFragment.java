/*
 * Collects car type, first-registration date and accident status, and saves each pick through
 * PreferenceStore. On submit it computes the inspection result with YearlyInspectionDates, shows
 * it, and posts an InspectionEvent on EventBus. Car type and accident are picked in dialogs whose
 * rows are handled by the option listener classes; these write back through pendingCarType or
 * pendingAccident and then applyCarType or applyAccident. The date comes from a
 * BirthdayPickerDialog. Change detection rests on the static preSelect and newSelect markers
 * shared with those listeners: each pick start calls startSelection, the listeners set newSelect,
 * and submit compares the two and resets both to 0.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseFragment2;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.BirthdayPickerDialog;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.DatePickedListener;
import cn.com.quameren.util.LogUtil;
import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class InspectionInfoFragment extends BaseFragment2 implements View.OnClickListener, DatePickedListener {
    
    /**
     * The last submit's change flag, set on every submit press from the markers, before the input
     * check; it is static, so it outlives this fragment instance.
     */
    public static boolean infoChanged = false;
    
    private RelativeLayout carTypeRow, dateRow, accidentRow;
    private Button submitButton;
    private LinearLayout contentLayout, resultLayout;
    private TextView carTypeText, dateText, accidentText, resultText, resultTitle;
    /**
     * Values staged by the option listeners before the apply methods show them; only
     * pendingAccident starts as "", while pendingCarType is filled in onViewCreated.
     */
    String pendingCarType, pendingAccident = "";
    /**
     * Stays empty when no date was stored, even though the row then shows today's date, so the
     * picker is opened with an empty string.
     */
    private String selectedDate = "";
    /**
     * Initial enabled state of the submit button, read once per onViewCreated and then reset to
     * true.
     */
    private static boolean submitEnabled = true;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    
    //参数是否修改过
    public static int newSelect = 0;
    /**
     * preSelect holds the option shown when a pick began, and newSelect the one last tapped:
     * listeners write 0 to 2, and a date change writes 1. Submit reports a change when the two
     * differ. Both are static and shared across instances and dialogs.
     */
    public static int preSelect = 0;

    /**
     * Marks the option shown when a pick starts, unless a change is not yet submitted: that one
     * stays marked, as -1 matches no option.
     */
    private static void startSelection(int shown) {
        // Example: car type shown as bus gives pre = new = 1, and tapping the third row sets new =
        // 2. Opening the accident dialog next sees 1 != 2 and sets pre = -1, so whatever is tapped
        // there, submit still sees a change.
        if (preSelect != newSelect) {
            preSelect = -1;
        } else {
            preSelect = shown;
            newSelect = shown;
        }
    }
    
    /**
     * 显示选车型的对话框
     */
    private void showCarTypeDialog() {
        // Maps the shown text to a row index: empty text or privatecar gives 0, bus gives 1, and
        // any other non-empty text gives 2.
        String carType = carTypeText.getText().toString();
        int currentSelect = 0;
        if (!TextUtils.isEmpty(carType)) {
            if (carType.equals(getResources().getString(R.string.privatecar))) {
                currentSelect = 0;
            } else if (carType
                    .equals(getResources().getString(R.string.bus))) {
                currentSelect = 1;
            } else {
                currentSelect = 2;
            }
        }
        // Runs before any listener can fire, because it may overwrite newSelect with the shown
        // index.
        startSelection(currentSelect);
        // The layout is inflated fresh for each dialog, so the listeners get this dialog's own
        // icons; the third row and its divider are made visible because car type has three
        // options.
        View view = LayoutInflater.from(MainApplication.appContext).inflate(
                R.layout.inspection_info_fragment, null);
        final RelativeLayout layout1 = (RelativeLayout) view
                .findViewById(R.id.layout_option_1);
        final RelativeLayout layout2 = (RelativeLayout) view
                .findViewById(R.id.layout_option_2);
        final RelativeLayout layout3 = (RelativeLayout) view
                .findViewById(R.id.layout_option_3);
        layout3.setVisibility(View.VISIBLE);
        View divideView = view.findViewById(R.id.divide_3);
        divideView.setVisibility(View.VISIBLE);
        final ImageView option1Image = (ImageView) view
                .findViewById(R.id.rdio_option_1);
        final ImageView option2Image = (ImageView) view
                .findViewById(R.id.rdio_option_2);
        final ImageView option3Image = (ImageView) view
                .findViewById(R.id.rdio_option_3);
        TextView option1 = (TextView) view.findViewById(R.id.tv_option_1);
        TextView option2 = (TextView) view.findViewById(R.id.tv_option_2);
        TextView option3 = (TextView) view.findViewById(R.id.tv_option_3);
        option1.setText(R.string.privatecar);
        option2.setText(R.string.bus);
        option3.setText(R.string.minibus);
        // Marks the current value's radio icon before showing; after a tap the listeners leave
        // exactly one icon visible.
        switch (currentSelect) {
            case 0:
                option1Image.setVisibility(View.VISIBLE);
                option2Image.setVisibility(View.GONE);
                option3Image.setVisibility(View.GONE);
                break;
            case 1:
                option1Image.setVisibility(View.GONE);
                option2Image.setVisibility(View.VISIBLE);
                option3Image.setVisibility(View.GONE);
                break;
            case 2:
                option1Image.setVisibility(View.GONE);
                option2Image.setVisibility(View.GONE);
                option3Image.setVisibility(View.VISIBLE);
                break;
        }
        // Each row's listener gets all three icons so it can hide the other two, and gets the
        // dialog so the apply step can dismiss it.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        layout1.setOnClickListener(new CarTypeFirstOptionListener(
                InspectionInfoFragment.this, option1Image, option2Image, option3Image, dialog));
        layout2.setOnClickListener(new CarTypeSecondOptionListener(
                InspectionInfoFragment.this, option1Image, option2Image, option3Image, dialog));
        layout3.setOnClickListener(new CarTypeThirdOptionListener(
                InspectionInfoFragment.this, option1Image, option2Image, option3Image, dialog));
        dialog.show();
    }

    /**
     * 显示是否出过事故的对话框
     */
    private void showAccidentDialog() {
        // Empty text or hasaccident maps to row 0; any other text maps to row 1.
        String accident = accidentText.getText().toString();
        int currentSelect = 0;
        if (!TextUtils.isEmpty(accident)) {
            if (accident.equals(getResources().getString(R.string.hasaccident))) {
                currentSelect = 0;
            } else {
                currentSelect = 1;
            }
        }

        startSelection(currentSelect);
        View view = LayoutInflater.from(MainApplication.appContext).inflate(
                R.layout.inspection_info_fragment, null);
        final RelativeLayout layout1 = (RelativeLayout) view
                .findViewById(R.id.layout_option_1);
        final RelativeLayout layout2 = (RelativeLayout) view
                .findViewById(R.id.layout_option_2);
        final ImageView option1Image = (ImageView) view
                .findViewById(R.id.rdio_option_1);
        final ImageView option2Image = (ImageView) view
                .findViewById(R.id.rdio_option_2);
        TextView option1 = (TextView) view.findViewById(R.id.tv_option_1);
        TextView option2 = (TextView) view.findViewById(R.id.tv_option_2);
        option1.setText(R.string.hasaccident);
        option2.setText(R.string.noaccident);
        switch (currentSelect) {
            case 0:
                option1Image.setVisibility(View.VISIBLE);
                option2Image.setVisibility(View.GONE);
                break;
            case 1:
                option1Image.setVisibility(View.GONE);
                option2Image.setVisibility(View.VISIBLE);
                break;
        }
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        layout1.setOnClickListener(new AccidentFirstOptionListener(
                InspectionInfoFragment.this, option1Image, option2Image, dialog));
        layout2.setOnClickListener(new AccidentSecondOptionListener(
                InspectionInfoFragment.this, option1Image, option2Image, dialog));
        dialog.show();
    }

    /**
     * 应用新选择的车型
     */
    public void applyCarType(Dialog dialog) {
        // Shows and saves the staged car type and re-enables submit; unlike applyAccident, there
        // is no empty check here.
        carTypeText.setText(pendingCarType);
        PreferenceStore.saveCarType(MainApplication.appContext, pendingCarType);
        submitButton.setEnabled(true);
        dialog.dismiss();
    }

    /**
     * Opens the wheel date picker starting from selectedDate; the picked value arrives in
     * onChineseDateSelected because this fragment is registered as its listener.
     */
    public void showDatePicker(String date) {
        BirthdayPickerDialog timePickerDialog = new BirthdayPickerDialog();
        timePickerDialog.setDate(date, 1);
        timePickerDialog.setOnChineseDateSelectedListener(this);
        timePickerDialog.show(getFragmentManager(), "datedialog");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.inspection_info_fragment_2;
    }

    /**
     * 应用新选择的是否出过事故
     */
    public void applyAccident(Dialog dialog) {
        // An empty staged value shows the caccident toast and leaves the dialog open, so nothing
        // is saved and submit is not re-enabled.
        if ("".equals(pendingAccident)) {
            ToastUtil.showResourceToast(MainApplication.appContext,
                    R.string.caccident);
        } else {
            accidentText.setText(pendingAccident);
            PreferenceStore.saveAccident(MainApplication.appContext,
                    pendingAccident);
            submitButton.setEnabled(true);
            dialog.dismiss();
        }
    }

    @Override
    public void onChineseDateSelected(String dateString) {
        // A date pick resets both selection markers unless a dialog pick is still unsubmitted, so
        // a date change or that pick counts for the change check.
        startSelection(0);
        selectedDate = dateString;
        dateText.setText(selectedDate);
        // Compares against the date saved before this pick, so picking the stored date again
        // leaves newSelect as it was. A different date sets newSelect to 1, which differs from
        // preSelect whether that is 0 or -1.
        if ((!PreferenceStore.getCheckCarDate().equals(selectedDate))) {
            newSelect = 1;
        }
        // Saved only after the comparison above, which needs the old stored value.
        PreferenceStore.saveCheckCarDate(MainApplication.appContext, selectedDate);
        submitButton.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_cartype:
                showCarTypeDialog();
                break;
            case R.id.layout_date:
                showDatePicker(selectedDate);
                break;
            case R.id.layout_accident:
                showAccidentDialog();
                break;
            case R.id.btn_submit:
                // Disabled on every press, including when the input check below fails; only a
                // later pick through applyCarType, applyAccident or a date choice re-enables it.
                submitButton.setEnabled(false);
                LogUtil.debug("", "preSelect  ===================" + preSelect + "newSelect================" + newSelect);
                // The change is decided and the markers are reset before the input check, so even
                // a submit rejected for missing fields uses up the pending change.
                if (preSelect != newSelect) {
                    infoChanged = true;
                } else {
                    infoChanged = false;
                }
                newSelect = 0;
                preSelect = 0;
                String mCurrentAccidentSelect = accidentText.getText().toString();
                String mCurrentCartype = carTypeText.getText().toString();
                String onCarDate = dateText.getText().toString();
                LogUtil.debug("", "mCurrentAccidentSelect" + mCurrentAccidentSelect + "      mCurrentCartype" + mCurrentCartype + "   onCarDate" + onCarDate);
                // If any of the three texts is empty, submit stops here with the infofinish toast
                // and nothing is calculated or posted.
                if (TextUtils.isEmpty(mCurrentAccidentSelect) || TextUtils.isEmpty(mCurrentCartype) || TextUtils.isEmpty(onCarDate)) {
                    ToastUtil.showResourceToast(MainApplication.appContext, R.string.infofinish);
                    return;
                }
                resultLayout.setVisibility(View.VISIBLE);
                contentLayout.setBackgroundColor(getResources().getColor(R.color.white));
                YearlyInspectionDates inspectionDates = new YearlyInspectionDates(MainApplication.appContext);
                // Index 0 is the result text. Index 1 is an integer string that picks the title
                // and the event's exemption flag: 0 posts exempt false, 1 posts exempt true. Any
                // other number changes no title and posts nothing, and a non-numeric value throws
                // NumberFormatException.
                String[] dateResult = inspectionDates.calculateInspectionDates(mCurrentAccidentSelect, mCurrentCartype, onCarDate);
                resultText.setText(dateResult[0]);
                switch (Integer.parseInt(dateResult[1])) {
                    case 0:
                        resultTitle.setText(R.string.checkstrremind);
                        EventBus.getDefault().post(
                                new InspectionEvent(false, infoChanged));
                        break;
                    case 1:
                        resultTitle.setText(R.string.exemptionremind);
                        EventBus.getDefault().post(
                                new InspectionEvent(true, infoChanged));
                        break;
                }

                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);
        carTypeRow = (RelativeLayout) view.findViewById(R.id.layout_cartype);
        dateRow = (RelativeLayout) view.findViewById(R.id.layout_date);
        accidentRow = (RelativeLayout) view.findViewById(R.id.layout_accident);
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        resultLayout = (LinearLayout) view.findViewById(R.id.result_layout);
        carTypeText = (TextView) view.findViewById(R.id.tv_cartype);
        dateText = (TextView) view.findViewById(R.id.tv_date);
        accidentText = (TextView) view.findViewById(R.id.tv_accident);
        resultText = (TextView) view.findViewById(R.id.tv_month);
        resultTitle = (TextView) view.findViewById(R.id.tv_result_title);
        // Applies the stored flag, then resets it so later creations start enabled.
        submitButton.setEnabled(submitEnabled);
        submitEnabled = true;
        if (!TextUtils.isEmpty(PreferenceStore.getAccident())) {
            accidentText.setText(PreferenceStore.getAccident());
        }
        if (!TextUtils.isEmpty(PreferenceStore.getCarType())) {
            carTypeText.setText(PreferenceStore.getCarType());
        }
        // Seeds the staged car type with the shown text, which is empty if nothing was stored.
        pendingCarType = carTypeText.getText().toString();
        if (!TextUtils.isEmpty(PreferenceStore.getCheckCarDate())) {
            dateText.setText(PreferenceStore.getCheckCarDate());
            selectedDate = PreferenceStore.getCheckCarDate(); 
        } else {
            // Without a stored date the row shows today's date but selectedDate stays empty;
            // submit reads the row text, so it still uses today.
            dateText.setText(dateFormat.format(new Date()));
        }
        dateRow.setOnClickListener(this);
        carTypeRow.setOnClickListener(this);
        accidentRow.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }
}

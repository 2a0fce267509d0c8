/*
 * Shows one week of a weekly driving report and lets the user step to neighbouring weeks. The
 * fragment reads a list of year-week strings and a start index from its arguments. It splits the
 * chosen entry on ':' and passes both parts to GetWeekReportDetailRequest; on a successful reply
 * it records the new index and hands the bean to the inner chart helper. The helper keeps that
 * bean and redraws six sections: errors, a voltage line chart, driving-time, fuel and mileage bar
 * charts, and a header with a score line chart and previous/next buttons. Those buttons call back
 * into scrollLeft and scrollRight. The first sendRequest runs only after the helper exists, which
 * the callback relies on.
 */
package cn.com.quameren.lecheng.carshop.weekport;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.ToastManager;
import cn.com.quameren.lecheng.carshop.util.Util;
import cn.com.quameren.lecheng.carshop.util.base.MobFragment;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

/**
 * Lifecycle order: onAttach reads the arguments, onViewCreated builds the helper, draws the empty
 * state and asks for the start week, and onDestroy stops the shared request.
 */
public class WeekReportDetailFragment extends MobFragment {
    /**
     * Bundle keys for the fragment arguments; onAttach reads the year-week list and the start
     * index under two of these keys.
     */
    public static final String EXTRA_START_POSITION = "STARTPOSITION";
    public static final String EXTRA_WEEK_STRING = "WEKK";
    public static final String EXTRA_YEAR_WEEK_STRING = "YEARWEKK";
    public static final String EXTRA_YERA_STRING = "YEAR";

    /**
     * Host activity, cast in onAttach and used as the Context for toasts, resources and strings;
     * attaching to any other activity type makes the cast throw ClassCastException.
     */
    WeekReortActivity mActivity;
    // 年周数据集合
    ArrayList<String> mYearWeekArrayList;
    // 第一个显示的item索引
    int mFirstShowPosition;

    /**
     * Created in onViewCreated and null before then, so chart updates can only reach a view that
     * already exists.
     */
    private WeekReportDetailChartHelper chartHelper;

    /**
     * One request object serves every week: each sendRequest reuses it, and onDestroy stops it.
     */
    GetWeekReportDetailRequest getWeekReportDetailRequest = new GetWeekReportDetailRequest();

    /**
     * Without arguments the list is empty and the index is -1, so sendRequest rejects the index
     * and no request is sent.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (WeekReortActivity) activity;

        Bundle dataBundle = this.getArguments();
        if (dataBundle != null) {
            mYearWeekArrayList = dataBundle.getStringArrayList(EXTRA_YEAR_WEEK_STRING);
            mFirstShowPosition = dataBundle.getInt(EXTRA_START_POSITION);
        } else {
            mYearWeekArrayList = new ArrayList<String>();
            // -1 lies outside any list range, so the first sendRequest does nothing and the charts
            // keep the empty state drawn by updateDate(null).
            mFirstShowPosition = -1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the pending request when the fragment goes.
        getWeekReportDetailRequest.stop();
    }

    /**
     * 发起数据请求
     *
     * @param targetPosition 要请求的年周索引
     */
    private void sendRequest(final int targetPosition) {
        // Out-of-range indices, including -1 and an index equal to the list size, are a no-op and
        // never show progress.
        if (targetPosition >= 0 && targetPosition < mYearWeekArrayList.size()) {
            // Each entry must hold at least two fields separated by ':'. The first part goes to
            // startRequest as the first string and the second as the next; an entry without ':'
            // splits into one element and is skipped.
            String[] splitTimeStrings = mYearWeekArrayList.get(targetPosition).split(":");
            if (splitTimeStrings != null && splitTimeStrings.length > 1) {
                // Progress is shown only after both checks pass, and the callback hides it again
                // on both success and failure.
                showProgress();
                getWeekReportDetailRequest.startRequest(
                        new ResultCallback<GetWeekReportDetailRequest.WeekReportDetailBean>() {

                            @Override
                            public void onCallback(GetWeekReportDetailRequest.WeekReportDetailBean weekReportDetailBean) {
                                hideProgress();
                                if (weekReportDetailBean.succeed()) {
                                    // The index advances only on success. A failed step left or
                                    // right therefore keeps the old week current, and the header
                                    // buttons keep their previous enabled state.
                                    mFirstShowPosition = targetPosition;
                                    // The index is stored before redrawing because the header
                                    // section reads mFirstShowPosition to enable or disable its
                                    // buttons.
                                    chartHelper.updateDate(weekReportDetailBean);
                                } else {
                                    // On failure the charts keep showing the previous week, and
                                    // only the bean's message is toasted.
                                    ToastManager.show(mActivity, weekReportDetailBean.getMessage());
                                }
                            }
                        }, splitTimeStrings[0], splitTimeStrings[1]);
            }
        }
    }

    @Override
    protected int inflateLayoutId() {
        // Layout id handed to MobFragment; the helper finds its six section roots inside this
        // layout.
        return R.layout.week_report_single_week;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helper caches the six section roots of this view, so a recreated view needs a new
        // helper.
        chartHelper = new WeekReportDetailChartHelper(view);
        // 初始化为空
        chartHelper.updateDate(null);
        // 请求当前位置数据
        sendRequest(mFirstShowPosition);
    }

    /**
     * Asks for the previous week unless the index is already 0. The index only moves when a reply
     * succeeds, so several taps before a reply all ask for the same neighbour.
     */
    void scrollLeft() {
        if (mFirstShowPosition != 0) {
            sendRequest(mFirstShowPosition - 1);
        }
    }

    /**
     * Asks for the next week unless the index is the last one; with 5 weeks and index 4, nothing
     * is sent. With index -1 this asks for index 0, which sendRequest accepts.
     */
    void scrollRight() {
        if (mFirstShowPosition != mYearWeekArrayList.size() - 1) {
            sendRequest(mFirstShowPosition + 1);
        }
    }

    /**
     * Binds one WeekReportDetailBean to the six section views. Each section method applies its
     * bean-independent setup first, and only for a non-null bean fills titles, numbers and chart
     * data.
     */
    public class WeekReportDetailChartHelper {
        /**
         * Gap between bars, given as a percentage to setBarSpacePercent by all three bar charts.
         */
        private static final int BAR_SPACE = 50;

        /**
         * Bean of the week on screen; null before the first successful reply, in which case each
         * refresh only does its bean-independent setup.
         */
        private GetWeekReportDetailRequest.WeekReportDetailBean mBean;

        /**
         * Default x labels for any series with fewer than seven values; with seven or more, the
         * series' own value strings become the x labels.
         */
        private String[] mDays = new String[] {
                "1", "2", "3", "4", "5", "6", "7"
        };
        /**
         * Roots of the six sections. Several sections use the same child ids (week_report_title,
         * week_report_title_img, week_report_total_mileage_chart), so every lookup goes through a
         * section root.
         */
        private View getHeadView;
        private View getTotalMileageView;
        private View getTotalOilConsumeView;
        private View getDrivingTimeView;
        private View getVoltageView;
        private View getErrorsView;

        public WeekReportDetailChartHelper(View view) {
            getHeadView = view.findViewById(R.id.getHeadView);
            getTotalMileageView = view.findViewById(R.id.getTotalMileageView);
            getTotalOilConsumeView = view.findViewById(R.id.getTotalOilConsumeView);
            getDrivingTimeView = view.findViewById(R.id.getDrivingTimeView);
            getVoltageView = view.findViewById(R.id.getVoltageView);
            getErrorsView = view.findViewById(R.id.getErrorsView);
        }

        /**
         * Accepts null to draw the empty state. Each section reads only mBean and fragment fields,
         * so none depends on another having run first.
         */
        public void updateDate(GetWeekReportDetailRequest.WeekReportDetailBean bean) {
            mBean = bean;

            // 刷新故障模块
            refreshErrorsView();

            // 刷新电压模块
            refreshVoltageView();

            // 刷新行驶时长模块
            getDrivingTimeView();

            // 刷新油耗
            getTotalOilConsumeView();

            // 刷新行驶里程
            getTotalMileageView();

            // 刷新头部
            getHeadView();
        }

        /**
         * With a null bean nothing is touched. A new adapter is built from troubleCode on each
         * refresh; the count shows its getCount and the total shows its getErrorTotalCount.
         */
        private void refreshErrorsView() {
            if (mBean != null) {
                // 刷新故障模块
                ((ImageView)
                        getErrorsView.findViewById(R.id.week_report_title_img))
                        .setImageResource(R.drawable.icon_faultcode);
                ((TextView) getErrorsView.findViewById(R.id.week_report_title))
                        .setText(R.string.week_report_errors);
                TextView errorTimesTextView = (TextView) getErrorsView
                        .findViewById(R.id.week_report_error_count);
                TextView errorTotalTextView = (TextView) getErrorsView
                        .findViewById(R.id.week_report_error_total);
                ErrorListView listView = (ErrorListView) getErrorsView
                        .findViewById(R.id.week_report_error_list);
                WeekReportErrorsAdapter adapter = new WeekReportErrorsAdapter(
                        mActivity, mBean.troubleCode);
                listView.setAdapter(adapter);
                // Appending "" turns the int into a String, so setText takes the text overload
                // rather than the resource-id overload.
                errorTimesTextView.setText(adapter.getCount() + "");
                errorTotalTextView.setText(adapter.getErrorTotalCount() + "");
            }
        }

        /**
         * Axis styling and the reference line run before the null check, so the empty chart also
         * gets its axes set up.
         */
        private void refreshVoltageView() {
            // 刷新电压模块
            LineChart mChart = (LineChart) getVoltageView
                    .findViewById(R.id.week_report_voltage_chart);
            setNoDataText(mChart);
            // Dashed horizontal reference line at 11.3 on the left axis, labelled with the same
            // value; the dash is 5 long with a gap of 5.
            LimitLine averageLlie = new LimitLine(11.3f, "11.3");
            averageLlie.setLineWidth(1f);
            averageLlie.enableDashedLine(5f, 5.0f, 0f);
            averageLlie.setLabelPosition(LimitLine.LimitLabelPosition.POS_RIGHT);
            averageLlie.setTextSize(15f);
            averageLlie.setTextColor(mActivity.getResources().getColor(
                    R.color.bossbox_main_description_text));
            averageLlie.setLineColor(mActivity.getResources().getColor(
                    R.color.bossbox_main_description_text));

            YAxis leftAxis = mChart.getAxisLeft();
            leftAxis.setDrawLabels(false);
            leftAxis.setDrawGridLines(false);
            leftAxis.setAxisLineColor(mActivity.getResources().getColor(
                    R.color.mainten_illustrate_refresh_text_color));
            // This method runs on every updateDate, so old limit lines are removed first; without
            // that, each refresh would add another copy.
            leftAxis.removeAllLimitLines();
            leftAxis.addLimitLine(averageLlie);

            // A fixed range from 0 to 15 keeps the voltage scale the same from week to week.
            leftAxis.setAxisMaxValue(15f);
            leftAxis.setAxisMinValue(0);
            leftAxis.setStartAtZero(false);

            XAxis xAxis = mChart.getXAxis();
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(false);
            xAxis.setDrawAxisLine(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setAxisLineColor(mActivity.getResources().getColor(
                    R.color.mainten_illustrate_refresh_text_color));

            if (mBean != null) {
                ((ImageView)
                        getVoltageView.findViewById(R.id.week_report_title_img))
                        .setImageResource(R.drawable.icon_voltage);
                ((TextView) getVoltageView.findViewById(R.id.week_report_title))
                        .setText(R.string.week_report_voltage_trend);
                TextView statusTextView = (TextView) getVoltageView
                        .findViewById(R.id.week_report_voltage_status);
                // voltageStatus 0 shows the data_fee_ok string; any other value shows
                // week_report_error.
                statusTextView
                        .setText(mBean.voltageStatus == 0 ? mActivity
                                .getString(R.string.data_fee_ok)
                                : mActivity.getString(R.string.week_report_error));

                // An empty trend clears the chart instead of building an empty data set, and the
                // blank no-data text leaves the area empty.
                if (mBean.voltageTrend.length > 0) {
                    mChart.setData(generateVoltageLineData());
                } else {
                    mChart.clear();
                }

                // The voltage chart is styled inline rather than through formatChart, so its axes
                // stay visible and it animates along x instead of y.
                mChart.setDrawGridBackground(false);
                mChart.setHighlightEnabled(false);
                mChart.setDescription("");

                // 隐藏右侧的坐标轴
                mChart.getAxisRight().setEnabled(false);
                mChart.getLegend().setEnabled(false);

                mChart.animateX(700);
            }
        }

        /**
         * 刷新行驶时长模块
         */
        private void getDrivingTimeView() {
            // The driving-time section reuses the mileage section's child ids for its chart,
            // placeholder, value and unit views, so they are looked up by those names under this
            // root.
            BarChart mChart = (BarChart) getDrivingTimeView
                    .findViewById(R.id.week_report_total_mileage_chart);
            ImageView defaultView = (ImageView) getDrivingTimeView
                    .findViewById(R.id.week_report_total_mileage_default);
            // The placeholder image is set even without a bean. Its visibility changes only when a
            // bean is present: hidden when bar data exists, shown when the generator returns null.
            defaultView.setImageResource(R.drawable.img_chart_time);
            setNoDataText(mChart);
            if (mBean != null) {
                ((ImageView)
                        getDrivingTimeView.findViewById(R.id.week_report_title_img))
                        .setImageResource(R.drawable.icon_duration);
                ((TextView) getDrivingTimeView.findViewById(R.id.week_report_title))
                        .setText(R.string.week_report_driving_time);
                TextView drivingTimeTextView = (TextView) getDrivingTimeView
                        .findViewById(R.id.week_report_total_mileage);
                // drivingTime is divided by 60.0 and shown with the hour unit; for example, 150
                // becomes 2.5 before Util.formartDecimalForABit formats it.
                drivingTimeTextView.setText(Util.formartDecimalForABit(mBean.drivingTime / 60.0));
                ((TextView) getDrivingTimeView
                        .findViewById(R.id.week_report_total_mileage_unit))
                        .setText(R.string.hour);
                BarData data = generateDrivingTimeBarData();
                // null means no daily value is above zero (see foramtData); the chart is then
                // cleared and the placeholder shown in its place.
                if (data != null) {
                    defaultView.setVisibility(View.GONE);
                    mChart.setDrawBarShadow(false);
                    mChart.setData(data);
                    formatChart(mChart);
                } else {
                    mChart.clear();
                    defaultView.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * 刷新油耗模块
         */
        private void getTotalOilConsumeView() {
            // Chart and placeholder are found by the shared mileage ids under the fuel section
            // root, as in the driving-time section.
            BarChart mChart = (BarChart) getTotalOilConsumeView
                    .findViewById(R.id.week_report_total_mileage_chart);
            ImageView defaultView = (ImageView) getTotalOilConsumeView
                    .findViewById(R.id.week_report_total_mileage_default);
            defaultView.setImageResource(R.drawable.img_chart_oil);
            setNoDataText(mChart);
            if (mBean != null) {
                // 本周总油耗
                View   totalFuel = getTotalOilConsumeView.findViewById(R.id.week_report_total_fuel);
                ImageView           img = (ImageView)totalFuel.findViewById(R.id.week_report_title_img);
                img.setImageResource(R.drawable.icon_oil);
                TextView               titleTextView = (TextView)totalFuel.findViewById(R.id.week_report_title);
                titleTextView.setText(R.string.week_report_current_week_total_fuel);
                TextView               totalFuelTextView = (TextView)totalFuel.findViewById(R.id.week_report_total_mileage);
                TextView               fuelUnit=(TextView)totalFuel.findViewById(R.id.week_report_total_mileage_unit);
                fuelUnit.setText(R.string.liter);
                totalFuelTextView.setText(Util.formartDecimalForABit(mBean.totalFuel));

                BarData data = generateTotalFuelBarData();
                if (data != null) {
                    defaultView.setVisibility(View.GONE);
                    mChart.setDrawBarShadow(false);
                    mChart.setData(data);
                    formatChart(mChart);
                } else {
                    mChart.clear();
                    defaultView.setVisibility(View.VISIBLE);
                }
                // 百公里油耗
                View Fuel100km = getTotalOilConsumeView.findViewById(R.id.week_report_fuel_100km_title);
                ImageView imgFuel100km = (ImageView)Fuel100km.findViewById(R.id.week_report_title_img);
                imgFuel100km.setImageResource(R.drawable.icon_fuelconsumption);
                TextView titleFuel100km = (TextView)Fuel100km.findViewById(R.id.week_report_title);
                titleFuel100km.setText(R.string.week_report_fuel_100km);
                // The per-100 km value, the week_report_fule_gongxinbu_size value and the fee
                // value are found under the section root, not inside their header sub-views.
                TextView               totalFuelFuel100km = (TextView)getTotalOilConsumeView.findViewById(R.id.week_report_fuel_100km);
                totalFuelFuel100km.setText(Util.formartDecimalFor2Bit(mBean.fuelPer100km));
                // 公信部油耗 week_report_fule_gongxinbu_size
                TextView               gongxinbu = (TextView)getTotalOilConsumeView.findViewById(R.id.week_report_fule_gongxinbu_size);
                gongxinbu.setText(Util.formartDecimalFor2Bit(mBean.miitFuelConsumption));
                // 油费 week_report_fuel_fee_title
                View fuelFee = getTotalOilConsumeView.findViewById(R.id.week_report_fuel_fee_title);

                ImageView imgfuelFee = (ImageView)fuelFee.findViewById(R.id.week_report_title_img);
                imgfuelFee.setImageResource(R.drawable.icon_money);
                TextView titlefuelFee = (TextView)fuelFee.findViewById(R.id.week_report_title);
                titlefuelFee.setText(R.string.week_report_fuel_fee);
                TextView               totalfuelFee = (TextView)getTotalOilConsumeView.findViewById(R.id.week_report_fuel_fee);
                // An empty or null fuelMoney shows 0. Otherwise it is parsed as a double and cut
                // to an int, so "123.8" shows 123 and "-1.5" shows -1. Non-numeric text makes
                // parseDouble throw NumberFormatException.
                int formatedNumber = TextUtils.isEmpty(mBean.fuelMoney) ? 0 : (int)Double.parseDouble(mBean.fuelMoney);
                totalfuelFee.setText(TextUtils.isEmpty(mBean.fuelMoney)?"0":formatedNumber+"");
            }
        }

        /**
         * 刷新行驶里程模块
         */
        private void getTotalMileageView() {
            // Unlike the other two bar sections, this one sets no placeholder image, so the
            // layout's own default view is shown.
            BarChart mChart = (BarChart) getTotalMileageView
                    .findViewById(R.id.week_report_total_mileage_chart);
            View defaultView = getTotalMileageView
                    .findViewById(R.id.week_report_total_mileage_default);
            setNoDataText(mChart);
            if (mBean != null) {
                ((ImageView)
                        getTotalMileageView.findViewById(R.id.week_report_title_img))
                        .setImageResource(R.drawable.icon_mileage);
                ((TextView) getTotalMileageView.findViewById(R.id.week_report_title))
                        .setText(R.string.week_report_current_week_total_mileage);
                TextView mileageTextView = (TextView) getTotalMileageView
                        .findViewById(R.id.week_report_total_mileage);
                // Values above 999 lose their fraction, so 1234.56 becomes 1234.0; values up to
                // 999 keep it.
                double formatedNumber = mBean.mileage;
                if (formatedNumber > 999) {
                    formatedNumber = (int)formatedNumber;
                }
                mileageTextView.setText(Util.formartDecimalForABit(formatedNumber));
                // The font size follows the length of the double's Java string form: 1234.0 is
                // "1234.0", 6 characters, giving 160/6 ≈ 26.7sp.
                mileageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        formatTextSize(formatedNumber));
                BarData data = generateMileageBarData();
                if (data != null) {
                    mChart.setData(data);
                    formatChart(mChart);
                    mChart.setDrawBarShadow(false);
                    defaultView.setVisibility(View.GONE);
                } else {
                    mChart.clear();
                    defaultView.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Blank no-data text, so a chart without a data set draws nothing instead of a message.
         */
        private void setNoDataText(BarLineChartBase mChart) {
            mChart.setNoDataText("");
        }

        /**
         * 刷新头部
         */
        private void getHeadView() {
            LineChart mChart = (LineChart) getHeadView.findViewById(R.id.week_report_detail_head_chart);
            setNoDataText(mChart);
            if (mBean != null) {
                // startDate and endDate need at least 8 characters. Characters 4–5 and 6–7 are
                // joined with '/', so "abcdefgh" gives "ef/gh"; a shorter string makes substring
                // throw.
                String startTimeString = mBean.startDate.substring(4, 6) + "/"
                        + mBean.startDate.substring(6, 8);
                String endTimeString = mBean.endDate.substring(4, 6) + "/"
                        + mBean.endDate.substring(6, 8);
                TextView titleTextView = (TextView) getHeadView
                        .findViewById(R.id.week_report_detail_head_title);
                TextView titleDateTextView = (TextView) getHeadView
                        .findViewById(R.id.week_report_detail_head_title_date);
                // week_report_week and week_report_date are format strings: the week fills the
                // first, and the two date slices fill the second.
                titleTextView.setText(String.format(mActivity.getString(R.string.week_report_week),
                        mBean.week));
                titleDateTextView.setText(String.format(
                        mActivity.getString(R.string.week_report_date), startTimeString,
                        endTimeString));
                TextView socreTextView = (TextView) getHeadView
                        .findViewById(R.id.week_report_detail_head_score);
                socreTextView.setText(mBean.avgScore);

                ImageButton last = (ImageButton) getHeadView
                        .findViewById(R.id.week_report_detail_head_last);
                // The listeners are set again on each update. They only call scrollLeft or
                // scrollRight, which read the index at tap time.
                last.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollLeft();
                    }
                });
                // Button states come from the index committed by the last successful reply. With 5
                // weeks, index 0 disables last and enables next; index 4 does the reverse.
                last.setEnabled(mFirstShowPosition > 0);
                ImageButton next = (ImageButton) getHeadView.findViewById(R.id.week_report_detail_head_next);
                next.setEnabled(mFirstShowPosition < mYearWeekArrayList.size() - 1);
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollRight();
                    }
                });
                // Dashed white reference line at 60 on the score chart; removeAllLimitLines below
                // keeps a single copy across updates.
                LimitLine averageLine = new LimitLine(60f, "60");
                averageLine.setLineWidth(1f);
                averageLine.enableDashedLine(5f, 5.0f, 0f);
                averageLine.setLabelPosition(LimitLine.LimitLabelPosition.POS_RIGHT);
                averageLine.setTextSize(15f);
                averageLine.setTextColor(mActivity.getResources()
                        .getColor(R.color.white));
                averageLine.setLineColor(mActivity.getResources().getColor(
                        R.color.white));

                YAxis leftAxis = mChart.getAxisLeft();
                leftAxis.removeAllLimitLines();
                leftAxis.addLimitLine(averageLine);

                // Fixed range from 0 to 105; the padding points at -1 from generateHeadBarData
                // fall just below the minimum.
                leftAxis.setAxisMaxValue(105f);
                leftAxis.setAxisMinValue(0);
                leftAxis.setStartAtZero(false);

                // No scores clears the data, but the chart is still formatted.
                if (mBean.scores.length > 0) {
                    mChart.setData(generateHeadBarData());
                } else {
                    mChart.clear();
                }
                
                formatChart(mChart);
            }
        }

        /**
         * 本周油耗柱状图数据，全部为0时返回null
         */
        private BarData generateTotalFuelBarData() {
            BarData cd = null;
            ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
            // foramtData fills the entries even when it returns false; they are then dropped along
            // with the null result.
            if (foramtData(entries, mBean.fuels)) {
                BarDataSet set = new BarDataSet(entries, "fuel");
                set.setColor(mActivity.getResources()
                        .getColor(R.color.diagnosis_number_text_color));
                set.setColor(mActivity.getResources()
                        .getColor(R.color.title_text_color));
                set.setDrawValues(false);
                set.setBarSpacePercent(BAR_SPACE);
                // Fewer than seven values use the labels "1" to "7"; seven or more use each fuel
                // string as its own x label.
                if (mBean.fuels.length < 7) {
                    cd = new BarData(mDays, set);
                } else {
                    cd = new BarData(mBean.fuels, set);
                }
            }
            return cd;
        }

        /**
         * Called only when voltageTrend is non-empty. Each string is parsed with Float.valueOf and
         * placed at x index i, so a non-numeric value throws NumberFormatException.
         */
        private LineData generateVoltageLineData() {

            ArrayList<Entry> voltageTrendList = new ArrayList<Entry>();
            for (int i = 0; i < mBean.voltageTrend.length; i++) {
                voltageTrendList.add(new Entry(Float.valueOf(mBean.voltageTrend[i]), i));
            }

            // create a dataset and give it a type
            LineDataSet voltageTrendDataSet = new LineDataSet(voltageTrendList, "voltage");
            voltageTrendDataSet.setLineWidth(1f);
            voltageTrendDataSet.setCircleSize(4.5f);
            voltageTrendDataSet.setCircleColor(mActivity.getResources().getColor(
                    R.color.week_report_circle_color));
            voltageTrendDataSet.setColor(mActivity.getResources().getColor(
                    R.color.week_report_circle_color));

            voltageTrendDataSet.setFillColor(mActivity.getResources().getColor(
                    R.color.week_report_voltage_fill_color));
            voltageTrendDataSet.setDrawValues(false);
            voltageTrendDataSet.setDrawFilled(true);

            ArrayList<LineDataSet> sets = new ArrayList<LineDataSet>();
            sets.add(voltageTrendDataSet);

            LineData cd;
            // With 3 values the seven day labels are used, so the line covers only the first three
            // of seven slots.
            if (mBean.voltageTrend.length < 7) {
                cd = new LineData(mDays, sets);
            } else {
                cd = new LineData(mBean.voltageTrend, sets);
            }
            return cd;
        }

        /**
         * Same pattern as the fuel chart over drivingTimes: null when no value is above zero, and
         * day labels when there are fewer than seven values.
         */
        private BarData generateDrivingTimeBarData() {
            BarData cd = null;
            ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
            if (foramtData(entries, mBean.drivingTimes)) {
                BarDataSet set = new BarDataSet(entries, "dringtime");
                set.setColor(mActivity.getResources().getColor(R.color.statistic_point_color));
                set.setDrawValues(false);
                set.setBarSpacePercent(BAR_SPACE);
                if (mBean.drivingTimes.length < 7) {
                    cd = new BarData(mDays, set);
                } else {
                    cd = new BarData(mBean.drivingTimes, set);
                }
            }
            return cd;
        }

        /**
         * Same pattern over mileages: null when no value is above zero, and the seven day labels
         * when there are fewer than seven values.
         */
        private BarData generateMileageBarData() {
            BarData cd = null;
            ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
            if (foramtData(entries, mBean.mileages)) {
                BarDataSet set = new BarDataSet(entries, "mileage");
                set.setColor(mActivity.getResources().getColor(
                        R.color.driver_behavior_item_tile_time_color));
                set.setDrawValues(false);
                set.setBarSpacePercent(BAR_SPACE);
                if (mBean.mileages.length < 7) {
                    cd = new BarData(mDays, set);
                } else {
                    cd = new BarData(mBean.mileages, set);
                }
            }
            return cd;
        }

        /**
         * Pads the score series with a -1 point at each end, so real scores sit at x 1..n. For
         * scores {80, 90, 70} the entries are (-1,0), (80,1), (90,2), (70,3), (-1,4).
         */
        private LineData generateHeadBarData() {
            ArrayList<Entry> scoreList = new ArrayList<Entry>();
            if (mBean.scores.length > 0)
                scoreList.add(new Entry(-1, 0));
            for (int i = 0; i < mBean.scores.length; i++) {
                scoreList.add(new Entry(Float.valueOf(mBean.scores[i]), i + 1));
            }
            // After the loop the list holds n+1 points, so the closing pad lands at x n+1, the
            // slot after the last score.
            if (scoreList.size() > 0) {
                scoreList.add(new Entry(-1, scoreList.size()));
            }

            // create a dataset and give it a type
            LineDataSet scoreDataSet = new LineDataSet(scoreList, "score");
            scoreDataSet.setLineWidth(1f);
            scoreDataSet.setCircleSize(4.5f);
            scoreDataSet.setCircleColorHole(mActivity.getResources().getColor(
                    R.color.driver_behavior_item_drivertime_text_color));
            scoreDataSet.setCircleColor(mActivity.getResources().getColor(
                    R.color.week_report_head_line_color));
            scoreDataSet.setColor(mActivity.getResources().getColor(
                    R.color.week_report_head_line_color));
            scoreDataSet.setDrawValues(false);
            scoreDataSet.setDrawFilled(true);

            ArrayList<LineDataSet> sets = new ArrayList<LineDataSet>();
            sets.add(scoreDataSet);
            // The label array has two extra slots for the pads: 9 when there are fewer than seven
            // scores, otherwise n+2 (10 scores give 12). Each label is a single blank character,
            // so each point has a slot but no visible text.
            String[] tempX ;
            if (mBean.scores.length < 7) {
                tempX = new String[mDays.length + 2];
            } else {
                tempX = new String[mBean.scores.length + 2];
            }
            for (int i = 0; i < tempX.length; i++) {
                tempX[i] = "　";
            }
            
            // create a data object with the datasets
            LineData cd = new LineData(tempX, sets);
            return cd;
        }

        /**
         * Shared styling for the three bar charts and the header line chart. It turns off both y
         * axes, the x axis, the legend, the description and highlighting, then starts a 700 ms
         * vertical animation.
         */
        private void formatChart(BarLineChartBase mChart) {
            mChart.setDrawGridBackground(false);
            mChart.setHighlightEnabled(false);
            mChart.setDescription("");
            // 隐藏右侧的坐标轴
            YAxis rightAxis = mChart.getAxisRight();
            rightAxis.setEnabled(false);
            YAxis leftAxis = mChart.getAxisLeft();
            leftAxis.setEnabled(false);

            XAxis xAxis = mChart.getXAxis();
            xAxis.setEnabled(false);

            mChart.getLegend().setEnabled(false);

            mChart.animateY(700);
        }

        /**
         * Parses each string with Float.valueOf and adds a BarEntry at index i. It returns true
         * only if some value is above zero, so {"0","0","2.5"} gives true, while an empty array or
         * all values at or below zero give false. A null or non-numeric element throws.
         */
        private boolean foramtData(ArrayList<BarEntry> entries, String[] data) {
            boolean allIsZero = true;
            for (int i = 0; i < data.length; i++) {
                float temp = Float.valueOf(data[i]);
                if (temp > 0) {
                    allIsZero = false;
                }
                entries.add(new BarEntry(temp, i));
            }
            return !allIsZero;
        }

        /**
         * Measures a number by the length of its Java string form, as passed to
         * formatTextSize(String).
         */
        private float formatTextSize(double text) {
            return formatTextSize(text + "");
        }

        /**
         * Up to three characters get 40; longer text shrinks to 160 divided by the length, so 5
         * characters give 32 and 8 give 20. The caller applies the result as an sp size.
         */
        private float formatTextSize(String text) {
            return text.length() <= 3 ? 40 : 160f / text.length();
        }

    }
}

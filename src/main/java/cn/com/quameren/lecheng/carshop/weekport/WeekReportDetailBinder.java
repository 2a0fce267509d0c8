/*
 * Fills a week report's six on-screen sections (trouble codes, voltage, driving time, fuel,
 * mileage and summary) from one WeekReportDetailBean, using MPAndroidChart for the charts. bind
 * stores the bean and then calls each section's bind method, which finds views inside its own
 * section container, sets icon, title and value text, and passes chart data from a matching create
 * method. Bar series go through fillEntries and yield null when no value is above zero, and that
 * keeps the section's empty image visible. With a null bean the charts only get their no-data text
 * cleared, and the voltage chart its axes styled. The summary's previous and next buttons get
 * listeners that call back into the fragment.
 */
package cn.com.quameren.lecheng.carshop.weekport;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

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

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.util.NumberFormatUtil;

import java.util.ArrayList;

public class WeekReportDetailBinder {
	/**
	 * Supplies mActivity for resources and strings and the week positions the summary buttons
	 * check; the click listeners reach the fragment through this field.
	 */
	final WeekReportDetailFragment fragment;
	private View summaryView;
	private View mileageView;
	private View fuelView;
	private View drivingTimeView;
	private View voltageView;
	private View troubleCodeView;
	private GetWeekReportDetailRequest.WeekReportDetailBean detailBean;
	/**
	 * X labels "1" to "7", used by every create method whose series holds fewer than 7 values.
	 */
	private String[] weekLabels;

	public WeekReportDetailBinder(WeekReportDetailFragment fragment, View container) {
		this.fragment = fragment;
		weekLabels = new String[] { "1", "2", "3", "4", "5", "6", "7" };
		// Section containers are looked up once here, so each bind call works on the same views.
		this.summaryView = container.findViewById(R.id.weekreport_summary);
		this.mileageView = container.findViewById(R.id.weekreport_milage);
		this.fuelView = container.findViewById(R.id.weekreport_fuel);
		this.drivingTimeView = container.findViewById(R.id.weekreport_drivingtime);
		this.voltageView = container.findViewById(R.id.weekreport_voltage);
		this.troubleCodeView = container.findViewById(R.id.weekreport_troublecode);
	}

	/**
	 * 根据数字计算所需要的字体大小
	 */
	private float getTextSizeForValue(double number) {
		// The double is turned into its string form first, so 12.5 becomes "12.5" (4 characters)
		// and 1234.0 becomes "1234.0" (6 characters).
		return getTextSizeForText(number + "");
	}

	private float getTextSizeForText(String text) {
		// Up to 3 characters gives 40; longer text shrinks so length times size stays 160, for
		// example 6 characters give about 26.7 and 8 give 20.
		return text.length() <= 3 ? 40 : 160.f / text.length();
	}

    private void bindTroubleCodeSection() {
        // Returns before touching any view, so with no bean this section keeps whatever it showed
        // before.
        if (detailBean == null)
        {
            return;
        }

        ImageView iconIv = (ImageView) troubleCodeView.findViewById(R.id.weekreport_section_icon);
        iconIv.setImageResource(R.drawable.weekreport_trouble_ico);

        TextView descTv = (TextView) troubleCodeView.findViewById(R.id.weekreport_section_description);
        descTv.setText(R.string.weekreport_troublecode_title);

        TextView errorNumberTv = (TextView) troubleCodeView.findViewById(R.id.weekreport_troublecode_errornumbers);
        TextView errortimesTv = (TextView) troubleCodeView.findViewById(R.id.weekreport_troublecode_errortimes);

        ErrorListView errorListView = (ErrorListView)troubleCodeView.findViewById(R.id.weekreport_troublecode_listview);

        // A new adapter is built on every bind; the row count shown is the number of codes and the
        // second number is the sum of their times.
        TroubleCodeAdapter adapter = new TroubleCodeAdapter(fragment.mActivity, detailBean.troubleCode);
        errorListView.setAdapter(adapter);

        errorNumberTv.setText(String.valueOf(adapter.getCount()));
        errortimesTv.setText(String.valueOf(adapter.getTotalTimes()));
    }

	private void clearNoDataText(BarLineChartBase aChart) {
		// An empty string keeps a chart without data blank instead of showing the library's
		// default no-data message.
		aChart.setNoDataText("");
	}

	/**
	 * Appends one bar per string at x = index and reports whether any value is above zero:
	 * ["0","0","3"] gives true, while all zeros, all negatives or an empty array give false.
	 */
	private boolean fillEntries(ArrayList<BarEntry> entries, String[] array) {
		boolean isZeroArray = true;
		for (int i = 0; i < array.length; i++) {
			// Float.valueOf throws if a string is not a number.
			float f = Float.valueOf(array[i]);
			if (f > 0) {
				isZeroArray = false;
			}
			entries.add(new BarEntry(f, i));
		}
		return !isZeroArray;
	}

    private void bindVoltageSection() {
        // The chart's look is set up before the null check, so the axes and the limit line appear
        // even when there is no bean.
        LineChart voltageChart = (LineChart) voltageView.findViewById(R.id.weekreport_voltage_chart);
        clearNoDataText(voltageChart);

        // A dashed reference line at 11.3 on a left axis fixed from 0 to 15, labelled on its
        // right.
        LimitLine limitLine = new LimitLine(11.3f, "11.3");
        limitLine.setLineWidth(1.0f);
        limitLine.enableDashedLine(5, 5, 0);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.POS_RIGHT);
        limitLine.setTextSize(15.f);
        limitLine.setTextColor(fragment.mActivity.getResources().getColor(R.color.weekreport_subsection_text));
        limitLine.setLineColor(fragment.mActivity.getResources().getColor(R.color.weekreport_subsection_text));

        YAxis yAxis = voltageChart.getAxisLeft();
        yAxis.setDrawLabels(false);
        yAxis.setDrawGridLines(false);
        yAxis.setAxisLineColor(fragment.mActivity.getResources().getColor(R.color.weekreport_axis_text));
        // Clearing first keeps repeated binds from stacking another limit line each time.
        yAxis.removeAllLimitLines();
        yAxis.addLimitLine(limitLine);
        yAxis.setAxisMaxValue(15.f);
        yAxis.setAxisMinValue(0.0f);
        yAxis.setStartAtZero(false);

        XAxis xAxis = voltageChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(fragment.mActivity.getResources().getColor(R.color.weekreport_axis_text));

        if (detailBean == null) {
            return;
        }

		/* bind data */
        ImageView iconIv = (ImageView) voltageView.findViewById(R.id.weekreport_section_icon);
        iconIv.setImageResource(R.drawable.weekreport_voltage_ico);

        TextView descTv = (TextView) voltageView.findViewById(R.id.weekreport_section_description);
        descTv.setText(R.string.weekreport_voltage_title);

        TextView valueTv = (TextView) voltageView.findViewById(R.id.weekreport_voltage_value);
        // A voltageStatus of 0 shows the normal text, and any other value shows the abnormal text.
        valueTv.setText(detailBean.voltageStatus == 0 ? fragment.mActivity.getString(R.string.weekreport_result_normal) : fragment.mActivity
                .getString(R.string.weekreport_voltage_abnormal));

        // An empty trend sets no data, so the chart stays blank through the cleared no-data text.
        if (detailBean.voltageTrend.length > 0) {
            voltageChart.setData(createVoltageData());
        }

		/* Set chart properties */
        voltageChart.setDrawGridBackground(false);
        voltageChart.setHighlightEnabled(false);
        voltageChart.setDescription("");
        voltageChart.getAxisRight().setEnabled(false);
        voltageChart.getLegend().setEnabled(false);
        // Unlike styleChart, this chart keeps its left axis line and bottom x axis line and
        // animates along x.
        voltageChart.animateX(700);
    }

	/**
	 * Turns off the grid background, highlighting, description, legend and all three axes, so only
	 * the plotted series shows. It is used for the three bar charts and the summary line chart.
	 */
	private void styleChart(BarLineChartBase chart) {
		chart.setDrawGridBackground(false);
		chart.setHighlightEnabled(false);
		chart.setDescription("");

		chart.getAxisRight().setEnabled(false);
		chart.getAxisLeft().setEnabled(false);
		chart.getXAxis().setEnabled(false);
		chart.getLegend().setEnabled(false);

		// Sets 700 for both lines drawn by styleChart and the summary chart, the same value the
		// voltage chart passes to animateX().
		chart.animateY(700);
	}

    private void bindDrivingTimeSection() {
        BarChart drivingTimeChart = (BarChart) drivingTimeView.findViewById(R.id.weekreport_section_chart);
        ImageView emptyIv = (ImageView)drivingTimeView.findViewById(R.id.weekreport_section_empty);
        // The empty image is set before the null check, so it stays visible when there is no bean
        // or no positive value.
        emptyIv.setImageResource(R.drawable.weekreport_empty_bg);
        clearNoDataText(drivingTimeChart);

        if (detailBean == null) {
            return;
        }

		/* bind data */
        ImageView iconIv = (ImageView) drivingTimeView.findViewById(R.id.weekreport_section_icon);
        iconIv.setImageResource(R.drawable.weekreport_timer_ico);

        TextView descTv = (TextView) drivingTimeView.findViewById(R.id.weekreport_section_description);
        descTv.setText(R.string.weekreport_drivingtime_title);

        TextView hoursTV = (TextView) drivingTimeView.findViewById(R.id.weekreport_section_value);
        // drivingTime is divided by 60 and shown next to the hours unit, so a value of 90 shows as
        // 1.5.
        hoursTV.setText(NumberFormatUtil.formatValue(detailBean.drivingTime / 60.0));

        TextView hoursunitTV = (TextView) drivingTimeView.findViewById(R.id.weekreport_section_unit);
        hoursunitTV.setText(R.string.home_check_hours);

        BarData barData = createDrivingTimeData();
        // A null result means no day above zero; the empty image then stays visible and the chart
        // keeps no data.
        if (barData != null) {
            emptyIv.setVisibility(View.GONE);

            drivingTimeChart.setDrawBarShadow(false);
            drivingTimeChart.setData(barData);
            styleChart(drivingTimeChart);
        }
    }

    private void bindFuelSection() {
        // The fuel container holds three sub-sections (total, average and cost) that reuse the
        // same icon and description ids, so each lookup starts from its sub-view. The value fields
        // are looked up from fuelView itself.
        BarChart fuelChart = (BarChart) fuelView.findViewById(R.id.weekreport_section_chart);
        ImageView emptyIv = (ImageView)fuelView.findViewById(R.id.weekreport_section_empty);
        emptyIv.setImageResource(R.drawable.weekreport_empty_bg2);
        clearNoDataText(fuelChart);

        if (detailBean == null) {
            return;
        }

		/* bind data */
        View fuelTotalView = fuelView.findViewById(R.id.weekreport_fuel_total);
        ImageView iconIv = (ImageView) fuelTotalView.findViewById(R.id.weekreport_section_icon);
        iconIv.setImageResource(R.drawable.weekreport_fuel_ico);

        TextView descTv = (TextView) fuelTotalView.findViewById(R.id.weekreport_section_description);
        descTv.setText(R.string.weekreport_fuel_title);

        TextView hoursTV = (TextView) fuelTotalView.findViewById(R.id.weekreport_section_value);
        TextView hoursunitTV = (TextView) fuelTotalView.findViewById(R.id.weekreport_section_unit);
        hoursunitTV.setText(R.string.weekreport_fuel_unit);

        // Total fuel is set after the unit, and both go through the total sub-view's own value and
        // unit ids.
        hoursTV.setText(NumberFormatUtil.formatValue(detailBean.totalFuel));

        BarData barData = createFuelData();
        if (barData != null) {
            emptyIv.setVisibility(View.GONE);

            fuelChart.setDrawBarShadow(false);
            fuelChart.setData(barData);
            styleChart(fuelChart);
        }

        View fuelAverageView = fuelView.findViewById(R.id.weekreport_fuel_average);
        iconIv = (ImageView) fuelAverageView.findViewById(R.id.weekreport_section_icon);
        iconIv.setImageResource(R.drawable.weekreport_avefuel_ico);

        descTv = (TextView) fuelAverageView.findViewById(R.id.weekreport_section_description);
        descTv.setText(R.string.weekreport_fuelaverage_title);

        TextView currentdataTv = (TextView) fuelView.findViewById(R.id.weekreport_fuelcurrent_value);
        // The current consumption and the comparison figure from miitFuelConsumption both go
        // through formatConsumption rather than formatValue.
        currentdataTv.setText(NumberFormatUtil.formatConsumption(detailBean.fuelPer100km));

        TextView rankdataTv = (TextView) fuelView.findViewById(R.id.weekreport_fuelrank_value);
        rankdataTv.setText(NumberFormatUtil.formatConsumption(detailBean.miitFuelConsumption));

        View fuelCostView = fuelView.findViewById(R.id.weekreport_fuelcost_value);
        iconIv = (ImageView) fuelCostView.findViewById(R.id.weekreport_section_icon);
        iconIv.setImageResource(R.drawable.weekreport_fueltotal_ico);

        descTv = (TextView) fuelCostView.findViewById(R.id.weekreport_section_description);
        descTv.setText(R.string.weekreport_costtotal_title);

        TextView costdataTv = (TextView) fuelView.findViewById(R.id.weekreport_costtotal_value);
        // An empty or null fuelMoney shows "0"; otherwise the number is parsed and cut to whole
        // units, so "123.9" shows "123". Text that is not a number makes parseDouble throw.
        String prise = TextUtils.isEmpty(detailBean.fuelMoney) ? "0" : (int) Double.parseDouble(detailBean.fuelMoney) + "";
        costdataTv.setText(prise);
    }

    private void bindMileageSection() {
        BarChart mileageChart = (BarChart) mileageView.findViewById(R.id.weekreport_section_chart);
        View emptyView = mileageView.findViewById(R.id.weekreport_section_empty);
        clearNoDataText(mileageChart);

        if (detailBean == null) {
            return;
        }

		/* bind data */
        ImageView iconIv = (ImageView) mileageView.findViewById(R.id.weekreport_section_icon);
        iconIv.setImageResource(R.drawable.weekreport_mileage_ico);

        TextView descTv = (TextView) mileageView.findViewById(R.id.weekreport_section_description);
        descTv.setText(R.string.weekreport_mileage_title);

        TextView mileageValueTV = (TextView) mileageView.findViewById(R.id.weekreport_section_value);

        // Above 999 the fraction is dropped: 1234.56 becomes 1234.0, while 999.5 is kept as it is.
        double mileage = (detailBean.mileage > 999 ? (int) detailBean.mileage : detailBean.mileage);
        mileageValueTV.setText(NumberFormatUtil.formatValue(mileage));
        // The size comes from the double's string, so 1234.0 ("1234.0") gets about 26.7sp and 12.5
        // ("12.5") gets 40sp.
        mileageValueTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTextSizeForValue(mileage));

        BarData barData = createMileageData();
        // Unlike the other sections, this one calls styleChart before turning off bar shadows and
        // hides the empty view only when data exists.
        if (barData != null) {
            mileageChart.setData(barData);
            styleChart(mileageChart);
            mileageChart.setDrawBarShadow(false);
            emptyView.setVisibility(View.GONE);
        }
    }

    private void bindSummarySection() {
        LineChart lineChart = (LineChart) summaryView.findViewById(R.id.weekreport_line_chart);
        clearNoDataText(lineChart);

        if (detailBean == null) {
            return;
        }

        // Characters 4 to 5 and 6 to 7 of each date string are joined with a slash, so both
        // strings need at least 8 characters or substring throws.
        String startDateString = detailBean.startDate.substring(4, 6) + "/" + detailBean.startDate.substring(6, 8);
        String endDateString = detailBean.endDate.substring(4, 6) + "/" + detailBean.endDate.substring(6, 8);

        TextView weekTextView = (TextView) summaryView.findViewById(R.id.weekreport_summary_week_text);
		TextView dateTextView = (TextView) summaryView.findViewById(R.id.weekreport_summary_date_text);
		weekTextView.setText(String.format(fragment.mActivity.getString(R.string.weekreport_week_all), detailBean.week));
		dateTextView.setText(String.format(fragment.mActivity.getString(R.string.weekreport_dates), startDateString, endDateString));

		TextView scoreTextView = (TextView) summaryView.findViewById(R.id.weekreport_summary_score_text);
		// avgScore is set as text as it arrives, without formatting.
		scoreTextView.setText(detailBean.avgScore);

		ImageButton previousBtn = (ImageButton) summaryView.findViewById(R.id.btn_previous);
		previousBtn.setOnClickListener(new PreviousWeekClickListener(this));
        // Previous is enabled only when the fragment's mFirstShowPosition is above 0.
        previousBtn.setEnabled(fragment.mFirstShowPosition > 0);

		ImageButton nextBtn = (ImageButton) summaryView.findViewById(R.id.btn_next);
		// Next is disabled at the last position: with 5 entries in mYearWeekArrayList, position 4
		// disables it and position 3 enables it.
		nextBtn.setEnabled(fragment.mFirstShowPosition >= fragment.mYearWeekArrayList.size() - 1 ? false : true);
		nextBtn.setOnClickListener(new NextWeekClickListener(this));

		/* Set left axis limit line */
        LimitLine limitLine1 = new LimitLine(60.0f, "60");
        limitLine1.setLineWidth(1.0f);
        limitLine1.enableDashedLine(5, 5, 0);
        limitLine1.setLabelPosition(LimitLine.LimitLabelPosition.POS_RIGHT);
        limitLine1.setTextSize(15.f);
        limitLine1.setTextColor(fragment.mActivity.getResources().getColor(R.color.weekreport_limitline_error));
        limitLine1.setLineColor(fragment.mActivity.getResources().getColor(R.color.weekreport_limitline_error));

		YAxis yAxis = lineChart.getAxisLeft();
		yAxis.removeAllLimitLines();
		yAxis.addLimitLine(limitLine1);
		yAxis.setAxisMaxValue(105.0f);
		yAxis.setAxisMinValue(0.0f);
		yAxis.setStartAtZero(false);
		/* Set data */
        if (detailBean.scores.length > 0) {
            lineChart.setData(createScoreData());
        }

		/* Set Chart properties */
        styleChart(lineChart);
    }

    /**
     * Returns null when fillEntries finds no value above zero; bindFuelSection takes null as the
     * cue to keep the empty image.
     */
    private BarData createFuelData() {
        BarData data = null;

        ArrayList<BarEntry> fuelEntries = new ArrayList<BarEntry>();
        if (fillEntries(fuelEntries, detailBean.fuels)) {
            BarDataSet set;
            set = new BarDataSet(fuelEntries, "fuel");

            set.setColor(fragment.mActivity.getResources().getColor(R.color.weekreport_fuel_deep));
            set.setColor(fragment.mActivity.getResources().getColor(R.color.weekreport_fuel_highlight));

            set.setDrawValues(false);
            set.setBarSpacePercent(50.0f);

            // Fewer than 7 values use "1" to "7" as x labels; otherwise the value strings
            // themselves become the labels, which are not drawn because styleChart disables the x
            // axis.
            if (detailBean.fuels.length < 7) {
                data = new BarData(weekLabels, set);
            } else {
                data = new BarData(detailBean.fuels, set);
            }
        }

        return data;
    }

    /**
     * Every trend value becomes a point at x = index with no zero check, unlike the bar series;
     * bindVoltageSection calls this only when the trend is non-empty.
     */
    private LineData createVoltageData() {
        ArrayList<Entry> voltageValues = new ArrayList<Entry>();
        for (int i = 0; i < detailBean.voltageTrend.length; i++) {
            String array = detailBean.voltageTrend[i];
            float val = Float.valueOf(array).floatValue();
            voltageValues.add(new Entry(val, i));
        }

		/* Set Line Data Set properties */
        LineDataSet set1 = new LineDataSet(voltageValues, "voltage");
        set1.setLineWidth(1.0f);
        set1.setCircleSize(4.5f);
        set1.setCircleColor(fragment.mActivity.getResources().getColor(R.color.weekreport_voltage_color));
        set1.setColor(fragment.mActivity.getResources().getColor(R.color.weekreport_voltage_color));
        set1.setFillColor(fragment.mActivity.getResources().getColor(R.color.weekreport_voltage_fillcolor));
        set1.setDrawValues(false);
        // The area under the line is filled with the voltage fill color.
        set1.setDrawFilled(true);

        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set1);

        // create a data object with the datasets
        LineData data = detailBean.voltageTrend.length < 7 ? new LineData(weekLabels, dataSets) : new LineData(detailBean.voltageTrend, dataSets);

        return data;
    }

    /**
     * Built like createFuelData from drivingTimes, in a single color, and null when no value is
     * above zero.
     */
    private BarData createDrivingTimeData() {
        ArrayList<BarEntry> fuelEntries = new ArrayList<BarEntry>();
        BarData data = null;

        if (fillEntries(fuelEntries, detailBean.drivingTimes)) {

            BarDataSet set;
            set = new BarDataSet(fuelEntries, "dringtime");

            set.setColor(fragment.mActivity.getResources().getColor(R.color.weekreport_drivingtime_hightlight));
            set.setDrawValues(false);
            set.setBarSpacePercent(50.f);

            if (detailBean.drivingTimes.length < 7) {
                data = new BarData(weekLabels, set);
            } else {
                data = new BarData(detailBean.drivingTimes, set);
            }
        }

        return data;
    }

    /**
     * Built like createFuelData from mileages, in a single color, and null when no value is above
     * zero.
     */
    private BarData createMileageData() {
        ArrayList<BarEntry> fuelEntries = new ArrayList<BarEntry>();
        BarData data = null;

        if (fillEntries(fuelEntries, detailBean.mileages)) {
            BarDataSet set;
            set = new BarDataSet(fuelEntries, "mileage");

            set.setColor(fragment.mActivity.getResources().getColor(R.color.weekreport_mileage_highlight));

            set.setDrawValues(false);
            set.setBarSpacePercent(50.f);

            if (detailBean.mileages.length < 7) {
                data = new BarData(weekLabels, set);
            } else {
                data = new BarData(detailBean.mileages, set);
            }
        }

        return data;
    }

    /**
     * Puts each score at x = i + 1, with a -1 point at x = 0 and another after the last score: 7
     * scores give points at x 0 to 8, with 0 and 8 holding -1, below the axis minimum of 0 set by
     * bindSummarySection.
     */
    private LineData createScoreData() {
        ArrayList<Entry> scoreEntries = new ArrayList<Entry>();

        // pad both ends of the scores with a '-1' entry
        if (detailBean.scores.length > 0) {
            scoreEntries.add(new Entry(-1, 0));
        }

        for (int i = 0; i < detailBean.scores.length; i++) {
            String array = detailBean.scores[i];
            float val = Float.valueOf(array).floatValue();
            scoreEntries.add(new Entry(val, i + 1));
        }

        // Only called for non-empty scores, so the list already holds at least two entries here
        // and the closing pad lands at x = scores.length + 1.
        if (scoreEntries.size() > 0) {
            scoreEntries.add(new Entry(-1, scoreEntries.size()));
        }

		/* Set Line Data Set properties */
        LineDataSet set1 = new LineDataSet(scoreEntries, "score");
        set1.setLineWidth(1.0f);
        set1.setCircleSize(4.5f);
        set1.setCircleColorHole(fragment.mActivity.getResources().getColor(R.color.weekreport_score_fillcolor));

        set1.setCircleColor(fragment.mActivity.getResources().getColor(R.color.weekreport_score_linecolor));
        set1.setColor(fragment.mActivity.getResources().getColor(R.color.weekreport_score_linecolor));

        set1.setDrawValues(false);
        set1.setDrawFilled(true);

        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set1);

        String[] xLabels;
        // 9 slots fit 7 scores plus the two pads; with fewer scores the chart still spans 9 slots,
        // so 3 scores fill only x 0 to 4. With 7 or more, the slots match the entry count.
        if (detailBean.scores.length < 7) {
            xLabels = new String[9];
        } else {
            xLabels = new String[detailBean.scores.length + 2];
        }

        for (int i = 0; i < xLabels.length; i++) {
            // Every label is a single full-width blank character, so the axis shows no text.
            xLabels[i] = "　";
        }

        LineData data = new LineData(xLabels, dataSets);

        return data;
    }

    /**
     * The bean must be stored before the section calls, since each one reads detailBean; the
     * sections run in a fixed order, ending with the summary.
     */
    public void bind(GetWeekReportDetailRequest.WeekReportDetailBean aBean) {
        this.detailBean = aBean;

        bindTroubleCodeSection();
        bindVoltageSection();
        bindDrivingTimeSection();
        bindFuelSection();
        bindMileageSection();
        bindSummarySection();
    }
}

/*
 * Summary screen that shows yearly cost, volume and refuel count over an animated circular wave.
 * The year data does not come from its own presenter but from OilYearResult events posted by the
 * list fragments: a true result is kept as currentYear, a false one as previousYear. isCurrentYear
 * chooses which of the two is shown; OilDeleteResult events switch it, and onSuccess repaints the
 * numbers, tabs, mode label and more button from it. Its own presenter only handles the fuel type:
 * loadType when the view is created, toggleType on a tap of the more button, with the result
 * returned through showFuelType. Events arrive from onViewCreated to onDestroyView, and the wave
 * animates from onResume to onPause.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilDeleteResult;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilSaveResult;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilYear;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilYearResult;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.injection.DaggerOilManagerTypeComponent;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.module.OilTypeViewModule;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter.OilTypePresenter;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerTypeView;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.WaveAnimator;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.WaveShape;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.WaveView;
import cn.com.quameren.lecheng.carshop.util.base.BaseFragment2;
import cn.com.quameren.util.NumberFormatUtil;
import de.greenrobot.event.EventBus;

public class OilManagerWaveFragment extends BaseFragment2 implements
        OilManagerTypeView, View.OnClickListener {

    /**
     * Public because the generated members injector assigns it directly.
     */
    public OilTypePresenter presenter;

    private View loadingView;

    private WaveView waveView;
    private WaveAnimator waveAnimator;

    private TextView costText;
    private TextView volumeText;
    private TextView countText;

    private TextView moreButton;
    private TextView modeLabel;

    private View yearTab;
    private View monthTab;

    private View tipView;

    /**
     * Both years stay null until an OilYearResult of that kind arrives; onSuccess shows zeros for
     * a null year.
     */
    private OilYear previousYear;
    private OilYear currentYear;

    /**
     * True shows currentYear and selects the year tab; false shows previousYear and selects the
     * month tab.
     */
    private boolean isCurrentYear = true;

    @Override
    protected int getLayoutId() {
        return R.layout.oil_manager_wave;
    }

    @Override
    public void onClick(View v) {
        // Only the close tip button and the more button are given this listener, so the default
        // branch is a tap on the more button.
        switch (v.getId()) {
            case R.id.close_tip_button:
                tipView.setVisibility(View.GONE);
                break;
            default:
                presenter.toggleType();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerOilManagerTypeComponent.builder()
                .initialize(((MainApplication) getActivity().getApplication()).getAppComponent())
                .oilTypeViewModule(new OilTypeViewModule(this)).build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(OilSaveResult r) {
        // INVISIBLE rather than GONE keeps the loading view's space in the layout when it is
        // hidden.
        loadingView.setVisibility(r.success ? View.VISIBLE : View.INVISIBLE);
    }

    public void onEventMainThread(OilDeleteResult r) {
        // The XOR is true only when the event's flag differs from the current mode, so the screen
        // switches and repaints only on a real change; for example, with isCurrentYear true,
        // success false switches to previous-year mode, while success true does nothing.
        if (r.success ^ isCurrentYear) {
            isCurrentYear = r.success;
            onSuccess();
        }
    }

    /**
     * The flag tells which year arrived: true from the year list, false from the month list.
     */
    public void onEventMainThread(OilYearResult r) {
        if (r.success)
            currentYear = r.year;
        else
            previousYear = r.year;

        // Repaints only when the year that arrived is the one on screen; the other is just stored
        // for a later switch.
        if (isCurrentYear == r.success)
            onSuccess();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the animation while the fragment is not visible; onResume starts it again, and the
        // animator exists by then because onViewCreated runs first.
        waveAnimator.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        waveAnimator.start();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        costText = (TextView) view.findViewById(R.id.cost);
        volumeText = (TextView) view.findViewById(R.id.volume);
        countText = (TextView) view.findViewById(R.id.count);
        moreButton = (TextView) view.findViewById(R.id.more);
        modeLabel = (TextView) view.findViewById(R.id.change_mode);

        waveView = (WaveView) view.findViewById(R.id.wave);
        waveView.setShapeType(WaveShape.CIRCLE);
        waveView.setBorder(4, getResources().getColor(R.color.oil_wave));
        waveAnimator = new WaveAnimator(waveView);

        loadingView = view.findViewById(R.id.loading);

        yearTab = view.findViewById(R.id.year_tab);
        monthTab = view.findViewById(R.id.month_tab);

        tipView = view.findViewById(R.id.tip);
        view.findViewById(R.id.close_tip_button).setOnClickListener(this);

        // Registered only after every view is found, because the event handlers write to those
        // views.
        EventBus.getDefault().register(this);

        // The result comes back through showFuelType.
        presenter.loadType();
    }

    @Override
    public void showFuelType(int message) {
        // Shown only in current-year mode once current-year data has arrived; the listener set
        // below makes a tap fall into onClick's default branch.
        moreButton.setVisibility(isCurrentYear && currentYear != null ? View.VISIBLE
                : View.GONE);
        moreButton.setText(message);
        moreButton.setOnClickListener(this);
    }

    private void onSuccess() {
        // With no data for the chosen year, the else branch shows zeros instead of leaving old
        // values.
        OilYear oilYear = isCurrentYear ? currentYear : previousYear;
        if (oilYear != null) {
            costText.setText(NumberFormatUtil.format(oilYear.costYear));
            volumeText.setText(oilYear.volumeYear);
            countText.setText(oilYear.countYear);
        }
        else {
            costText.setText("0");
            volumeText.setText("0");
            countText.setText("0");
        }

        yearTab.setSelected(isCurrentYear);
        monthTab.setSelected(!isCurrentYear);

        modeLabel.setText(isCurrentYear ? R.string.year_mode : R.string.month_mode);
        // Same visibility rule as in showFuelType, so both paths keep the more button in step with
        // the mode.
        moreButton.setVisibility(isCurrentYear && currentYear != null ? View.VISIBLE
                : View.GONE);
    }

}

/*
 * Shows the maintenance advice screen. On each resume it reads the stored mileage state and either
 * fetches the advice or shows a status dialog. A successful reply fills two lists, needed parts
 * and suggested parts; each list ends with an added total row and is sized to show all its rows. A
 * posted scroll message then reveals the content from the top. The dialog buttons and the dismiss
 * listener share the result field to decide whether the activity finishes or stays open for the
 * mileage screen; onRestart clears it, and the retry image repeats the fetch.
 */
package cn.com.quameren.lecheng.setting.illustrate;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.setting.illustrate.GetMaintenIllustrateRequest.MaintenIllustrateBean;
import cn.com.quameren.lecheng.setting.illustrate.GetMaintenIllustrateRequest.MaintenIllustrateItem;
import cn.com.quameren.util.LogUtil;

import java.util.List;

public class MaintenIllustrateAcitivty extends BaseActivity {
    /**
     * Message code that ScrollHandler answers by scrolling to the top and showing the scroll view.
     */
    static final int SCROLL_MESSAGE = 1;

    Context context;
    ListView needsListView;
    ListView adviceListView;
    LinearLayout needsLayout;
    LinearLayout adviceLayout;
    List<MaintenIllustrateItem> needsItems;
    List<MaintenIllustrateItem> adviceItems;
    private TextView titleView;
    TextView hintView;
    private TextView subtitleView;
    TextView nextMileageView;
    private TextView carModelView;
    LinearLayout contentLayout;
    LinearLayout emptyLayout;
    ScrollView scrollView;
    /**
     * Dialog choice: -1 none, 1 mileage set chosen, 2 cancelled; DialogDismissListener finishes
     * the activity only for values other than 1 and 2.
     */
    int result = -1;
    /**
     * Bound to the looper of the thread that builds the activity, the main thread, so its messages
     * run after the current callback returns.
     */
    Handler scrollHandler = new ScrollHandler(this);

    private GetMaintenIllustrateRequest request = new GetMaintenIllustrateRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        setContentView(R.layout.activity_maintenillustrate);

        ImageButton backButton = (ImageButton) findViewById(R.id.header_back_btn);
        backButton.setOnClickListener(new FinishClickListener(this));

        TextView mRightText = (TextView) findViewById(R.id.header_right_text);
        mRightText.setVisibility(View.GONE);

        TextView titleText = (TextView) findViewById(R.id.header_title);
        titleText.setText(getString(R.string.setting_illustrate_title));

        findViewById(R.id.header_root_layout).setBackgroundColor(context.getResources().getColor(R.color.main_head));

        needsLayout = (LinearLayout) findViewById(R.id.needs_layout);
        adviceLayout = (LinearLayout) findViewById(R.id.advice_layout);

        needsListView = (ListView) findViewById(R.id.needs_lview);
        adviceListView = (ListView) findViewById(R.id.advice_lview);

        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);

        hintView = (TextView) findViewById(R.id.hint_view);
        nextMileageView = (TextView) findViewById(R.id.needs_title);
        carModelView = (TextView) findViewById(R.id.car_model);
        // Brand and model are joined without a separator; the label is hidden when the joined text
        // is empty.
        String brndNameAndModelName = PreferenceStore.getLoginStatus().getBrandName()
                + PreferenceStore.getLoginStatus().getModelName();

        if (TextUtils.isEmpty(brndNameAndModelName)) {
        	carModelView.setVisibility(View.GONE);
        	
        } else {
        	carModelView.setVisibility(View.VISIBLE);
        	carModelView.setText(brndNameAndModelName);
        }

        titleView = (TextView) findViewById(R.id.title_view);

        subtitleView = (TextView) findViewById(R.id.subtitle_view);

        ((ImageView) findViewById(R.id.retry)).setOnClickListener(new RefreshClickListener(this));
        scrollView = (ScrollView) findViewById(R.id.scrollview);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clears any choice left from the last dialog, so that after returning from the mileage
        // screen a new dialog closed by back still finishes the activity.
        result = -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // State 1 loads the advice, 3 shows the NO dialog, and 2, 4 or any other value shows the
        // NO_DEVICE_BOOKED dialog.
        switch (PreferenceStore.getMileState(context)) {
            case 2:
                showDefaultStatus();
                break;
            case 1:
                // The title and subtitle both get the stored total mileage through the
                // title_total_mile format.
                String title = String.format(getString(R.string.title_total_mile),
                        PreferenceStore.getTotalMile(context));
                titleView.setText(title);
                subtitleView.setText(title);

                needsLayout.setVisibility(View.GONE);
                adviceLayout.setVisibility(View.GONE);
                hintView.setVisibility(View.INVISIBLE);
                scrollView.setVisibility(View.INVISIBLE);
                onSuccess();
                break;
            case 3:
                needsLayout.setVisibility(View.GONE);
                adviceLayout.setVisibility(View.GONE);
                hintView.setVisibility(View.INVISIBLE);
                showStatusDialog(NO);
                break;
            case 4:
                showDefaultStatus();
                break;
            default:
                showDefaultStatus();
                break;
        }
    }

    /**
     * Starts the advice request and shows the loading indicator. The callback hides it, then fills
     * the lists, opens the NEED_NONE dialog, or shows the error layout with the server message as
     * a toast. The retry image also calls this method.
     */
    final void onSuccess() {
        request.startRequest(new ResultCallback<MaintenIllustrateBean>() {
            @Override
            public void onCallback(MaintenIllustrateBean response) {

                hideLoading();
                if (response.succeed()) {
                    contentLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    needsItems = response.needs;
                    adviceItems = response.advice;

                    String nextMileageText = String.format(getString(R.string.title_next_mile_needs),
                            response.nextMileage);
                    nextMileageView.setText(nextMileageText);

                    LogUtil.debug("mNextMiletextView ******" + response.nextMileage + "0000000");

                    // A list counts only when it is non-null and non-empty; when neither list
                    // counts, the NEED_NONE dialog replaces the content.
                    boolean hasNeeds = needsItems != null && needsItems.size() > 0;

                    boolean hasAdvice = adviceItems != null && adviceItems.size() > 0;

                    if (!hasNeeds && !hasAdvice) {
                        showStatusDialog(NEED_NONE);
                    } else {
                        // Kept invisible while the lists are filled and resized; the posted scroll
                        // message shows it.
                        scrollView.setVisibility(View.INVISIBLE);

                        if (hasNeeds) {

                            // The sum starts at -1 and the shown value adds 1 back, so a final -1
                            // means nothing was summed (or the prices summed to zero) and shows
                            // price_none. Example: prices "100", "" and "20.5" give -1 + 100 +
                            // 20.5 = 119.5, shown as (int) 119.5 + 1 = 120 plus the unit, which
                            // drops the fraction. A non-numeric price makes Float.parseFloat throw
                            // NumberFormatException.
                            float needsTotal = -1;
                            for (int i = 0; i < needsItems.size(); i++) {
                                String price = needsItems.get(i).money;
                                if (!TextUtils.isEmpty(price)) {
                                    needsTotal += Float.parseFloat(price);
                                }
                            }
                            MaintenIllustrateItem item = new MaintenIllustrateItem();
                            item.deviceName = getString(R.string.needs_total);
                            // (int) needsTotal + 1 is integer addition, done before the unit
                            // string is joined.
                            item.money = (needsTotal == -1) ? getString(R.string.price_none)
                                    : (int) needsTotal + 1 + getString(R.string.unit);

                            needsLayout.setVisibility(View.VISIBLE);
                            // The total row goes at the end of the response's own list;
                            // MaintenItemAdapter styles its last row as the total.
                            needsItems.add(item);

                            MaintenItemAdapter adapter = new MaintenItemAdapter(MaintenIllustrateAcitivty.this,
                                    context, needsItems);
                            needsListView.setAdapter(adapter);
                            // Must follow setAdapter, because fitListViewHeight measures rows
                            // through the list's adapter and does nothing when no adapter is set.
                            fitListViewHeight(needsListView);
                        } else {
                            needsLayout.setVisibility(View.GONE);
                            needsListView.setVisibility(View.GONE);
                        }
                        if (hasAdvice) {
                            // Same -1 start and +1 display as the needs total; this total row also
                            // uses the needs_total label.
                            float adviceTotal = -1;
                            for (int i = 0; i < adviceItems.size(); i++) {
                                String price = adviceItems.get(i).money;
                                if (!TextUtils.isEmpty(price)) {
                                    adviceTotal += Float.parseFloat(price);
                                }
                            }

                            MaintenIllustrateItem item = new MaintenIllustrateItem();
                            item.deviceName = getString(R.string.needs_total);
                            item.money = (adviceTotal == -1) ? getString(R.string.price_none)
                                    : (int) adviceTotal + 1 + getString(R.string.unit);
                            adviceItems.add(item);

                            adviceLayout.setVisibility(View.VISIBLE);
                            MaintenItemAdapter adapter = new MaintenItemAdapter(MaintenIllustrateAcitivty.this,
                                    context, adviceItems);
                            adviceListView.setAdapter(adapter);
                            fitListViewHeight(adviceListView);
                        } else {
                            adviceLayout.setVisibility(View.GONE);
                            adviceListView.setVisibility(View.GONE);
                        }

                        hintView.setVisibility(View.VISIBLE);

                        // Posted rather than run here, so the scroll and the reveal happen after
                        // this callback returns.
                        scrollHandler.sendEmptyMessage(SCROLL_MESSAGE);
                    }
                } else {
                    showErrorView();
                    ToastUtil.showToast(context, response.getMessage().trim());
                }
            }
        });
        showLoading();
    }

    /**
     * Status codes for showStatusDialog; any other value leaves the dialog text unset and the
     * button visibility as laid out.
     */
    protected static final int NO_DEVICE_BOOKED = 2;
    protected static final int NO = 3;
    protected static final int NEED_NONE = 5;

    /**
     * Shows a dialog with a custom layout whose message and button row depend on status. NO shows
     * the single-button row; the other two codes show the button row with the right-hand button. A
     * touch outside the dialog does not close it.
     */
    private void showStatusDialog(int status) {
        String info = null;
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        // The custom layout is set after show(), because showing an AlertDialog builds its default
        // content, which would replace a layout set earlier.
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(R.layout.activity_maintenillustrate_dialog);

        TextView warningTextView = (TextView) mAlertDialog.getWindow().findViewById(R.id.dialog_text);
        LinearLayout buttons = (LinearLayout) mAlertDialog.getWindow().findViewById(R.id.mlg_dialog_buttons);
        Button refreshButton = (Button) mAlertDialog.getWindow().findViewById(R.id.right_btn);
        LinearLayout confirmButton = (LinearLayout) mAlertDialog.getWindow().findViewById(R.id.single_btn);

        switch (status) {
            default:
                break;
            case NO:
                info = context.getResources().getString(R.string.setting_illustrate_no);
                warningTextView.setText(info);

                buttons.setVisibility(View.GONE);
                refreshButton.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                break;
            case NO_DEVICE_BOOKED:
                info = context.getResources().getString(R.string.setting_illustrate_no_device_booked);
                warningTextView.setText(info);
                buttons.setVisibility(View.VISIBLE);
                refreshButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.GONE);
                break;
            case NEED_NONE:
                info = context.getString(R.string.setting_illustrate_need_none);
                warningTextView.setText(info);

                buttons.setVisibility(View.VISIBLE);
                refreshButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.GONE);
                break;
        }

        // These two buttons get text and listeners for every status, whatever the visibility of
        // their row.
        Button dialogMileageSetBtn = (Button) mAlertDialog.getWindow().findViewById(R.id.left_btn);
        Button dialogCanelBtn = (Button) mAlertDialog.getWindow().findViewById(R.id.canel_btn);
        dialogMileageSetBtn.setText(context.getString(R.string.modify_mile));
        refreshButton.setOnClickListener(new DismissFinishClickListener(this, mAlertDialog));
        dialogMileageSetBtn.setOnClickListener(new MileageSetClickListener(this, mAlertDialog));
        dialogCanelBtn.setOnClickListener(new CancelClickListener(this, mAlertDialog));

        // Runs on every dismiss, including those the button listeners trigger; it finishes the
        // activity unless a button has recorded a choice.
        mAlertDialog.setOnDismissListener(new DialogDismissListener(this, mAlertDialog));
    }

    final void showErrorView() {

        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    private void showDefaultStatus() {
        needsLayout.setVisibility(View.GONE);
        adviceLayout.setVisibility(View.GONE);
        hintView.setVisibility(View.INVISIBLE);
        showStatusDialog(NO_DEVICE_BOOKED);
    }

    /**
     * Sets the list's height to the sum of its rows, each measured unconstrained, plus one divider
     * between each pair of rows. Example: three rows of 40 px and a 2 px divider give 120 + 2 × 2
     * = 124 px.
     */
    public void fitListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter != null) {
            int count = adapter.getCount();
            int height = 0;
            for (int i = 0; i < count; i++) {
                View item = adapter.getView(i, null, listView);
                // measure(0, 0) passes MeasureSpec UNSPECIFIED with size 0 for both dimensions, so
                // each row reports its natural size.
                item.measure(0, 0);
                height += item.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = height + (listView.getDividerHeight() * (adapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }
}

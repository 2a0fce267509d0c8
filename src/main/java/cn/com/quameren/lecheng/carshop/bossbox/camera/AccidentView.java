/*
 * Builds a panel with three accident-type buttons above a horizontal list of photo types, keeping
 * one AccidentAdapter per type and showing the one held in currentAdapter. Button taps go through
 * AccidentTypeClickListener, which swaps currentAdapter and calls refreshList. Row taps go through
 * AccidentItemClickListener, which calls updateHint to show the tapped row's description.
 * markCurrentSelected lets the owning screen tick the highlighted row once its photo is kept.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;

/**
 * 事故选择面板
 */
public class AccidentView extends RelativeLayout {

    public AccidentView(Context context) {
        super(context);
        initView(context);
    }

    public AccidentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AccidentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 刷新拍摄类型列表
     */
    final void refreshList() {
        // The hint is refreshed after the swap because each adapter has its own highlighted row
        // and description.
        recyclerView.setAdapter(currentAdapter);
        updateHint();
    }

    /**
     * 刷新列表点击提示
     */
    final void updateHint() {
        String description = currentAdapter.getCurrentDescription();
        // An empty description, including a label with no colon, hides the hint; INVISIBLE keeps
        // its space in the layout so the list does not shift.
        if (TextUtils.isEmpty(description)) {
            emptyHintText.setVisibility(View.INVISIBLE);
        } else {
            emptyHintText.setVisibility(VISIBLE);
            emptyHintText.setText(description);
        }
    }

    public void markCurrentSelected() {
        currentAdapter.markSelected();
    }

    void initView(Context context) {
        // In the layout editor nothing is built, so every view and adapter field stays null there.
        if (!isInEditMode()) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.accident_view, null, false);
            firstButton = (AccidentButtonView) rootView.findViewById(R.id.button1);
            secondButton = (AccidentButtonView) rootView.findViewById(R.id.button2);
            thirdButton = (AccidentButtonView) rootView.findViewById(R.id.button3);
            emptyHintText = (TextView) rootView.findViewById(R.id.emptyHint);
            firstButton.setText(R.string.accident_doubling);
            secondButton.setText(R.string.accident_tailgating);
            thirdButton.setText(R.string.accident_other);
            // The first type starts selected to match currentAdapter being set to firstAdapter
            // below.
            firstButton.setSelected(true);
            firstButton.setOnClickListener(buttonClickListener);
            secondButton.setOnClickListener(buttonClickListener);
            thirdButton.setOnClickListener(buttonClickListener);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            // itemClickListener and buttonClickListener are field initializers, which Java runs
            // before the constructor body calls this method, so they are already set here.
            firstAdapter = new AccidentAdapter(0, itemClickListener);
            secondAdapter = new AccidentAdapter(1, itemClickListener);
            thirdAdapter = new AccidentAdapter(2, itemClickListener);
            currentAdapter = firstAdapter;
            refreshList();
            addView(rootView);
        }
    }

    private View rootView;
    private RecyclerView recyclerView;
    AccidentButtonView firstButton;
    AccidentButtonView secondButton;
    AccidentButtonView thirdButton;
    AccidentAdapter firstAdapter;
    AccidentAdapter secondAdapter;
    AccidentAdapter thirdAdapter;
    AccidentAdapter currentAdapter;
    private TextView emptyHintText;
    AdapterView.OnItemClickListener itemClickListener = new AccidentItemClickListener(this);
    View.OnClickListener buttonClickListener = new AccidentTypeClickListener(this);
}

/*
 * Shows one caption in two stacked text views from accident_button_view and swaps which one is
 * visible to mark the button as chosen, so the layout can style the two differently. Every
 * constructor inflates the layout and starts in the unselected look, and setText keeps both texts
 * the same.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;

/**
 * 带选中状态的事故类型按钮
 */
public class AccidentButtonView extends RelativeLayout {

    public AccidentButtonView(Context context) {
        super(context);
        initView(context);
    }

    public AccidentButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AccidentButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    void initView(Context context) {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.accident_button_view, null, false);
        normalText = (TextView) contentView.findViewById(R.id.text1);
        selectedText = (TextView) contentView.findViewById(R.id.text2);
        selectedText.setVisibility(View.INVISIBLE);
        addView(contentView);
    }

    /**
     * 选中时切换显示的文字
     *
     * @param selected
     */
    @Override
    public void setSelected(boolean selected) {
        // Only the visibility of the two texts changes; super.setSelected is not called, so
        // isSelected() on this view keeps its old value.
        if (selected) {
            normalText.setVisibility(View.INVISIBLE);
            selectedText.setVisibility(View.VISIBLE);
        } else {
            normalText.setVisibility(View.VISIBLE);
            selectedText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the same string resource on both texts so the caption stays put when the selection
     * flips.
     */
    public void setText(int res) {
        normalText.setText(res);
        selectedText.setText(res);
    }

    private View contentView;
    private TextView normalText;
    private TextView selectedText;
}

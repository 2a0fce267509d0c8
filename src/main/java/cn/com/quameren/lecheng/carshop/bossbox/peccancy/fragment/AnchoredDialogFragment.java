/*
 * Shows a cancelable, untitled dialog with a transparent background, inflated from
 * anchored_dialog_layout and placed near a given view. The caller sets the anchor with
 * setAnchorView before the dialog's view is built, because the position is computed only once,
 * inside onCreateView. Without an anchor the window keeps its default placement.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.com.quameren.lecheng.R;

public class AnchoredDialogFragment extends DialogFragment {

    private View anchorView;

    /**
     * 将dialog定位到对应View之下
     */
    private void positionAtAnchor() {
        if (anchorView != null) {
            int[] locations = new int[2];
            anchorView.getLocationOnScreen(locations);

            // Index 1 is the anchor's top edge in screen pixels. With the window gravity set to
            // top, y becomes an offset down from the top of the screen, so an anchor top at 300
            // puts the dialog at 400.
            int bottom = locations[1];

            Window window = getDialog().getWindow();
            // 设置对话框位置为顶部居中
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // 设置对话框纵向偏移
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.y = bottom + 100;
            window.setAttributes(layoutParams);
        }
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(true);
        View rootView = inflater.inflate(R.layout.anchored_dialog_layout, container, false);
        positionAtAnchor();
        return rootView;
    }
}

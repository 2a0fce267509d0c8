/*
 * Gives fragments the same title-bar layout as the activity base and keeps the host activity as a
 * MainFragmentController. When the fragment is destroyed, it stops every BaseRequest held in the
 * concrete subclass's fields. The back button hands control to the controller's clearFragments.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.main.MainFragmentController;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;

import java.lang.reflect.Field;

/**
 * 根基Fragment
 */
public class BaseTitleFragment extends BaseFragment2 {

    protected ImageButton backButton;
    protected TextView titleText;
    protected TextView rightTextView;
    protected ViewGroup contentContainer;
    public MainFragmentController mainActivity;
    public View titleBar;
    public Context context;

    /**
     * 取消没完成的请求
     */
    private void onSuccess() {


        // getDeclaredFields on the runtime class returns only the fields declared by that concrete
        // subclass, not those of this class or its parents. A request must sit in a subclass field
        // to be stopped.
        Field fileds[] = this.getClass().getDeclaredFields();
        if (fileds == null || fileds.length == 0) {
            return;
        }
        for (Field field : fileds) {
            field.setAccessible(true);
            Object temp = null;
            try {
                // If this read fails, temp stays null and the field is skipped.
                temp = field.get(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            if (temp != null && temp instanceof BaseRequest) {
                BaseRequest base = (BaseRequest) temp;
                base.stop();
                field.setAccessible(false);
            }
        }

    }

    /**
     * Clears the container before inflating, so each call replaces the content. It needs context
     * from onAttach and contentContainer from onCreateView.
     */
    public void setContentLayout(int resId) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentContainer.removeAllViews();
        inflater.inflate(resId, contentContainer, true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity is not a MainFragmentController.
        mainActivity = (MainFragmentController) activity;
        context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_base, container, false);
        contentContainer = (ViewGroup) view.findViewById(R.id.content);
        backButton = (ImageButton) view.findViewById(R.id.common_back);
        backButton.setOnClickListener(new FragmentBackListener(this));
        rightTextView = (TextView) view.findViewById(R.id.common_right);
        titleText = (TextView) view.findViewById(R.id.common_title);
        titleBar = view.findViewById(R.id.common_head);
        titleBar.setBackgroundColor(getResources().getColor(R.color.default__their_color));

        return view;
    }

    @Override
    public void onDestroy() {
        // With instance retention on, onDestroy runs when the fragment is finally removed, not on
        // each configuration change, so requests survive rotation.
        onSuccess();
        super.onDestroy();
    }
}

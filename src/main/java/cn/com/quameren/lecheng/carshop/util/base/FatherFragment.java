/*
 * Base fragment that inflates a shared title-bar layout and lets subclasses place their own
 * content in its body area. It keeps the host activity both as a Context and as an
 * IActivityCallback, and the back button calls that callback. The instance is retained across
 * configuration changes. On destroy it scans the subclass's own fields by reflection and stops
 * each ObdHttpRequestProxy it finds.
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
import cn.com.quameren.lecheng.carshop.main.IActivityCallback;
import cn.com.quameren.lecheng.carshop.util.http.ObdHttpRequestProxy;

import java.lang.reflect.Field;

public class FatherFragment extends MobFragment {

    public View titleBar;
    protected ViewGroup mBodyView;
    protected ImageButton mBackButton;
    protected TextView mTitle;
    protected Context mContext;
    protected TextView mRightTitle;
    protected IActivityCallback mCallBack;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This cast throws ClassCastException when the host activity does not implement
        // IActivityCallback.
        mCallBack = (IActivityCallback) activity;
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the fragment is retained, onAttach runs again with the new activity after a
        // configuration change, which refreshes mContext and mCallBack.
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }

    private void stop() {

        // getDeclaredFields returns only the fields of the concrete runtime class, not inherited
        // ones, so a proxy must be declared in that subclass to be stopped.
        Field[] fields = getClass().getDeclaredFields();
        if (fields == null || fields.length == 0) {
            return;
        }
        for (Field field : fields) {
            field.setAccessible(true);
            Object ins = null;
            try {
                ins = field.get(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Accessibility is reset only on proxy fields; other fields stay accessible after the
            // scan.
            if (ins != null && ins instanceof ObdHttpRequestProxy) {
                ((ObdHttpRequestProxy) ins).stop();
                field.setAccessible(false);
            }
        }

    }

    /**
     * 切换Fragment时使用的tag
     */
    public String getCurrentFragmentTag() {
        // The simple class name is used as the tag, so two instances of one class share a tag.
        return getClass().getSimpleName();
    }

    /**
     * Needs onAttach and onCreateView to have run first; any earlier body content is cleared, and
     * the new layout is attached directly into mBodyView.
     */
    public void setLayout(int id) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBodyView.removeAllViews();
        inflater.inflate(id, mBodyView, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.father_layout, container, false);
        mBodyView = (ViewGroup) v.findViewById(R.id.body);
        mBackButton = (ImageButton) v.findViewById(R.id.back_button);
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FatherFragment.this.mCallBack.back();
            }
        });

        mRightTitle = (TextView) v.findViewById(R.id.right_button);
        mTitle = (TextView) v.findViewById(R.id.title);
        titleBar = v.findViewById(R.id.title_bar);
        titleBar.setBackgroundColor(getResources().getColor(R.color.title_background));
        return v;
    }
}

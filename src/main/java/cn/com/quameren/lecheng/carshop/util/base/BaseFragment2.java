package cn.com.quameren.lecheng.carshop.util.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

/**
 * Records page start and end with the analytics agent on resume and pause.
 */
public class BaseFragment2 extends BaseFragment {
    public Context activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured in onCreate, so it is the activity current at creation; with retained instances
        // it is refreshed in onAttach after recreation.
        activity = getActivity();
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page started in onResume, using the same name so the pair matches.
        MobclickAgent.onPageEnd(this.simpleName);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.simpleName); // 统计页面
    }
}

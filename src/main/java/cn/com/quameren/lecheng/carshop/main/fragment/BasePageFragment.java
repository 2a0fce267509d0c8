/*
 * Reports page start and end to the analytics agent for a map fragment. The page name is the
 * simple class name, and paused records whether the fragment sits between onPause and onResume.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.app.Activity;
import android.text.TextUtils;

import com.amap.api.maps2d.MapFragment;
import com.umeng.analytics.MobclickAgent;

public class BasePageFragment extends MapFragment {

    protected String pageName = null;

    protected Boolean paused = false;

    public BasePageFragment() {
        initPageName();
    }

    // Page name reported to analytics is the simple class name
    private void initPageName() {
        pageName = this.getClass().getName();
        // Keeps the text after the last dot, so a.b.RemindFragment becomes RemindFragment. With no
        // dot, lastIndexOf gives -1 and the whole name is kept.
        pageName = pageName.substring(pageName.lastIndexOf(".") + 1, pageName.length());
    }

    @Override
    public void onAttach(Activity activity) {
        // The constructor already sets the name, so this only refills it when it is still empty.
        if (TextUtils.isEmpty(pageName)) {
            initPageName();
        }

        super.onAttach(activity);
    }

    @Override public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(pageName);

        paused = true;
    }

    @Override public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(pageName);

        paused = false;
    }
}

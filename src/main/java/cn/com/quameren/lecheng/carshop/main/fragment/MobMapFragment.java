/*
 * Reports this map fragment to Umeng analytics as a page, named by its runtime class's simple
 * name, while the fragment is resumed. The page name is set in the constructor and again on attach
 * if empty.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.app.Activity;
import android.text.TextUtils;

import com.amap.api.maps2d.MapFragment;
import com.umeng.analytics.MobclickAgent;

public class MobMapFragment extends MapFragment {

    protected String TAG = null;
    protected Boolean mPaused = false;
    public MobMapFragment(){
        initTag();
    }
    
    private void initTag(){
        TAG = this.getClass().getName(); 
        // Keeps the text after the last dot, so a.b.MobMapFragment becomes MobMapFragment; without
        // a dot, the index -1 keeps the whole name.
        TAG = TAG.substring(TAG.lastIndexOf(".") + 1, TAG.length());
        
    }

    @Override
    public void onAttach(Activity activity) {
        if(TextUtils.isEmpty(TAG)) {
            initTag();
        }
        super.onAttach(activity);
    }
    
    public String getCurrentFragmentTag(){
        // Callers get an empty string instead of null.
        return TAG==null ? "" : TAG;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        mPaused= false;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // mPaused is true between onPause and the next onResume.
        mPaused = true;
    }

}

/*
 * Full-screen photo viewer that pages through photo URLs passed in the intent, one
 * CarBetaPhotoViewFragment per URL, with a current/total counter. onCreate builds the pages, jumps
 * to the requested start item, reads the total and plays the enter animations. Each scroll
 * callback stores the 1-based page in currentIndex and posts a message to PhotoDetailHandler. The
 * handler calls onSuccess to redraw the counter on the thread that created it in onCreate.
 */
package cn.com.quameren.lecheng.carshop.carbeta.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.fragment.CarBetaPhotoViewFragment;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CarBetaPhotoDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    ViewPager photoPager;
    private TextView indexText;
    private TextView totalText;
    private int currentIndex;
    private int totalCount;
    private PhotoDetailHandler handler;

    /**
     * Keeps the URL order, so fragment i shows URL i, and the list is sized to match the input.
     */
    private List<CarBetaPhotoViewFragment> buildPhotos(List<String> smartPhotoItems) {
        List<CarBetaPhotoViewFragment> fragmentList = new ArrayList<CarBetaPhotoViewFragment>(smartPhotoItems.size());
        for (String photoUrl : smartPhotoItems) {
            fragmentList.add(CarBetaPhotoViewFragment.newInstance(photoUrl));
        }
        return fragmentList;
    }

    /**
     * 刷新当前页码显示
     */
    final void onSuccess() {
        // currentIndex is already 1-based when set in onPageScrolled.
        indexText.setText(currentIndex + "");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing zero for both animations means no default transition plays on close.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeEnabled(false);
        setContentView(R.layout.activity_car_beta_photo_detail);
        ArrayList<String> carBetaPhotoItems = getIntent().getStringArrayListExtra("carBetaPhotoItems");
        photoPager = (ViewPager) findViewById(R.id.vp_carbeta_photo_pager);
        CarBetaPhotoPagerAdapter carBetaPhotoPagerAdapter = new CarBetaPhotoPagerAdapter(getFragmentManager(),
                buildPhotos(carBetaPhotoItems));
        photoPager.setAdapter(carBetaPhotoPagerAdapter);
        photoPager.setOnPageChangeListener(this);
        // The start page defaults to 0 when the extra is missing.
        photoPager.setCurrentItem(getIntent().getIntExtra("currentSelectItem", 0));
        // The total comes from its own extra rather than from the list size, and it defaults to 0.
        totalCount = getIntent().getIntExtra("smartPhotoCount", 0);
        // animation
        View containerView = findViewById(R.id.photo_detail_container);
        containerView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.carbeta_photo_detail_in));
        photoPager.startAnimation(AnimationUtils.loadAnimation(this, R.anim.carbeta_indicator_in));
        indexText = (TextView) findViewById(R.id.carbeta_photo_current_index_text);
        totalText = (TextView) findViewById(R.id.carbeta_photo_total_text);
        indexText.setText(currentIndex + "");
        totalText.setText(totalCount + "");
        handler = new PhotoDetailHandler(this);
    }

    @Override
    protected void onDestroy() {
        View containerView = findViewById(R.id.photo_detail_container);
        containerView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.carbeta_photo_detail_out));
        photoPager.startAnimation(AnimationUtils.loadAnimation(this, R.anim.carbeta_indicator_out));
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position is 0-based, so page 0 shows 1 and position 3 shows 4. This runs repeatedly
        // during a drag, and each call posts another redraw.
        currentIndex = position + 1;
        // The counter update is posted through the handler rather than done inline, and the
        // handler ignores the message code.
        handler.sendEmptyMessage(0x01);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

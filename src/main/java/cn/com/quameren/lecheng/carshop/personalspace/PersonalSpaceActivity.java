/*
 * Shows the signed-in user's profile header with mileage, fuel and points totals above a paged
 * trip list under sticky headers. onSuccess builds the views and sends the first trip-page
 * request, while onResume reloads the name, avatar and totals each time the screen returns. Trip
 * pages are fetched REQUEST_NUM at a time, and onScroll asks for the next page when the end of the
 * list is visible. canLoadMore lets only one such page request run at a time. pendingTripPage
 * records the page in flight, so a request stopped by onPause is sent again on resume.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.personalspace.request.GetTotalPersonalInfoRequest;
import cn.com.quameren.lecheng.carshop.personalspace.request.GetTripRequest;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleActivity;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.setting.point.MyPointActivity;
import cn.com.quameren.lecheng.setting.privateinfo.PersonalInfoActivity;
import cn.com.quameren.util.NumberFormatUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PersonalSpaceActivity extends BaseTitleActivity implements View.OnClickListener, View.OnTouchListener,
        AbsListView.OnScrollListener, StickyListHeadersListView.OnHeaderClickListener, StickyListHeadersListView.OnStickyHeaderOffsetChangedListener,
        StickyListHeadersListView.OnStickyHeaderChangedListener {

    /**
     * Page size sent with every trip request.
     */
    private final static int REQUEST_NUM = 10;
    /**
     * totalPage and currentPage come from the last successful trip response and stay 0 until then,
     * so the first request asks for page 0.
     */
    int totalPage;
    int currentPage;

    ArrayList<GetTripRequest.TripItemBean> tripItems;
    /**
     * Set true by each successful trip response and cleared when onScroll sends the next page, so
     * scrolling cannot stack page requests.
     */
    boolean canLoadMore;
    /**
     * Page number of the trip request in flight, or -1 when none is; onPause reads it to decide
     * whether a resend is needed.
     */
    int pendingTripPage = -1;
    /**
     * True when onPause stopped a trip request before its response arrived; onResume clears it and
     * resends pendingTripPage.
     */
    boolean tripStopped;

    private View headerView;
    private View personalInfoLayout;
    private View pointLayout;

    private CircleImageView avatarImage;
    private TextView nicknameText;
    private TextView modelText;
    TextView mileageText;
    TextView fuelText;
    TextView pointsText;
    private TextView pointsTitleText;
    private TextView pointsHintText;
    View footerView;

    StickyListHeadersListView listView;
    TripListAdapter adapter;

    private String headUrl;
    /**
     * Set in onSuccess from the display metrics before the adapter is built with the same width.
     */
    public static int screenWidth;

    GetTotalPersonalInfoRequest personalInfoRequest = new GetTotalPersonalInfoRequest();
    GetTripRequest tripRequest = new GetTripRequest() ;
    private ResultCallback<GetTotalPersonalInfoRequest.UserProfile> personalInfoCallback ;
    private ResultCallback<GetTripRequest.TripInfoBean> tripCallback ;

    /**
     * Builds a new ARGB_8888 bitmap in which every pixel keeps its RGB bits but gets one shared
     * alpha, given as a percentage of full opacity. For example, alpha 50 gives 50*255/100 = 127
     * after integer truncation, and alpha 100 gives 255. All pixels are read into one int array,
     * so memory grows with width times height.
     */
    public static Bitmap setBitmapAlpha(Bitmap source, int alpha) {

        int[] perPixel = new int[source.getWidth() * source.getHeight()];
        source.getPixels(perPixel, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());

        int alphaPix = alpha * 255 / 100;
        for (int i = 0; i < perPixel.length; i++) {
            // Masking with 0xffffff drops the old alpha byte before the new one is ORed into bits
            // 24 to 31.
            perPixel[i] = (alphaPix << 24) | (perPixel[i] & 0xffffff);
        }

        Bitmap bitmap = Bitmap.createBitmap(perPixel, source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        return bitmap;
    }

    ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Halves the bitmap in each dimension, blurs it with radius 10 through BlurUtil and makes it
     * fully opaque, then crops two strips from it. Both strips start at width/3 and span two
     * thirds of the width. For an 800x1600 source, the halved 400x800 image gives a title strip at
     * y 100 to 200 and a header strip at y 200 to 600, each 266 pixels wide starting at x 133.
     */
    final void applyBlurBackground(Bitmap scaledBitmap) {

        Matrix matrix = new Matrix();
        matrix.postScale(0.5f, 0.5f);
        scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(),
                scaledBitmap.getHeight(), matrix, true);
        scaledBitmap = BlurUtil.blur(this.context, scaledBitmap, 10);
        scaledBitmap = setBitmapAlpha(scaledBitmap, 100);
        int height = scaledBitmap.getHeight();
        int width = scaledBitmap.getWidth();
        Bitmap titleBitmap = Bitmap.createBitmap(scaledBitmap, width / 3, height / 8, width * 2 / 3, height / 8);
        Bitmap blurBitmap = Bitmap.createBitmap(scaledBitmap, width / 3, height / 4, width * 2 / 3, height / 2);
        // Recycling happens only after both crops have been taken from the intermediate bitmap.
        scaledBitmap.recycle();

        BitmapDrawable blurDrawable = new BitmapDrawable(blurBitmap);
        BitmapDrawable titleDrawable = new BitmapDrawable(titleBitmap);
        headerView.setBackgroundDrawable(blurDrawable);
        titleBar.setBackgroundDrawable(titleDrawable);
    }

    /**
     * Builds the screen. It inflates the layout, makes the title white with a shadow, attaches the
     * header and footer to the sticky list, chooses how points are shown, and sends the first
     * trip-page request. The loading indicator shown first stays up until a request callback hides
     * it.
     */
    @Override
    public void onSuccess() {
        this.showLoading();
        this.inflateContent(R.layout.activity_personal_space);
        this.setTitle(R.string.tag_personal_space);
        backButton.setImageResource(R.drawable.title_title_back_white_selector);
        rightText.setVisibility(View.GONE);
        titleText.setTextColor(context.getResources().getColor(android.R.color.white));
        titleText.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Stored in the static screenWidth before TripListAdapter is constructed with it.
        screenWidth = metric.widthPixels;

        listView = (StickyListHeadersListView) findViewById(R.id.list_all_trips);
        headerView = getLayoutInflater().inflate(R.layout.activity_personal_info_header_view, null);

        // 个人信息区域
        personalInfoLayout = headerView.findViewById(R.id.layout_personal_info);
        nicknameText = (TextView) headerView.findViewById(R.id.person_nickname);
        personalInfoLayout.setOnClickListener(this);
        avatarImage = (CircleImageView) headerView.findViewById(R.id.person_avater);
        modelText = (TextView) headerView.findViewById(R.id.person_vehicle_model);
        mileageText = (TextView) headerView.findViewById(R.id.text_total_mileage_value);
        fuelText = (TextView) headerView.findViewById(R.id.text_total_fuel_value);

        pointsText = (TextView) headerView.findViewById(R.id.text_total_points_value);
        pointsHintText = (TextView) headerView.findViewById(R.id.text_total_points_hint);
        pointsTitleText = (TextView) headerView.findViewById(R.id.text_title_points);
        pointLayout = headerView.findViewById(R.id.layout_points);
        footerView = LayoutInflater.from(this.context).inflate(R.layout.server_detail_bottom_item, null, false);

        modelText.setText(PreferenceStore.getLoginStatus().getModelName());
        // The header is added with no data and as not selectable, so taps on it reach only the
        // click listeners set on its inner layouts.
        listView.addHeaderView(headerView, null, false);
        listView.addFooterView(footerView);
        // The footer starts hidden; onScroll shows it while a further page loads, and the trip
        // callback hides it again.
        footerView.setVisibility(View.GONE);
        listView.setOnHeaderClickListener(this);
        listView.setOnStickyHeaderChangedListener(this);
        listView.setOnStickyHeaderOffsetChangedListener(this);
        listView.setDrawingListUnderStickyHeader(true);
        listView.setAreHeadersSticky(true);
        listView.setOnTouchListener(this);
        listView.setOnScrollListener(this);
        adapter = new TripListAdapter(context, screenWidth);
        listView.setAdapter(adapter);

        // The points flag is stored as text. Only a value that Boolean.parseBoolean reads as true
        // (any case of "true") shows the points title and makes the points area clickable, so
        // onClick's layout_points case is reachable only then.
        String hasPoints = PreferenceStore.getLoginStatus().getPoints();
        if (!TextUtils.isEmpty(hasPoints) && Boolean.parseBoolean(hasPoints)) {
            pointsTitleText.setVisibility(View.VISIBLE);
            pointsHintText.setText(R.string.text_my_points);
            pointLayout.setOnClickListener(this);
        } else {
            pointsTitleText.setVisibility(View.GONE);
            pointsHintText.setText(R.string.text_total_points);
        }

        PreferenceStore.clearPersonSpaceTag(context);

        // Only the trip list is requested here; the profile totals are requested from onResume.
        requestTrips();
        findViewById(R.id.btn_share).setVisibility(View.GONE);
    }

    /**
     * Creates both response callbacks, then sends the request for currentPage and records it in
     * pendingTripPage. The callbacks are kept in fields because onScroll and onResume pass them to
     * later requests, and onResume uses whichever personalInfoCallback this method last stored.
     */
    private void requestTrips() {

        personalInfoCallback = new ResultCallback<GetTotalPersonalInfoRequest.UserProfile>() {
            @Override
            public void onCallback(GetTotalPersonalInfoRequest.UserProfile ret) {
                hideLoading();

                // A failed response only shows its message; values already on screen stay as they
                // are.
                if (!ret.succeed()) {
                    ToastUtil.showToast(context, ret.getMessage());
                    return;
                }
                // Each total is written only when present, so an empty field keeps the previous
                // text. Double.valueOf throws NumberFormatException if the fuel text is not
                // numeric.
                if (!TextUtils.isEmpty(ret.totalMileage)) {
                    mileageText.setText(NumberFormatUtil.formatValue(ret.totalMileage));
                }
                if (!TextUtils.isEmpty(ret.totalFuel)) {
                    fuelText.setText(NumberFormatUtil.formatDecimal(Double.valueOf(ret.totalFuel)));
                }

                String hasPoints = PreferenceStore.getLoginStatus().getPoints();
                // Users with the points flag see available points, or "0" when that field is
                // empty; other users see the formatted total score, which stays unchanged when
                // empty.
                if (!TextUtils.isEmpty(hasPoints) && Boolean.parseBoolean(hasPoints)) {
                    if (!TextUtils.isEmpty(ret.availablePoints)) {
                        pointsText.setText(ret.availablePoints);
                    } else {
                        pointsText.setText("0");
                    }
                } else {
                    if (!TextUtils.isEmpty(ret.totalScore)) {
                        pointsText.setText(NumberFormatUtil.formatValue(ret.totalScore));
                    }
                }
            }
        };

        tripCallback = new ResultCallback<GetTripRequest.TripInfoBean>() {
            @Override
            public void onCallback(GetTripRequest.TripInfoBean ret) {
                // Clearing the in-flight page first means a later onPause will not resend this
                // page, whether the response succeeded or failed.
                pendingTripPage = -1;
                hideLoading();

                // The load-more footer is hidden on every response, failures included.
                footerView.setVisibility(View.GONE);
                // On failure canLoadMore is left as it was, which is false after an onScroll
                // request, so scrolling sends no further page until another request succeeds.
                if (!ret.succeed()) {
                    ToastUtil.showToast(context, ret.getMessage());
                    return;
                } else {
                    canLoadMore = true;
                }

                if (ret == null) return ;
                // Paging follows the server's numbering; for example, page "2" with totalPage "5"
                // lets onScroll request page 3 next.
                if (!TextUtils.isEmpty(ret.totalPage)) {
                    totalPage = Integer.valueOf(ret.totalPage);
                }
                if (!TextUtils.isEmpty(ret.page)) {
                    currentPage = Integer.valueOf(ret.page);
                }
                tripItems = (ArrayList<GetTripRequest.TripItemBean>) ret.items;
                // An empty page disables the list and adds nothing to the adapter.
                if (tripItems == null || tripItems.size() == 0) {
                    listView.setEnabled(false);
                    return;
                } else {
                    listView.setEnabled(true);
                }

                // The first non-empty page's list becomes adapter.items itself, and later pages
                // are added into that same list. tripItems therefore holds only the latest page,
                // while adapter.items holds all of them.
                if (adapter != null) {
                    if (adapter.items == null) {
                        adapter.items = tripItems;
                    } else {
                        adapter.items.addAll(tripItems);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        };

        // The page is recorded before sending so that onPause can tell a trip request is still
        // pending.
        pendingTripPage = currentPage;
        tripRequest.startRequest(tripCallback, String.valueOf(REQUEST_NUM), String.valueOf(currentPage));
    }

    /**
     * Returning false leaves touch handling to the list.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset) {
        
    }

    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
        
    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {
        
    }

    @Override
    public void onClick(View view) {
        // The personal info screen opens with extra "type" set to 0, and the points screen opens
        // with no extras.
        switch (view.getId()) {
            case R.id.layout_personal_info: {
                Intent intent = new Intent(context, PersonalInfoActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            }

            case R.id.layout_points: {
                Intent str = new Intent(context, MyPointActivity.class);
                startActivity(str);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Both requests are stopped, but only a pending trip page is marked for resending
     * (pendingTripPage >= 0). The profile request needs no mark because onResume always sends a
     * new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        personalInfoRequest.stop();
        tripRequest.stop();
        tripStopped = pendingTripPage >= 0;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    /**
     * Reads the nickname and avatar URL from the stored login status on each resume, so changes
     * made elsewhere show on return. With a URL the image loader fills the avatar and passes the
     * result to HeadImageCallback. Without one, the bundled lecheng drawable is blurred into the
     * header and title backgrounds at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        String nickname = PreferenceStore.getLoginStatus().getNickname();
        if (!TextUtils.isEmpty(nickname))
            nicknameText.setText(nickname);
        String headUrl = PreferenceStore.getLoginStatus().getHead();
        if (!TextUtils.isEmpty(headUrl)) {
            imageLoader.displayImage(headUrl, avatarImage,
                    MainApplication.defaultOptions, new HeadImageCallback(this));
        } else {
            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.lecheng);
            applyBlurBackground(mBitmap);
        }
        this.headUrl = headUrl;

        // Refreshes the totals on every resume; a trip page stopped in onPause is requested again.
        personalInfoRequest.startRequest(personalInfoCallback, PreferenceStore.getLoginStatus().getVehicleId());
        if (tripStopped) {
            tripStopped = false;
            // pendingTripPage still holds the stopped page here because only the trip callback and
            // a new request change it.
            tripRequest.startRequest(tripCallback, String.valueOf(REQUEST_NUM), String.valueOf(pendingTripPage));
        }
    }

    /**
     * Sends the next page when the last visible position reaches the item count, a successful
     * response has set canLoadMore, and pages remain. For example, first 8, visible 5 and total 12
     * gives 13 >= 12, so with currentPage 1 of totalPage 3 it requests page 2 and clears
     * canLoadMore until that response arrives.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem + visibleItemCount >= totalItemCount && canLoadMore && currentPage < totalPage) {
            canLoadMore = false;
            pendingTripPage = currentPage + 1;
            tripRequest.startRequest(tripCallback, String.valueOf(REQUEST_NUM), String.valueOf(currentPage + 1));
            if (!footerView.isShown()) {
                footerView.setVisibility(View.VISIBLE);
            }
        }

        // The footer leaves the list once the last page has loaded. totalPage 0 means no response
        // has given a page count yet, so the footer stays attached until then.
        if (totalPage != 0 && currentPage >= totalPage) {
            listView.removeFooterView(footerView);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        
    }

}

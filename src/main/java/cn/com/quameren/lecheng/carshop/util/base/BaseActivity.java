/*
 * Base activity that adds a left-edge swipe-to-close gesture, directional slide transitions, a
 * shared loading dialog, analytics pause/resume hooks, and a filter that drops ACTION_DOWN when
 * NumberFormatUtil.isFastClick() reports true. The login status from PreferenceStore is written
 * into the saved-instance Bundle as JSON and read back before the activity is rebuilt. On destroy,
 * the dialog is released and every BaseRequest held in a field declared by the concrete subclass
 * is stopped. Subclasses must call super.onCreate before using context, loadingDialog,
 * swipeBackLayout or getSwipeBackLayout, because all of them are set up there.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.login.LoginActivity;
import cn.com.quameren.lecheng.carshop.login.bindcar.CarSelectMainActivity;
import cn.com.quameren.lecheng.carshop.login.bindguide.BindGuideActivity;
import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean;
import cn.com.quameren.lecheng.carshop.util.LoadingDialog;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.util.LogUtil;
import cn.com.quameren.util.NumberFormatUtil;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;
import rx.Observable;

public class BaseActivity extends Activity {

	/**
	 * Set to this activity in onCreate and null before then; DialogConfirmListener passes it to
	 * startCarSelectActivity.
	 */
	public Context context;
	/**
	 * Class name without its package, recomputed on each onResume and sent as the analytics event
	 * name.
	 */
	public String simpleName;

	protected SwipeBackLayout swipeBackLayout;
	private SwipeBackActivityHelper swipeBackHelper;

	/**
	 * Created in onCreate and set to null in onDestroy; the loading actions check for null before
	 * touching it.
	 */
	public LoadingDialog loadingDialog;

	/**
	 * Uses reflection to stop in-flight requests: getDeclaredFields covers only the runtime
	 * subclass's own fields, so BaseRequest fields declared in a superclass are not reached. A
	 * field that cannot be read leaves the value null and is skipped.
	 */
	private void onSuccess() {
		Field[] declaredFields = this.getClass().getDeclaredFields();
		if (declaredFields == null || declaredFields.length == 0) {
			return;
		}
		for (Field field : declaredFields) {
			field.setAccessible(true);
			Object baseRequest = null;
			try {
				baseRequest = field.get(this);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			if (baseRequest != null && baseRequest instanceof BaseRequest) {
				((BaseRequest<?>) baseRequest).stop();
				field.setAccessible(false);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so the login status is back in PreferenceStore before the
		// framework restores any saved fragments during super.onCreate.
		restoreLoginStatus(savedInstanceState);
		super.onCreate(savedInstanceState);
		context = this;
		loadingDialog = new LoadingDialog(context);
		// A window feature must be requested before content is set, so subclasses set their
		// content view only after calling this onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		swipeBackHelper = new SwipeBackActivityHelper(this);
		swipeBackHelper.onActivityCreate();
		// The swipe gesture starts only within 200 pixels of the left edge; setEdgeTrackingEnabled
		// limits tracking to that edge.
		swipeBackHelper.getSwipeBackLayout().setEdgeSize(200);
		swipeBackHelper.getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setEnableGesture(true);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		swipeBackHelper.onPostCreate();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		restoreLoginStatus(savedInstanceState);
	}

	/**
	 * Reads back the JSON written by onSaveInstanceState under the key "loginStatusBean"; a null
	 * Bundle or an empty string leaves PreferenceStore unchanged.
	 */
	private void restoreLoginStatus(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			String str = savedInstanceState.getString("loginStatusBean");
			if (!TextUtils.isEmpty(str)) {
				LogUtil.error("FatherActivity",
						"restoreLoginInfoBean:savedInstanceState=" + str);
				LoginStatusBean loginStatusBean = new Gson().fromJson(str,
						LoginStatusBean.class);
				PreferenceStore.setLoginStatus(loginStatusBean);
			}
		}
	}

	/**
	 * Saves nothing when no login status is stored, so the restore on the next creation is
	 * skipped.
	 */
	protected void onSaveInstanceState(Bundle outstate) {
		super.onSaveInstanceState(outstate);
		LoginStatusBean loginStatusBean = PreferenceStore.getLoginStatus();
		if (loginStatusBean != null) {
			Gson gson = new Gson();
			outstate.putString("loginStatusBean",
					gson.toJson(loginStatusBean));
		}
	}

	public void startCarSelectActivity(Context context, Boolean setExtra) {
		Intent intent = new Intent(context, CarSelectMainActivity.class);
		intent.putExtra("SET_EXTRA", setExtra);
		context.startActivity(intent);
	}

	public void showToast(int strId) {
		ToastUtil.postToast(getString(strId));
	}

	public void showToast(String str) {
		ToastUtil.postToast(str);
	}

	public void setSwipeEnabled(boolean isEnable) {
		getSwipeBackLayout().setEnableGesture(isEnable);
	}

	/**
	 * Returning true consumes the down event here, so it never reaches the views; every other
	 * action passes through untouched.
	 */
	public boolean dispatchTouchEvent(MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			if (NumberFormatUtil.isFastClick()) {
				return true;
			}
		}
		return super.dispatchTouchEvent(motionEvent);
	}

	/**
	 * Looks in the swipe-back helper when the activity's own tree has no match; before onCreate
	 * builds the helper, a miss simply returns null.
	 */
	public View findViewById(int resId) {
		View view = super.findViewById(resId);
		if (view == null && swipeBackHelper != null) {
			return swipeBackHelper.findViewById(resId);
		}
		return view;
	}

	/**
	 * The value emitted through the activity-bound observable is not used;
	 * ActivityShowLoadingAction only checks loadingDialog for null.
	 */
	public final void showLoading() {
		rx.android.app.AppObservable.bindActivity(this, Observable.just(true))
				.subscribe(new ActivityShowLoadingAction(this));
	}

	public final void hideLoading() {
		rx.android.app.AppObservable.bindActivity(this, Observable.just(true))
				.subscribe(new ActivityHideLoadingAction(this));
	}

	/**
	 * Throws a NullPointerException if called before onCreate has created swipeBackHelper.
	 */
	public SwipeBackLayout getSwipeBackLayout() {
		return swipeBackHelper.getSwipeBackLayout();
	}

	/**
	 * Checks in order and acts on the first failure: not logged in opens LoginActivity, an empty
	 * IMEI opens BindGuideActivity, an empty style id shows a dialog leading to car selection.
	 * When all three pass, nothing happens.
	 */
	public void checkLoginStatus() {
		if (!PreferenceStore.isLogin(getApplicationContext())) {
			startActivity(new Intent(context, LoginActivity.class));
		} else if (TextUtils.isEmpty(PreferenceStore.getLoginStatus().getImei())) {
			Intent intent = new Intent(context, BindGuideActivity.class);
			startActivity(intent);
		} else if (TextUtils.isEmpty(PreferenceStore.getLoginStatus()
				.getStyleId())) {
			final AlertDialog mAlertDialog = new AlertDialog.Builder(context)
					.create();
			// AlertDialog installs its own content when shown, so the custom layout is set on the
			// window after show() to replace it.
			mAlertDialog.show();
			mAlertDialog.getWindow().setContentView(R.layout.dialog_common);
			TextView messageTV = (TextView) mAlertDialog.getWindow()
					.findViewById(R.id.common_message);
			messageTV.setText(context.getResources().getString(
					R.string.bind_giud_content));
			messageTV.setGravity(Gravity.CENTER);
			Button confirmBtn = (Button) mAlertDialog.getWindow().findViewById(
					R.id.common_confirm_btn);
			confirmBtn.setText("立即完善");
			// The listener opens car selection with SET_EXTRA false and dismisses this dialog.
			confirmBtn.setOnClickListener(new DialogConfirmListener(this, mAlertDialog));
		}
	}

	/**
	 * The dialog is dismissed and nulled before the requests are stopped; any later showLoading or
	 * hideLoading finds null and does nothing.
	 */
	@Override
	protected void onDestroy() {
		loadingDialog.dismiss();
		loadingDialog = null;
		onSuccess();
		super.onDestroy();
	}

	/**
	 * Every forward navigation from these activities slides in from the right, including calls
	 * made through the context field, which is this activity.
	 */
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		overridePendingTransition(R.anim.activity_right_in,
				R.anim.activity_left_out);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.activity_right_in,
				R.anim.activity_left_out);
	}

	/**
	 * Plays the reverse slide after the default back handling, mirroring the forward transition.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.activity_left_in,
				R.anim.activity_right_out);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Keeps the text after the last dot, e.g. "a.b.Outer$Inner" becomes "Outer$Inner"; with no
		// dot, lastIndexOf gives -1 and the whole name is kept.
		simpleName = getClass().getName();
		simpleName = simpleName.substring(simpleName.lastIndexOf(".") + 1,
				simpleName.length());
		MobclickAgent.onEvent(this, simpleName);
	}
}

/*
 * Base fragment providing toasts, a loading dialog bound to the host activity, and optional layout
 * inflation by resource id. The simple class name is computed at construction for log tags.
 * showLoading and hideLoading emit whether the dialog exists at call time, and the fragment
 * actions act only on true.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quameren.lecheng.carshop.login.bindcar.CarSelectMainActivity;
import cn.com.quameren.lecheng.carshop.util.LoadingDialog;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.util.LogUtil;

import rx.Observable;

public class BaseFragment extends Fragment {
	/**
	 * Class name after the last package dot; set in the constructor, so it is normally non-null.
	 */
	public String simpleName = null;

	/**
	 * getClass() already returns the concrete subclass here, so the name reflects the subclass.
	 */
	public BaseFragment() {
		onSuccess();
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

	/**
	 * Created in onAttach from the host activity and set to null in onDestroy.
	 */
	protected LoadingDialog loadingDialog;

	/**
	 * Returning -1 means no layout; subclasses override this to have onCreateView inflate their
	 * layout.
	 */
	protected int getLayoutId() {
		return -1;
	}

	public String getSimpleName() {
		return simpleName == null ? "" : simpleName;
	}

	/**
	 * The flag is evaluated now, so a call before onAttach emits false and the action leaves the
	 * dialog alone.
	 */
	public final void showLoading(){
		rx.android.app.AppObservable.bindFragment(this, Observable.just(loadingDialog != null)).subscribe(new FragmentShowLoadingAction(this));
	}

	public final void hideLoading(){
		rx.android.app.AppObservable.bindFragment(this, Observable.just(loadingDialog != null)).subscribe(new FragmentHideLoadingAction(this));
	}

	@Override
	public void onAttach(Activity activity) {
		// Recomputes the name only if it is empty, which the constructor normally prevents.
		if(TextUtils.isEmpty(simpleName)){
			onSuccess();
		}
		super.onAttach(activity);
		loadingDialog = new LoadingDialog(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view;
		// Inflates with attachToRoot false because the fragment manager adds the returned view to
		// the container itself.
		if (getLayoutId() != -1) {
			LogUtil.debug(simpleName + ": onCreateView from inflateLayoutId");
			view = inflater.inflate(getLayoutId(), container, false);
		} else {
			LogUtil.debug(simpleName + ": onCreateView from default");
			view = super.onCreateView(inflater, container, savedInstanceState);
		}
		return view;
	}

	private void onSuccess() {
		simpleName = getClass().getName();
		simpleName = simpleName.substring(simpleName.lastIndexOf(".") + 1,
				simpleName.length());
	}

	/**
	 * Dismisses then nulls the dialog; loadingDialog is created in onAttach, so this assumes the
	 * fragment was attached.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		loadingDialog.dismiss();
		loadingDialog = null;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}

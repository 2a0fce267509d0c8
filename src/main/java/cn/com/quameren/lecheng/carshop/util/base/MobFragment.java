/*
 * Fragment base that builds its view from a layout id chosen by a subclass and owns one loading
 * dialog. onAttach creates that dialog from the host activity, so showProgress and hideProgress
 * only work once the fragment is attached; before that mProgressDialog is still null.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quameren.lecheng.carshop.util.LoadingDialog;

/**
 * 旧版Fragment基类：子类通过inflateLayoutId给出布局，showProgress/hideProgress显示加载框
 */
public class MobFragment extends Fragment {

	/**
	 * Replaced on every attach and bound to the activity passed to onAttach.
	 */
	private LoadingDialog mProgressDialog;

	/**
	 * 子类的布局id，-1表示不使用
	 */
	protected int inflateLayoutId() {
		return -1;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mProgressDialog = new LoadingDialog(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (inflateLayoutId() != -1) {
			// attachToRoot is false because the framework adds the returned view to container
			// itself.
			return inflater.inflate(inflateLayoutId(), container, false);
		}
		// With -1 the platform default runs, which returns null, so the fragment has no view.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	public void showProgress() {
		mProgressDialog.show();
	}

	public void hideProgress() {
		mProgressDialog.dismiss();
	}
}

/*
 * RxJava action behind BaseFragment.showLoading: it shows the dialog only when the emitted flag,
 * computed as loadingDialog != null, is true.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import rx.functions.Action1;

class FragmentShowLoadingAction implements Action1<Boolean> {
	final BaseFragment fragment;

	FragmentShowLoadingAction(BaseFragment fragment) {
		this.fragment = fragment;
	}

	public void showIfTrue(Boolean showSuc) {
		if (showSuc) {
			fragment.loadingDialog.show();
		}
	}

	@Override
	public void call(Boolean showSuc) {
		showIfTrue(showSuc);
	}
}

/*
 * RxJava action behind BaseFragment.hideLoading: it hides the dialog only when the emitted flag,
 * computed as loadingDialog != null, is true.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import rx.functions.Action1;

class FragmentHideLoadingAction implements Action1<Boolean> {
	final BaseFragment fragment;

	FragmentHideLoadingAction(BaseFragment fragment) {
		this.fragment = fragment;
	}

	public void hideIfTrue(Boolean hideSuc) {
		if (hideSuc) {
			// Uses hide() rather than dismiss(), so the dialog instance stays for a later show.
			fragment.loadingDialog.hide();
		}
	}

	@Override
	public void call(Boolean hideSuc) {
		hideIfTrue(hideSuc);
	}
}

/*
 * RxJava action that dismisses the owning BaseActivity's loading dialog when
 * BaseActivity.hideLoading emits; the emitted Boolean is not consulted.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import rx.functions.Action1;

class ActivityHideLoadingAction implements Action1<Boolean>{

    final BaseActivity activity;

    ActivityHideLoadingAction(BaseActivity activity) {
        this.activity = activity;
    }

    public void hideLoadingIfNeeded(Boolean isHide) {
        // BaseActivity.onDestroy sets loadingDialog to null, so an emission that arrives after
        // destruction does nothing.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void call(Boolean isHide) {
        hideLoadingIfNeeded(isHide);
    }

}

/*
 * RxJava action that shows the owning BaseActivity's loading dialog when BaseActivity.showLoading
 * emits; the emitted Boolean is not consulted.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import rx.functions.Action1;

 class ActivityShowLoadingAction implements Action1<Boolean> {

    final BaseActivity activity;

    ActivityShowLoadingAction(BaseActivity activity) {
        this.activity = activity;
    }

    public void showLoadingIfNeeded(Boolean isShow) {
        // BaseActivity.onDestroy sets loadingDialog to null, so an emission that arrives after
        // destruction does nothing.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.show();
        }
    }

    @Override
    public void call(Boolean isShow) {
        showLoadingIfNeeded(isShow);
    }
 }

/*
 * Moves the screen from scanning to results when a view animation ends. It clears the activity's
 * scanning flag, hides the device list, and plays the stored animation on the result view and on
 * each non-empty result section. The results are the manager's cached end results, read at that
 * moment.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.view.View;
import android.view.animation.Animation;

class ScanResultLoadListener extends DiagnosisAnimationListener {
    // Animation used to show the result views.
                    final Animation animation;
                    ScanResultLoadListener(DiagnosisMainActivity activity, Animation animation) {
                        super(activity);
                        this.animation = animation;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        activity.scanning = false;
                        // Hide the device list and show the results.
                        activity.deviceListLayout.setVisibility(View.GONE);

                        // The result view animates even when there are no end results; only the
                        // two sections depend on them.
                        activity.resultView.startAnimation(this.animation);
                        activity.scanResult = activity.scanManager.getEndResults();
                        // The same Animation instance is started on up to three views. A null
                        // result or an empty list hides that section with GONE instead of
                        // animating it.
                        if(activity.scanResult != null && activity.scanResult.riskList.size()>0)
                            activity.riskLayout.startAnimation(this.animation);
                        else
                            activity.riskLayout.setVisibility(View.GONE);
                        if(activity.scanResult != null && activity.scanResult.fineList.size()>0)
                            activity.fineLayout.startAnimation(this.animation);
                        else
                            activity.fineLayout.setVisibility(View.GONE);

                    }
                }

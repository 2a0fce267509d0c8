/*
 * Shows the result area when a view animation starts and decides, from the activity's current scan
 * result, whether the risk and fine sections appear.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.view.View;
import android.view.animation.Animation;

class ResultVisibilityListener extends DiagnosisAnimationListener {
    ResultVisibilityListener(DiagnosisMainActivity activity) {
                        super(activity);
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Show the result view, and the risk and fine lists only when they have entries.
                        activity.resultView.setVisibility(View.VISIBLE);
                        // A missing scan result hides both sections; otherwise each section is
                        // VISIBLE only when it has at least one entry. Example: two risk entries
                        // and an empty fine list show the risk section only.
                        if(activity.scanResult != null && activity.scanResult.riskList.size()>0)
                            activity.riskLayout.setVisibility(View.VISIBLE);
                        else
                            activity.riskLayout.setVisibility(View.GONE);
                        if(activity.scanResult != null && activity.scanResult.fineList.size()>0)
                            activity.fineLayout.setVisibility(View.VISIBLE);
                        else
                            activity.fineLayout.setVisibility(View.GONE);
                    }
                }

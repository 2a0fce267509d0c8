/*
 * When a view animation starts, switches every device row after the first from its result text to
 * its status icon and shows one extra view. The rows are read from the activity's device list
 * layout.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;

class ItemIconToggleListener extends DiagnosisAnimationListener {
    // View shown when the animation starts.
                    final View view;

                    ItemIconToggleListener(DiagnosisMainActivity activity, View view) {
                        super(activity);
                        this.view = view;
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Show the status icon instead of the result text on every device item after the first.
                        for(int index=1; index<activity.deviceListLayout.getChildCount(); index++) {
                            // Each row must hold diag_item_result as a TextView and
                            // diag_item_status as an ImageView, otherwise the lookup or the cast
                            // fails.
                            TextView statusTextUnfinish = (TextView)activity. deviceListLayout.getChildAt(index).findViewById(R.id.diag_item_result);
                            ImageView statusImage = (ImageView)activity. deviceListLayout.getChildAt(index).findViewById(R.id.diag_item_status);
                            statusTextUnfinish.setVisibility(View.GONE);
                            statusImage.setVisibility(View.VISIBLE);
                            // This is set inside the loop, so with fewer than two rows the extra
                            // view's visibility stays unchanged.
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                }

/*
 * Reveals a finished device row when its animation starts: the row becomes visible, its result
 * text is shown and its status icon is removed.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;

class ResultTextToggleListener extends DiagnosisAnimationListener {
    // Item view being animated.
                    final View itemView;

                    ResultTextToggleListener(DiagnosisMainActivity activity, View itemView) {
                        super(activity);
                        this.itemView = itemView;
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Show the result text instead of the status icon.
                        TextView statusTextFinished = (TextView)itemView.findViewById(R.id.diag_item_result);
                        ImageView statusImage = (ImageView)itemView.findViewById(R.id.diag_item_status);
                        // The item must contain both ids; GONE on the icon frees its space for the
                        // text.
                        statusTextFinished.setVisibility(View.VISIBLE);
                        statusImage.setVisibility(View.GONE);
                        // Making the row visible at the start lets the animation play on a shown
                        // view.
                        itemView.setVisibility(View.VISIBLE);
                    }
                }

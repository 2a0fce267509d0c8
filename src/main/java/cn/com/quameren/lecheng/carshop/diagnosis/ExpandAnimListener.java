/*
 * When the animator on the content view ends, puts that view back at its natural vertical position
 * and then fades the list in with the given alpha animation.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.animation.Animator;
import android.view.View;
import android.view.animation.AlphaAnimation;

class ExpandAnimListener extends DiagnosisAnimationListener {
    final DiagnosisMainActivity activity;
    final NoScrollListview listView;
    final AlphaAnimation alphaAnimation;
    final View view;

    ExpandAnimListener(DiagnosisMainActivity activity, View view, NoScrollListview listView,
                       AlphaAnimation alphaAnimation) {
        super(activity);
        this.activity = activity;
        this.view = view;
        this.listView = listView;
        this.alphaAnimation = alphaAnimation;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setTranslationY(0);
        // The fade starts only after the move has finished, so the list appears once the view is
        // in place.
        listView.startAnimation(alphaAnimation);
    }
}

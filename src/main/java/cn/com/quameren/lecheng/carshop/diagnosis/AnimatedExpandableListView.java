package cn.com.quameren.lecheng.carshop.diagnosis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose groups can open and close with a fade of their rows. Needs a
 * BaseExpandableAdapter.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    /**
     * In milliseconds. Both the fade in and the fade out use it, so the two stay the same length.
     */
    static final int ANIMATION_DURATION = 300;

    private BaseExpandableAdapter adapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter type throws ClassCastException here. A null adapter passes the cast,
        // but the animated methods then fail on it.
        this.adapter = (BaseExpandableAdapter) adapter;
    }

    /**
     * Opens the group; its rows fade in when they are laid out.
     */
    public boolean expandGroupWithAnimation(int groupPosition) {
        // Marked before expandGroup so that the rows built for the newly opened group already see
        // the mark and fade in.
        adapter.startExpandAnimation(groupPosition);
        return expandGroup(groupPosition);
    }

    /**
     * Fades out the rows of the group that are on screen, then closes the group.
     */
    public boolean collapseGroupWithAnimation(final int groupPosition) {
        boolean animating = false;
        for (int i = 0; i < getChildCount(); i++) {
            // Child index i on screen is flat position first-visible plus i, which is turned back
            // into a group and child to find this group's rows.
            int flatPosition = getFirstVisiblePosition() + i;
            long packed = getExpandableListPosition(flatPosition);
            if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD
                    && getPackedPositionGroup(packed) == groupPosition) {
                View child = getChildAt(i);
                AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                fadeOut.setDuration(ANIMATION_DURATION);
                // the first animated row closes the group when its fade ends
                if (!animating) {
                    fadeOut.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Only the first animated row has this listener. The other rows fade
                            // for the same duration, so all of them finish together and the group
                            // closes after that.
                            collapseGroup(groupPosition);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    animating = true;
                }
                child.startAnimation(fadeOut);
            }
        }
        // no row on screen: close at once
        if (!animating) {
            return collapseGroup(groupPosition);
        }
        // Returns true while the collapse is still pending; the result of the later collapseGroup
        // call is not reported.
        return true;
    }
}

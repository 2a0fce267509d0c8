package cn.com.quameren.lecheng.carshop.diagnosis;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseExpandableListAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * Adapter for AnimatedExpandableListView. Subclasses give the rows of a group through
 * getGroupChildCount and getGroupChildView; rows of a group that is being opened with animation
 * fade in as they are shown.
 */
abstract class BaseExpandableAdapter extends BaseExpandableListAdapter {

    // groups opened by expandGroupWithAnimation whose rows have not been shown yet
    private Set<Integer> animatingGroups = new HashSet<Integer>();

    public abstract int getGroupChildCount(int groupPosition);

    public abstract View getGroupChildView(int groupPosition, int childPosition, boolean isLastChild,
                                           View convertView, ViewGroup parent);

    /**
     * Must be called before the group is expanded; a mark added after the rows are built has no
     * effect until they are built again.
     */
    final void startExpandAnimation(int groupPosition) {
        animatingGroups.add(groupPosition);
    }

    /**
     * Final so that subclasses supply counts through getGroupChildCount, as the animated list
     * expects.
     */
    @Override
    public final int getChildrenCount(int groupPosition) {
        return getGroupChildCount(groupPosition);
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                   View convertView, ViewGroup parent) {
        View view = getGroupChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        if (animatingGroups.contains(groupPosition)) {
            // the last row of the group ends the animation of the group
            if (isLastChild) {
                // If the last row is never built, because it is off screen or the group has no
                // rows, the mark stays. The group's rows then fade in again each time they are
                // built.
                animatingGroups.remove(groupPosition);
            }
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(AnimatedExpandableListView.ANIMATION_DURATION);
            // The view may be a recycled convertView; the fade is started on whatever view the
            // subclass returned.
            view.startAnimation(fadeIn);
        }
        return view;
    }
}

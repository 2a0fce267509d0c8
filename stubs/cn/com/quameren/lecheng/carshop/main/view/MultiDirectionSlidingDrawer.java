// Stand-in for MultiDirectionSlidingDrawer (open-source sliding drawer widget, a SlidingDrawer that opens in any
// direction; not served by a registry): a FrameLayout whose first child is the handle and second the content.
// A tap on the handle (DrawerClickListener) opens or closes the content, which slides up into place in a few
// steps that DrawerHandler drives. Only the members DrawerClickListener and DrawerHandler use.
package cn.com.quameren.lecheng.carshop.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MultiDirectionSlidingDrawer extends FrameLayout {

    // message code DrawerHandler acts on
    private static final int MSG_ANIMATE = 1000;
    private static final int ANIMATION_FRAME_DURATION = 16;
    private static final int ANIMATION_STEPS = 10;

    boolean locked;
    boolean expanded;

    private View mContent;
    private final Handler mHandler = new DrawerHandler(this);
    private int mStepsLeft;

    public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Handle and content are the first two children here, whereas the widget finds them by its
        // handle and content id attributes.
        View handle = getChildAt(0);
        mContent = getChildAt(1);
        handle.setOnClickListener(new DrawerClickListener(this));
        mContent.setVisibility(INVISIBLE);
    }

    public void open() {
        expanded = true;
        mContent.setVisibility(VISIBLE);
        animateDrawer();
    }

    public void close() {
        expanded = false;
        animateDrawer();
    }

    private void animateDrawer() {
        mHandler.removeMessages(MSG_ANIMATE);
        mStepsLeft = ANIMATION_STEPS;
        step();
    }

    // moves the content one step towards its open or closed place
    void step() {
        mStepsLeft--;
        int hidden = expanded ? mStepsLeft : ANIMATION_STEPS - mStepsLeft;
        mContent.setTranslationY((float) mContent.getHeight() * hidden / ANIMATION_STEPS);
        if (mStepsLeft > 0) {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_ANIMATE), ANIMATION_FRAME_DURATION);
        } else if (!expanded) {
            mContent.setVisibility(INVISIBLE);
        }
    }
}

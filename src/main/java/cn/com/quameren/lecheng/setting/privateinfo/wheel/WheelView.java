/*
 * Draws a vertical wheel of adapter strings with the current item centred between two lines, over
 * five visible rows that are each twice the larger text size in height. Touches go to a
 * GestureDetector; doScroll adds pixels to scrollingOffset and moves currentItem one row for every
 * full item height crossed. When a touch ends without the detector handling it, justify picks the
 * nearest row and either starts a Scroller run driven by messages on animationHandler or resets
 * the offset at once. Changing listeners run, in the order they were added, whenever
 * setCurrentItem actually moves the index.
 */
package cn.com.quameren.lecheng.setting.privateinfo.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮选择控件：竖直排列adapter的条目，当前条目居中，可拖动、惯性滚动，停下时对齐到某一条目。
 */
public class WheelView extends View {

    /** 滚动动画时长 */
    private static final int SCROLLING_DURATION = 400;

    /** 小于该距离时不再对齐 */
    private static final int MIN_DELTA_FOR_SCROLLING = 1;

    /** 可见的条目数 */
    private static final int VISIBLE_ITEMS = 5;

    /** 滚动中的消息，结束后对齐 */
    private static final int MESSAGE_SCROLL = 0;

    /** 对齐动画的消息，结束后停止滚动 */
    private static final int MESSAGE_JUSTIFY = 1;

    /** 默认字号，单位sp */
    private static final float DEFAULT_TEXT_SIZE = 18;

    /**
     * May be null; every method that reads it checks first.
     */
    WheelAdapter adapter;
    /**
     * Kept within 0..count-1 by setAdapter and setCurrentItem, and left at 0 when the list is
     * empty.
     */
    int currentItem = 0;
    boolean isCyclic = false;

    /** 当前条目相对居中位置的偏移，单位px */
    int scrollingOffset;
    /**
     * Set by startScrolling and cleared by finishScrolling.
     */
    boolean isScrollingPerformed;
    Scroller scroller;
    /**
     * Reset to 0 in justify because each new scroller run starts from y = 0.
     */
    int lastScrollY;
    Handler animationHandler;

    private GestureDetector gestureDetector;
    /**
     * Not filtered for duplicates, so a listener added twice runs twice.
     */
    private List<WheelChangedListener> changingListeners = new LinkedList<WheelChangedListener>();

    /** 当前条目的画笔 */
    private Paint valuePaint;
    /** 其余条目的画笔 */
    private Paint itemPaint;
    /** 当前条目上下的分隔线 */
    private Paint linePaint;

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public WheelView(Context context) {
        super(context);
        initData(context);
    }

    /**
     * Every constructor calls this. Long press is disabled so that holding a finger down does not
     * become a long-press gesture.
     */
    private void initData(Context context) {
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        animationHandler = new WheelScrollHandler(this);

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(Color.BLACK);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        itemPaint.setColor(Color.GRAY);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        linePaint = new Paint();
        linePaint.setColor(Color.LTGRAY);
        // Text sizes are set only after the paints exist, since both setters write to them.
        setTextSize(DEFAULT_TEXT_SIZE);
        setItemTextSize(DEFAULT_TEXT_SIZE);
    }

    /**
     * 给滚轮设置adapter
     */
    public static void setWheelAdapter(WheelView wheel, WheelAdapter adapter) {
        wheel.setAdapter(adapter);
    }

    /**
     * 设置adapter；新的列表比当前序号短时，当前条目落到最后一条。
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // With currentItem 30 and a new list of 28 items it becomes 27; a null or empty adapter
        // gives 0. Listeners are not told of this change.
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(count - 1, 0);
        }
        // The old offset is relative to the previous list, so it is dropped.
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * 设置滚动动画的插值器
     */
    public void setInterpolator(Interpolator interpolator) {
        // The running animation is stopped before the scroller is replaced, so the old one cannot
        // keep moving.
        scroller.forceFinished(true);
        scroller = new Scroller(getContext(), interpolator);
    }

    /**
     * 设置是否循环滚动
     */
    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    /**
     * 当前条目的字号，与TextView.setTextSize(float)一样以sp为单位
     */
    public void setTextSize(float size) {
        valuePaint.setTextSize(toPixels(size));
        requestLayout();
        invalidate();
    }

    /**
     * 其余条目的字号，单位sp
     */
    public void setItemTextSize(float size) {
        itemPaint.setTextSize(toPixels(size));
        requestLayout();
        invalidate();
    }

    private float toPixels(float sp) {
        // Turns sp into pixels with the display metrics, the same way TextView sizes are scaled.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getContext().getResources().getDisplayMetrics());
    }

    public void addChangingListener(WheelChangedListener listener) {
        changingListeners.add(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (WheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 选中某一条目。循环滚动时越界的序号按条目数取模，否则越界的序号被忽略。
     */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (isCyclic) {
                // With 12 items, -1 becomes 11 and 13 becomes 1.
                while (index < 0) {
                    index += count;
                }
                index %= count;
            } else {
                return;
            }
        }
        if (index != currentItem) {
            // The offset is cleared before listeners run, so they see the wheel resting on the new
            // row.
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    /**
     * 每个条目的高度：两个字高
     */
    int getItemHeight() {
        // A 36 px text size gives rows 72 px high; layout and drawing both use this value.
        return (int) (Math.max(valuePaint.getTextSize(), itemPaint.getTextSize()) * 2);
    }

    /**
     * 序号对应的文字；非循环时越界返回null
     */
    private String getTextItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return null;
        }
        int count = adapter.getItemsCount();
        if ((index < 0 || index >= count) && !isCyclic) {
            return null;
        }
        // Negative indexes are raised by whole counts before the modulo, so -1 in a list of 5
        // reads item 4.
        while (index < 0) {
            index += count;
        }
        return adapter.getItem(index % count);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        if (adapter != null) {
            // The width is that of the widest item drawn with the current-item paint, plus padding
            // and one item height of margin.
            for (int i = 0; i < adapter.getItemsCount(); i++) {
                String text = adapter.getItem(i);
                if (text != null) {
                    width = Math.max(width, (int) valuePaint.measureText(text));
                }
            }
        }
        width += getPaddingLeft() + getPaddingRight() + getItemHeight();
        // The height fits exactly the five visible rows plus padding.
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // 多画上下各一条，滚动时边缘不出现空白
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            String text = getTextItem(currentItem + i);
            if (text == null) {
                continue;
            }
            Paint paint = i == 0 ? valuePaint : itemPaint;
            // A positive scrollingOffset moves every row down, toward the previous item.
            float y = centerY + i * itemHeight + scrollingOffset;
            // Subtracting half of descent plus ascent, where ascent is negative, centres the
            // glyphs vertically on y.
            canvas.drawText(text, centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        // The two lines lie half an item height above and below the centre, framing the selected
        // row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            // Touches are consumed even without an adapter, so they never reach the views behind.
            return true;
        }
        // 手指抬起且不是快速滑动时，对齐到最近的条目
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    /**
     * 按像素滚动，偏移超过一个条目高度时换到相邻条目
     */
    void doScroll(int delta) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        scrollingOffset += delta;
        int itemHeight = getItemHeight();
        // Integer division counts whole rows crossed: at 72 px rows, an offset of 150 gives count
        // 2, which moves the wheel two items back.
        int count = scrollingOffset / itemHeight;
        int pos = currentItem - count;
        int itemsCount = adapter.getItemsCount();
        if (isCyclic) {
            while (pos < 0) {
                pos += itemsCount;
            }
            pos %= itemsCount;
        } else if (pos < 0) {
            // Non-cyclic clamping: with currentItem 1 and count 2, count becomes 1 and pos 0, and
            // the offset left over is 150 - 72 = 78.
            count = currentItem;
            pos = 0;
        } else if (pos >= itemsCount) {
            // With 10 items, currentItem 8 and offset -220, count -3 gives pos 11, which clamps to
            // count -1 and pos 9, leaving -220 + 72 = -148.
            count = currentItem - itemsCount + 1;
            pos = itemsCount - 1;
        }
        // setCurrentItem zeroes scrollingOffset, so the offset is saved first and then reduced by
        // the rows actually moved.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        } else {
            invalidate();
        }
        scrollingOffset = offset - count * itemHeight;
    }

    /**
     * 滚动停下后，对齐到离中心最近的条目
     */
    void justify() {
        if (adapter == null) {
            return;
        }
        lastScrollY = 0;
        int offset = scrollingOffset;
        int itemHeight = getItemHeight();
        // Tells whether a neighbour exists in the direction of the offset: an earlier item for a
        // positive offset, otherwise a later one.
        boolean needToIncrease = offset > 0 ? currentItem > 0 : currentItem < adapter.getItemsCount() - 1;
        // Past half a row with a neighbour there, the target shifts one row plus one pixel; at 72
        // px rows an offset of 40 becomes 40 - 73 = -33.
        if ((isCyclic || needToIncrease) && Math.abs(offset) > itemHeight / 2f) {
            if (offset < 0) {
                offset += itemHeight + MIN_DELTA_FOR_SCROLLING;
            } else {
                offset -= itemHeight + MIN_DELTA_FOR_SCROLLING;
            }
        }
        // Offsets of one pixel or less are not animated; the wheel stops at once.
        if (Math.abs(offset) > MIN_DELTA_FOR_SCROLLING) {
            scroller.startScroll(0, 0, 0, offset, SCROLLING_DURATION);
            setNextMessage(MESSAGE_JUSTIFY);
        } else {
            finishScrolling();
        }
    }

    void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
        }
    }

    void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
        }
        // Clearing the offset puts the current row back at the exact centre.
        scrollingOffset = 0;
        invalidate();
    }

    void setNextMessage(int message) {
        // Pending messages are removed first, so at most one animation message is queued at a
        // time.
        clearMessages();
        animationHandler.sendEmptyMessage(message);
    }

    void clearMessages() {
        animationHandler.removeMessages(MESSAGE_SCROLL);
        animationHandler.removeMessages(MESSAGE_JUSTIFY);
    }
}

/*
 * Draws a line chart of sampled values, with the samples keyed by sequence number in a map. Each
 * setter stores its value and calls postInvalidate, so the change shows on the next draw. onDraw
 * reuses one Paint and switches its style, width and colour between steps: it draws the grid and
 * labels first, then the optional dashed top line, then the filled area and the curve, and finally
 * the time label at the last point.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 加速测试曲线：横轴为采样序号，纵轴从0到totalvalue，每pjvalue画一条横线；
 * 曲线下方填充，mDashColor不为0时在totalvalue处画一条虚线，耗时标在曲线末端。
 * 加速度图不设totalvalue，使用默认的8（即-2g到2g换算后的范围）。
 */
public class AcceTestChartView extends View {
    private int mLineColor = Color.parseColor("#1275e5");
    private int mLineFillColor = Color.parseColor("#bf1275e5");
    private int mDashColor = 0;
    /**
     * This is the top of the vertical scale, and toY divides by it.
     */
    private int totalvalue = 8;
    /**
     * Gridline step. It must be positive, or the loop in onDraw never advances.
     */
    private int pjvalue = 2;
    private HashMap<Double, Double> map = new HashMap<Double, Double>();
    private String time = "";
    private Paint paint = new Paint();

    public AcceTestChartView(Context context) {
        super(context);
    }

    public AcceTestChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AcceTestChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setmLineColor(int mLineColor) {
        this.mLineColor = mLineColor;
        postInvalidate();
    }

    public void setmLineFillColor(int mLineFillColor) {
        this.mLineFillColor = mLineFillColor;
        postInvalidate();
    }

    public void setmDashColor(int mDashColor) {
        this.mDashColor = mDashColor;
        postInvalidate();
    }

    public void setTotalvalue(int totalvalue) {
        this.totalvalue = totalvalue;
        postInvalidate();
    }

    public void setPjvalue(int pjvalue) {
        this.pjvalue = pjvalue;
        postInvalidate();
    }

    public void setMap(HashMap<Double, Double> map) {
        this.map = map;
        postInvalidate();
    }

    public void setTime(String time) {
        this.time = time;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Text size is 10 density-independent pixels. At density 2 that is 20px, which leaves 60px
        // margins on the left and right for labels and 20px at the top and bottom.
        float textSize = getResources().getDisplayMetrics().density * 10;
        float left = textSize * 3;
        float top = textSize;
        float right = getWidth() - textSize * 3;
        float bottom = getHeight() - textSize;
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        // The paint is shared between draws, so any path effect left from the dashed line is
        // cleared first.
        paint.setPathEffect(null);

        // 横线和纵轴刻度
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        // With totalvalue 8 and pjvalue 2, lines are drawn at 0, 2, 4, 6 and 8. With 10 and 3 they
        // are drawn at 0, 3, 6 and 9, so no line sits at the top.
        for (int v = 0; v <= totalvalue; v += pjvalue) {
            float y = toY(v, top, bottom);
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(left, y, right, y, paint);
            paint.setColor(Color.GRAY);
            // The label is drawn at x 0 with its baseline on the gridline.
            canvas.drawText(String.valueOf(v), 0, y, paint);
        }
        if (mDashColor != 0) {
            paint.setColor(mDashColor);
            paint.setPathEffect(new DashPathEffect(new float[]{8f, 8f}, 0));
            // The dashed line is drawn at top, which is where toY places totalvalue.
            canvas.drawLine(left, top, right, top, paint);
            paint.setPathEffect(null);
        }

        // HashMap不保证顺序，按采样序号排序后连线
        List<Double> keys = new ArrayList<Double>(map.keySet());
        // With fewer than two samples, no curve, fill or time label is drawn.
        if (keys.size() < 2) {
            return;
        }
        Collections.sort(keys);
        // Keys are scaled so that the largest key reaches the right edge. With keys 0, 1, 2 and 4,
        // key 1 lands a quarter of the way across.
        double maxKey = keys.get(keys.size() - 1);
        Path line = new Path();
        Path fill = new Path();
        // The fill starts at the bottom-left, follows the curve, drops to the bottom under the
        // last point, and close() joins it back to the start.
        fill.moveTo(left, bottom);
        float x = left;
        float y = bottom;
        for (int i = 0; i < keys.size(); i++) {
            x = (float) (left + (right - left) * keys.get(i) / maxKey);
            // Values above totalvalue plot above top, and negative values plot below bottom;
            // neither is clamped.
            y = toY(map.get(keys.get(i)), top, bottom);
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
            fill.lineTo(x, y);
        }
        fill.lineTo(x, bottom);
        fill.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mLineFillColor);
        canvas.drawPath(fill, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(mLineColor);
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        // After the loop, x and y hold the last sample's point, so the label sits at the end of
        // the curve.
        canvas.drawText(time + "s", x, y, paint);
    }

    /**
     * This maps a value linearly from bottom (0) to top (totalvalue). With top 20, bottom 220 and
     * totalvalue 8, a value of 2 gives 220 - 200*2/8 = 170.
     */
    private float toY(double value, float top, float bottom) {
        return (float) (bottom - (bottom - top) * value / totalvalue);
    }
}

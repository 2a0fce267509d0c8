/*
 * Custom view that draws a circular score gauge: an outer ring, a filled inner disc, the progress
 * number with a unit glyph, a title below it, and an arc for progress from 0 to 100. The
 * constructor reads colors and sizes from the RoundProgressBar styleable and builds one Paint per
 * element. Each setter updates both its field and the matching Paint, then posts an invalidate so
 * onDraw repaints. onDraw lays everything out from the view width alone, so the drawing assumes a
 * square view.
 */
package cn.com.quameren.lecheng.carshop.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.com.quameren.lecheng.R;

public class PointProgressBar extends View {

	private Paint circlePaint;

	private Paint backPaint;
	private int roundColor;
	private int roundBackColor;
	private Paint progressPaint;
	private float roundWidth;
	private String title;

	private Paint textPaint;
	private Paint titlePaint;
	private Paint unitPaint;

	private int textColor;
	private float textSize;
	private float utilTextSize;

	/**
	 * Reused by every onDraw call rather than allocated per frame; only their bounds are
	 * overwritten.
	 */
	private Rect textRect = new Rect(0, 0, 0, 0);
	private RectF arcRect = new RectF(0, 0, 0, 0);

	// 当前进度
	private int progress;

	private int circleColor;

	public PointProgressBar(Context context) {
		this(context, null);
	}

	public PointProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PointProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// 获取自定义属性（在values-style-attrs.xml文件里找declare-styleable name=）
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
				R.styleable.RoundProgressBar);
		circleColor = mTypedArray.getColor(
				R.styleable.RoundProgressBar_circleColor, Color.RED);
		roundColor = mTypedArray.getColor(
				R.styleable.RoundProgressBar_roundColor, Color.RED);
		roundBackColor = mTypedArray.getColor(
				R.styleable.RoundProgressBar_roundBackColor, Color.GREEN);
		textColor = mTypedArray.getColor(
				R.styleable.RoundProgressBar_textColor, Color.GREEN);
		// getDimension returns the default value unchanged, so a missing attribute yields 15
		// pixels for the text sizes and 5 pixels for the ring width.
		textSize = mTypedArray.getDimension(
				R.styleable.RoundProgressBar_textSize, 15);
		utilTextSize = mTypedArray.getDimension(
				R.styleable.RoundProgressBar_utilTextSize, 15);
		roundWidth = mTypedArray.getDimension(
				R.styleable.RoundProgressBar_roundWidth, 5);

		mTypedArray.recycle();

		circlePaint = new Paint();
		circlePaint.setStyle(Paint.Style.STROKE);
		circlePaint.setAntiAlias(true); // 消除锯齿
		circlePaint.setColor(roundBackColor); // 边框背景色
		circlePaint.setStrokeWidth(roundWidth); // 边框宽度

		backPaint = new Paint();
		backPaint.setColor(circleColor);
		backPaint.setStyle(Paint.Style.FILL);

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(textColor);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(textSize);

		unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		unitPaint.setColor(textColor);
		unitPaint.setTextSize(utilTextSize);
		unitPaint.setTextAlign(Paint.Align.LEFT);

		// 设置百分比标题
		titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		titlePaint.setColor(textColor);
		titlePaint.setTextAlign(Paint.Align.CENTER);
		// Title text is 1.25 times the unit size, so 16 px units give a 20 px title;
		// setUtilTextSize keeps the same ratio.
		float mTitleTextSize = utilTextSize + utilTextSize / 4;
		titlePaint.setTextSize(mTitleTextSize);

		progressPaint = new Paint();
		progressPaint.setStrokeWidth(roundWidth); // 进度圈的宽度
		progressPaint.setAntiAlias(true); // 设置抗锯齿
		progressPaint.setColor(roundColor); // 进度圈的颜色
		progressPaint.setStrokeCap(Paint.Cap.ROUND); // 进度圈的末端为圆形
		progressPaint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * Sums the ceiling of each character's width, so a string is never measured narrower than its
	 * glyphs; null or empty text returns 0.
	 */
	private int measureTextWidth(Paint paint, String text) {
		int width = 0;
		if (text != null && text.length() > 0) {
			int line = text.length();
			float[] widths = new float[line];
			paint.getTextWidths(text, widths);
			for (int i = 0; i < line; i++) {
				width += (int) Math.ceil(widths[i]);
			}
		}
		return width;
	}

	public int getCircleColor() {
		return circleColor;
	}

	/**
	 * 获取进度.需要同步
	 */
	public synchronized int getProgress() {
		return progress;
	}

	public int getRoundBackColor() {
		return roundBackColor;
	}

	public int getRoundColor() {
		return roundColor;
	}

	public float getRoundWidth() {
		return roundWidth;
	}

	public int getTextColor() {
		return textColor;
	}

	public float getTextSize() {
		return textSize;
	}

	public float getUtilTextSize() {
		return utilTextSize;
	}

	public String getmSoreTitle() {
		return title;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		/*
		 * 画最外层的大圆环
		 */
		int centre = getWidth() / 2; // 获取圆心的x坐标
		// Pulls the radius in by half the stroke width so the stroked ring stays inside the view.
		// For example, width 200 and stroke 10 give centre 100 and radius 95, and the text box
		// below then spans 5 to 195.
		int radius = (int) (centre - roundWidth / 2); // 圆环的半径
		canvas.drawCircle(centre, centre, radius, circlePaint); // 画出圆环

		/*
		 * 画进度百分比
		 */

		// 圆
		canvas.drawCircle(centre, centre, (int) (centre - roundWidth), backPaint);

		String Text_show = String.valueOf(progress);

		Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
		textRect.left = textRect.top = centre - radius;
		textRect.right = textRect.bottom = centre + radius;

		// Places the number's baseline a quarter of the way down the free space. With a 190 px box
		// and font top -30, bottom 8, the free space is 152, so baseline = 5 + 38 + 30 = 73.
		// Integer division truncates.
		int baseline = textRect.top
				+ (textRect.bottom - textRect.top - fontMetrics.bottom + fontMetrics.top)
				/ 4 - fontMetrics.top;

		// Puts the title baseline at the vertical middle plus a fixed 20 px, giving 5 + 76 + 30 +
		// 20 = 131 with the same numbers.
		int baseline2 = textRect.top
				+ (textRect.bottom - textRect.top - fontMetrics.bottom + fontMetrics.top)
				/ 2 - fontMetrics.top + 20;

		// Half of the centered number's width marks its right edge, so the left-aligned unit
		// starts just after it; a 40 px number puts the unit at centre + 20.
		int unitStartIndex = measureTextWidth(textPaint, Text_show) / 2;

		float textStrokeWidth = circlePaint.measureText(Text_show);

		canvas.drawText(Text_show, centre, baseline, textPaint); // 画出进度百分比

		canvas.drawText("\u5206", centre + unitStartIndex, baseline, unitPaint); // 画出单位

		String title_show = this.title;
		// A null title is drawn as an empty string instead of being passed to drawText.
		if (title_show == null) {
			title_show = "";
		}

		canvas.drawText(title_show, centre, baseline2, titlePaint); // 画出外层标题

		arcRect.left = arcRect.top = centre - radius;
		arcRect.right = arcRect.bottom = centre + radius;

		// The arc starts at -90 degrees, the top, and sweeps clockwise by progress * 360 / 100 in
		// integer math, so 25 gives 90 degrees and 33 gives 118. Nothing is drawn at 0.
		if (progress != 0) {
			canvas.drawArc(arcRect, -90, progress * 360 / 100, false,
					progressPaint);
		}
	}

	public void setCircleColor(int circleColor) {
		this.circleColor = circleColor;
		backPaint.setColor(circleColor);
		// postInvalidate queues a redraw on the UI thread, so setters like this one can be called
		// from other threads.
		postInvalidate();
	}

	/**
	 * 设置进度.需要同步
	 */
	public synchronized void setProgress(int progress) {
		// Negative values throw. Values above 100 are clamped, so 150 stores 100 and then requests
		// a redraw.
		if (progress < 0) {
			throw new IllegalArgumentException("progress not less than 0");
		}
		if (progress > 100) {
			progress = 100;
		}
		if (progress <= 100) {
			this.progress = progress;
			postInvalidate();
		}
	}

	public void setRoundBackColor(int roundBackColor) {
		this.roundBackColor = roundBackColor;
		circlePaint.setColor(roundBackColor);
		postInvalidate();
	}

	public void setRoundColor(int roundColor) {
		this.roundColor = roundColor;
		progressPaint.setColor(roundColor);
		postInvalidate();
	}

	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
		circlePaint.setStrokeWidth(roundWidth);
		progressPaint.setStrokeWidth(roundWidth);
		postInvalidate();
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		textPaint.setColor(textColor);
		unitPaint.setColor(textColor);
		titlePaint.setColor(textColor);
		postInvalidate();
	}

	/**
	 * Only the number's paint changes here; the unit and title sizes follow setUtilTextSize.
	 */
	public void setTextSize(float textSize) {
		this.textSize = textSize;
		textPaint.setTextSize(textSize);
		postInvalidate();
	}

	public void setUtilTextSize(float utilTextSize) {
		this.utilTextSize = utilTextSize;
		unitPaint.setTextSize(utilTextSize);
		titlePaint.setTextSize(utilTextSize + utilTextSize / 4);
		postInvalidate();
	}

	/**
	 * No redraw is requested here, so a new title appears on the next invalidate, such as the one
	 * setProgress posts.
	 */
	public void setmSoreTitle(String mSoreTitle) {
		this.title = mSoreTitle;
	}
}

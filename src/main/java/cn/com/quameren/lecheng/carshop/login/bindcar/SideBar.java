/*
 * Letter index bar: onDraw spreads the 27 entries A–Z and # evenly down the view's height, and
 * dispatchTouchEvent maps the touch Y to one entry, reports it to the listener once per change and
 * shows it in the optional TextView. choose holds the highlighted index, -1 when nothing is
 * touched, and is shared by drawing and touch handling.
 */
package cn.com.quameren.lecheng.carshop.login.bindcar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 品牌列表右侧的字母索引条，触摸字母时回调选中的字母并在提示框中显示
 */
public class SideBar extends View {

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
			"Y", "Z", "#" };

	private TextCallback listener;
	private TextView textView;
	private int choose = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 显示当前字母的提示框
	 */
	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(TextCallback listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		float singleHeight = height / (float) LETTERS.length;
		// Text is 80% of a slot but capped at 12sp; e.g. a 540px view gives 20px slots and 16px
		// text unless 12sp is smaller.
		paint.setTextSize(Math.min(singleHeight * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.GRAY);
			float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
			// y is the text baseline at the bottom of slot i.
			float y = singleHeight * i + singleHeight;
			canvas.drawText(LETTERS[i], x, y, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Example: height 540 and y 250 give 250 / 540 * 27 = 12.5, truncated to 12, "M"; a y
		// below the view gives 27 or more, which the range check ignores.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				choose = -1;
				if (textView != null) {
					textView.setVisibility(View.INVISIBLE);
				}
				invalidate();
				break;
			default:
				// Repeated MOVE events inside the same letter skip the callback, so the listener
				// fires only when the letter changes.
				if (index != choose && index >= 0 && index < LETTERS.length) {
					if (listener != null) {
						listener.onSelected(LETTERS[index]);
					}
					if (textView != null) {
						textView.setText(LETTERS[index]);
						textView.setVisibility(View.VISIBLE);
					}
					choose = index;
					invalidate();
				}
				break;
		}
		// Always consumes the event so the bar keeps getting MOVE and UP.
		return true;
	}
}

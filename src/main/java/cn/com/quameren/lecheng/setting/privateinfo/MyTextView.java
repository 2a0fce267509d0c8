package cn.com.quameren.lecheng.setting.privateinfo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.quameren.util.DensityUtil;

public class MyTextView extends TextView {

	private Paint paint;
	private String text;// 绘制的文本
	private float textSize;// 文本文字大小
	private int textColor;// 文本文字颜色
	private int paddingLeft;// 控件的内边距
	private int paddingRight;
	private float maxWidth;// 所绘制的文本的宽度
	private float marginLeft;// 外边距
	private float marginRight;

	private final String namespace = "http://schemas.android.com/apk/res/android";

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.paint = new Paint();
		this.text = attrs.getAttributeValue(namespace, "text");
		// textSize is read as an integer attribute value. The default is 16dp converted to pixels.
		this.textSize = attrs.getAttributeIntValue(namespace, "textSize",DensityUtil.dip2px(context, 16));
		this.textColor = attrs.getAttributeIntValue(namespace, "textColor",Color.BLACK);
		this.paddingLeft = this.getPaddingLeft();
		this.paddingRight = this.getPaddingRight();
		this.marginLeft = attrs.getAttributeIntValue(namespace, "marginLeft",DensityUtil.dip2px(context, 20));
		this.marginRight = attrs.getAttributeIntValue(namespace, "marginRight",DensityUtil.dip2px(context, 20));
		paint.setTextSize(textSize);
		paint.setColor(textColor);// 设置文本颜色
		paint.setTextScaleX(1f);
		paint.setAntiAlias(true);// 设置文本抗锯齿
		// The cast requires an Activity context; any other Context type throws ClassCastException.
		WindowManager wm = ((Activity) context).getWindowManager();
		// Example: a 1080 px screen with zero padding and 60 px margins on each side gives 1080 −
		// 120 + 12 = 972.
		maxWidth = wm.getDefaultDisplay().getWidth() - paddingLeft	- paddingRight - marginLeft - marginRight + 12;// 绘制文本的宽度
	}

	@Override
	protected void onDraw(Canvas canvas) {// 画文本的实现
		// The current text is read on every draw, so text set later replaces the attribute value
		// read in the constructor.
		text = this.getText().toString();
		
		if (null != text) {
			char[] textChar = text.toCharArray();
			int line = 0;// 行
			float x = 0;// 初始位置
			float y = 10;

			for (int i = 0; i < textChar.length; i++) {
				float[] valueWidth = new float[1];
				valueWidth[0] = paint.measureText(textChar, i, 1);

				if (textChar[i] == '\n') {
					line++;
					y += 10;
					x = 0;
				} else {
					// Wraps before drawing the character that would overflow, so that character
					// starts the new line.
					if (maxWidth - x < valueWidth[0]) {// 行满了
						line++;
						y += 10;
						x = 0;
					}
					canvas.drawText(textChar, i, 1, paddingLeft + x, textSize * (line + 1) + y, paint);

					x = x + valueWidth[0];
				}
			}
			
			// Example: two lines at textSize 48 give y=20, so the height is 20+10+96=126.
			setHeight((int) y + 10 + (line + 1) * (int) textSize);
		}
	}
}

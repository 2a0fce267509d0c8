/*
 * Transparent overlay drawn only once, when its surface is created. It draws the scan frame icon
 * in a centred square window, a translucent dark fill around that window and a hint text below it.
 * Later surface changes draw nothing.
 */
package cn.com.quameren.lecheng.setting.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.util.DensityUtil;

public class ScanMaskView extends SurfaceView implements SurfaceHolder.Callback{

	private SurfaceHolder holder;
	private int viewHeight;
	private int viewWidth;
	
	public ScanMaskView(Context context) {
		super(context);
		holder = getHolder();
		holder.addCallback(this);
		holder.setFormat(PixelFormat.TRANSPARENT);
		setZOrderOnTop(true);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		viewHeight = this.getHeight();
		viewWidth = this.getWidth();
		Canvas canvas = holder.lockCanvas();
		Paint paint = new Paint();
		//把图标缩放到视图宽度的一半
		Bitmap scanIcon = BitmapFactory.decodeResource(getResources(), R.drawable.qr_scan_icon);
		if(scanIcon != null){
			// The window is a centred square with side viewWidth/2. On a 1080x1920 view it spans x
			// from 270 to 810 and y from 690 to 1230.
			Bitmap temp = BitmapUtil.scaleBitmap(scanIcon, viewWidth/2, viewWidth/2);
			if(temp != null){
				//把图标画在canvas上
				canvas.drawBitmap(temp, viewWidth/4, viewHeight/2 -viewWidth/4, paint);
			}
		}
		// Alpha is set only after the icon is drawn, so the icon stays opaque. The four
		// rectangles, in the paint's default black, are translucent.
		paint.setAlpha(100);
		//图标上面部分
		canvas.drawRect(0, 0, viewWidth, viewHeight / 2 - viewWidth / 4, paint);
		//图标下面部分
		canvas.drawRect(0 , viewHeight /2 + viewWidth / 4, viewWidth, viewHeight, paint);
		//图标左边部分
		canvas.drawRect(0, viewHeight / 2 - viewWidth / 4, viewWidth / 2 - viewWidth / 4, viewHeight / 2 + viewWidth / 4, paint);
		//图标右边部分
		canvas.drawRect(viewWidth / 2 + viewWidth / 4, viewHeight / 2 - viewWidth / 4, viewWidth, viewHeight / 2 + viewWidth / 4, paint);
		//写文字
		String text = getResources().getString(R.string.scan_tips);
		Paint temp = new Paint();
		temp.setColor(Color.WHITE); 
		temp.setTextSize(DensityUtil.dip2px(this.getContext(), 18.0F));
		// The text baseline sits 60 pixels below the bottom edge of the window.
		canvas.drawText(text, viewWidth/4 - 100, viewHeight /2 + viewWidth/4 + 60, temp);
		holder.unlockCanvasAndPost(canvas);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {	
		
	}

}

/*
 * Transparent overlay that animates a scan line moving down through the square scan window. A
 * background thread redraws it about every 20 ms while running is true. surfaceCreated measures
 * the view and starts that thread; surfaceDestroyed stops and joins it. The volatile flag lets the
 * UI thread stop the draw loop.
 */
package cn.com.quameren.lecheng.setting.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.util.LogUtil;

public class ScanLineView extends SurfaceView implements SurfaceHolder.Callback, Runnable{

	private int viewHeight;
	protected SurfaceHolder holder;
	private int viewWidth;
	private Bitmap scanBitmap;
	private Thread thread;
	private Canvas canvas;
	
	/**
	 * Pixels the line has moved below the top edge of the window; it goes from 0 up to viewWidth/2
	 * and then wraps.
	 */
	int offset=0;//白线变动值
	private volatile boolean running = false;
	
	public ScanLineView(Context context) {
		super(context);
		holder = getHolder();
		holder.addCallback(this);
		holder.setFormat(PixelFormat.TRANSPARENT);
		setZOrderOnTop(true);
		thread = new Thread(this);
	}
	
	private void drawFrame(){
		Paint temp = new Paint();
		if (holder != null) {
			canvas = holder.lockCanvas();
			if ((canvas != null) && (this.holder != null)) {	
				// Each frame clears the whole transparent surface first, or earlier lines would
				// stay visible. Example: on a 1080-pixel-wide view the line is 540 wide and drawn
				// at x=270, and it takes 540 frames of at least 20 ms each to cross. The frame
				// where offset reaches 540 only resets it to 0.
				if(offset<viewWidth/2){	
					Paint eraser = new Paint();
					eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
					canvas.drawPaint(eraser);
					eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
					offset++;
					canvas.drawBitmap(scanBitmap, viewWidth /2 - viewWidth/ 4, viewHeight/2-viewWidth/4+offset, temp);
				}else{
					offset=0;
				}
			    holder.unlockCanvasAndPost(canvas);
		     } 
		   } 
		}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		viewHeight = this.getHeight();
		viewWidth = this.getWidth();
		//扫描线条
		scanBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scan_line);
		scanBitmap = BitmapUtil.scaleBitmap(scanBitmap, viewWidth /2 , 5.0);
		// The guard prevents a second start while the loop runs. A Thread cannot be started twice,
		// so a new one is made if surfaceDestroyed has cleared it.
		if(!running){
			running = true;
			if(thread==null){
				thread = new Thread(this);
			}
			thread.start();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The loop stops at its next check; waiting for the thread here keeps a running drawFrame
		// from posting to the surface after it is gone.
		running = false;
		if (thread != null) {
			try {
				thread.join();
			} catch (InterruptedException e) {
				LogUtil.printException(e);
			}
		}
		thread = null;
	}

	@Override
	public void run() {
		while(running){
			drawFrame();
			try{
				Thread.sleep(20);
			}catch(InterruptedException e){
				LogUtil.printException(e);
			}
		}
	}

}

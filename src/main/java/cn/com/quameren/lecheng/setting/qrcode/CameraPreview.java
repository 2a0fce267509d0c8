/*
 * Surface that shows the live camera preview and connects the camera to it once the surface has a
 * size. The activity hands in the camera and both callbacks. surfaceCreated binds the surface, and
 * surfaceChanged restarts the preview with the frame callback and starts the first focus pass.
 * Camera exceptions in these callbacks are caught and dropped.
 */
package cn.com.quameren.lecheng.setting.qrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	
	private Camera camera;
	private Camera.PreviewCallback previewCallback;
	private Camera.AutoFocusCallback autoFocusCallback;
	private SurfaceHolder holder;


	public CameraPreview(Context context, Camera camera,
			Camera.PreviewCallback previewCallback,
			Camera.AutoFocusCallback autoFocusCallback) {
		super(context);
		this.camera=camera;
		this.previewCallback=previewCallback;
		this.autoFocusCallback=autoFocusCallback;
		
		holder=this.getHolder();
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.draw(canvas);
	}




	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		if (this.holder.getSurface() == null){
			return;
		}
		try{
			// The preview may not be running yet, so a failure here is ignored.
			camera.stopPreview();
		}catch(Exception e){

		}
		try{
			//设置照相机角度
			camera.setDisplayOrientation(90);
			//使用已经设置好的Holder
			camera.setPreviewDisplay(this.holder);
			//设置预览的回调
			camera.setPreviewCallback(previewCallback);
			camera.startPreview();
			// This first focus request starts the one-second refocus cycle driven by
			// AutoFocusListener and AutoFocusRunnable.
			camera.autoFocus(autoFocusCallback);
		}catch(Exception e){

		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {	
		try{
			camera.setPreviewDisplay(holder);
		}catch(Exception e){

		}
	}



	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {	

	}
	
}

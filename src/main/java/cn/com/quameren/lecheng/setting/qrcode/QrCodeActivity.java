/*
 * Portrait scanner screen. It opens the camera in onResume, stacks the preview, a dimming mask and
 * an animated scan line in the container, and returns the decoded text through setResult with code
 * 100. The package-private fields are the state it shares with the focus, frame and back helpers.
 * onPause releases the camera and removes the views, so each resume rebuilds them.
 */
package cn.com.quameren.lecheng.setting.qrcode;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

public class QrCodeActivity extends BaseActivity{

	private ScanLineView scanLine;
	private FrameLayout container;
	private ScanMaskView mask;
	private ImageButton backButton;

	ImageScanner scanner;
	Image scanImage;
	Camera camera;//照相机
	private CameraPreview preview;
	Handler handler;
	boolean scanning = true;

	//自动对焦的循环
	Runnable autoFocusRunner = new AutoFocusRunnable(this);
	//自动对焦监听类
	Camera.AutoFocusCallback autoFocusCallback = new AutoFocusListener(this);
	//预览帧扫描类
	Camera.PreviewCallback previewCallback = new PreviewFrameScanner(this);

	static{
		// Loaded once, when the class is initialized, before any instance exists.
		System.loadLibrary("iconv");
	}

	/**
	 * Returns null instead of throwing when the camera cannot be opened; onResume treats null as a
	 * failed scan.
	 */
	public static Camera onSuccess(){
		Camera c = null;
		try{
			c = Camera.open();
		}catch(Exception e){
		}
		return c;
	}

	private void releaseCamera(){
		if(camera != null){
			//停止解码
			scanning = false;
			// Detaches PreviewFrameScanner before the camera is released. Because camera is null
			// afterwards, a second call does nothing.
			camera.setPreviewCallback(null);
			//释放相机资源
			camera.release();
			camera = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qr_code);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		container = (FrameLayout) this.findViewById(R.id.container);
		backButton = (ImageButton) this.findViewById(R.id.back_btn);
		backButton.setOnClickListener(new BackClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//在Activity被关闭时，需要释放摄像机资源，否则在一些情况
		//下会使得摄像机无法正常开启
		releaseCamera();
	}

	/**
	 * The camera and its views are released here so other apps can use it; onResume opens it
	 * again and rebuilds the preview when camera is null.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if(camera != null){
			camera.cancelAutoFocus();
			// Removing the pending runnable ends the refocus cycle. handler is created together
			// with the camera in onResume, so it is set here.
			handler.removeCallbacks(autoFocusRunner);
			container.removeView(scanLine);
			container.removeView(mask);
			container.removeView(preview);
			releaseCamera();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if ( camera == null ) {
			camera = onSuccess();
			if(camera == null){
				ToastUtil.showToast(this,getString(R.string.open_camera_fail));
				Intent data = new Intent();
				data.putExtra("result", "");
				setResult(100, data);
				// On failure the caller still gets result code 100, with an empty result string.
				finish();
			}else{
				//初始化扫描句柄、handler
				scanning = true;
				scanner = new ImageScanner();
				// Density 3 on both axes makes zbar scan every third row and column.
				scanner.setConfig(0, Config.X_DENSITY, 3);
				scanner.setConfig(0, Config.Y_DENSITY, 3);
				handler = new Handler();
				preview = new CameraPreview(this, camera, previewCallback, autoFocusCallback);
				// Added in this order so the mask, and then the scan line, sit above the preview.
				container.addView(preview);
				//扫描遮罩与线条动画
				mask = new ScanMaskView(this);
				container.addView(mask);
				scanLine = new ScanLineView(this);
				container.addView(scanLine);
			}
		}
	}
}

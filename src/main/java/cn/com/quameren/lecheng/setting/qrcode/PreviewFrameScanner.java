/*
 * Runs zbar on each preview frame and closes the activity with the decoded text once an accepted
 * symbol is found. It reads and writes the activity's shared scanner, image, camera and scanning
 * flag. On a hit, the preview and its callback are stopped first; then either a result is returned
 * or the preview, the callback and the focus cycle are restarted.
 */
package cn.com.quameren.lecheng.setting.qrcode;

import android.content.Intent;
import android.hardware.Camera;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

class PreviewFrameScanner implements Camera.PreviewCallback{

	final QrCodeActivity activity;

	PreviewFrameScanner(QrCodeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size ppsfv = camera.getParameters().getPreviewSize();

		if (ppsfv != null) {
			// Y800 reads the buffer as one luminance byte per pixel. For a 640x480 preview, the
			// crop arguments become 160, 120, 480 and 360.
			activity.scanImage = new Image(ppsfv.width, ppsfv.height, "Y800"); //灰色格式
			//裁剪图像，设置要扫描的区域
			activity.scanImage.setCrop(ppsfv.width / 4, ppsfv.height / 4, ppsfv.width / 2 + ppsfv.width / 4, ppsfv.height / 2 + ppsfv.height / 4);
			@SuppressWarnings("unused")
			int[] crop = activity.scanImage.getCrop();
			activity.scanImage.setData(data);
			// The return value is the number of symbols found, so zero means waiting for the next
			// frame.
			int nsf = activity.scanner.scanImage(activity.scanImage);
			if (nsf != 0 && activity.camera != null) {
				activity.scanning=false;
				//扫描成功，停止扫描
				activity.camera.setPreviewCallback(null);
				activity.camera.stopPreview();
				SymbolSet syms = activity.scanner.getResults();
				for (Symbol symbol : syms) {
					if(symbol.getType() == Symbol.NONE || symbol.getType() == Symbol.QRCODE || symbol.getType() == Symbol.CODE128){
						//是二维码或CODE128条形码就返回相应数据
						Intent data2 = new Intent();
						data2.putExtra("result", symbol.getData());
						activity.setResult(100, data2);
						activity.finish(); 

					}else{     
						//否则就继续扫描
						activity.camera.setPreviewCallback(activity.previewCallback);
						activity.camera.startPreview();
						activity.scanning = true;
						activity.camera.autoFocus(activity.autoFocusCallback);
					}
				}
			}
		}
	}
}

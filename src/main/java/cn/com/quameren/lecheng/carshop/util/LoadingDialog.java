/*
 * A ProgressDialog subclass whose two constructors only pass the context and an optional theme to
 * the parent.
 */
package cn.com.quameren.lecheng.carshop.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框
 */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}
}

package cn.com.quameren.lecheng.carshop.util.base;

import android.app.DialogFragment;

/**
 * 对话框Fragment基类
 */
public class BaseDialogFragment extends DialogFragment {
}

/*
 * Modal confirmation dialog that shows the four insurance values passed to its constructor and
 * reports the user's choice. Submit sends message 1 to the caller's Handler and leaves the dialog
 * open; Cancel only dismisses it.
 */
package cn.com.quameren.lecheng.setting.insure;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;

public class InsureConfirmDialog extends Dialog {
    Context context;
    Handler mHandler;

    /**
     * Read by position in onCreate: contact name, contact phone, VIN, engine number. Fewer than
     * four values makes onCreate throw ArrayIndexOutOfBoundsException.
     */
    String[] params;

    LayoutInflater inflater;

    private TextView mContactNameText;
    private TextView mContactPhoneText;
    private TextView mVinText;
    private TextView mEnginText;
    Button mSubmitBtn;
    Button mCancelBtn;

    public InsureConfirmDialog(Context context, int theme, Handler handler, String... paramValues) {
        super(context, theme);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.mHandler = handler;
        this.params = paramValues;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.insure_dialog_layout, null);
        setContentView(view);

        // 点击dialog以外不能dismiss
        setCanceledOnTouchOutside(false);
        // With both cancel settings off, neither an outside touch nor the Back key closes the
        // dialog, so the Cancel button or the Handler's owner must dismiss it.
        setCancelable(false);
        mContactNameText = (TextView) view.findViewById(R.id.insure_dialog_contact_name);
        mContactNameText.setText(params[0]);

        mContactPhoneText = (TextView) view.findViewById(R.id.insure_dialog_contact_phone);
        mContactPhoneText.setText(params[1]);

        mVinText = (TextView) view.findViewById(R.id.insure_dialog_vin);
        mVinText.setText(params[2]);

        mEnginText = (TextView) view.findViewById(R.id.insure_dialog_engin);
        mEnginText.setText(params[3]);

        mSubmitBtn = (Button) view.findViewById(R.id.insure_dialog_submit_btn);
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends code 1 with no data attached, and the message is handled on the Handler's
                // own thread.
                mHandler.sendEmptyMessage(1);
            }
        });

        mCancelBtn = (Button) view.findViewById(R.id.insure_dialog_cancel_btn);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}

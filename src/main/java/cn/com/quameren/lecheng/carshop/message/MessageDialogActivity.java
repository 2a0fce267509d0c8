/*
 * Activity that shows a text message in a dialog-style layout. It reads the string stored under
 * EXTRA_KEY from the launching intent, puts it in the text view, centers it when it is short, and
 * wires an OK button to a DialogCloseListener built with this activity.
 */
package cn.com.quameren.lecheng.carshop.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

/***
 * 
 * 消息弹出框
 *
 */
public class MessageDialogActivity extends BaseActivity {
    
    public static String EXTRA_KEY = "EXTRA";
    private String message;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_dialog);
        Intent intent = getIntent();
        // Without an intent or extras, message stays null and the text view receives null text.
        if(intent != null){
            Bundle pack = intent.getExtras();
            if(pack != null){
                message = pack.getString(MessageDialogActivity.EXTRA_KEY);
            }
        }
        TextView view = (TextView)findViewById(R.id.msg_dlg_tv);
        view.setText(message);
        // Only messages under 10 characters are centered, so a 9-character message is centered and
        // one of 10 or more keeps the layout's gravity.
        if(message!=null && message.length()<10){
            view.setGravity(Gravity.CENTER);
        }
        Button button = (Button)findViewById(R.id.close_dlg_btn);
        button.setText(R.string.ok_btn);
        button.setOnClickListener(new DialogCloseListener(this));
    }

}

/*
 * Shows the server's update message with update-now and later buttons whose listeners restart
 * DownloadService with START_DOWNLOAD or LATER. clicked records that a button already sent its
 * intent, so onDestroy sends LATER only when the screen closes any other way.
 */
package cn.com.quameren.lecheng.carshop.login.checkupdate;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

public class ShowUpdateActivity extends BaseActivity {

    private String message;
    /**
     * Built from the application context and shared with both listeners, which add their own extra
     * before starting the service.
     */
    final Intent serviceIntent = new Intent(MainApplication.appContext, DownloadService.class);
    /**
     * Set by either listener before finishing, so onDestroy does not send a second start.
     */
    boolean clicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_update_activity);
        setTitle(R.string.new_version);
        message = getIntent().getStringExtra("message");

        TextView tv = (TextView) findViewById(R.id.update_content);
        tv.setText(message);

        Button btLater = (Button) findViewById(R.id.btLater);
        btLater.setText(R.string.later);
        btLater.setOnClickListener(new LaterClickListener(this));

        Button btUpdate = (Button) findViewById(R.id.btStart);
        btUpdate.setText(R.string.update_now);
        btUpdate.setOnClickListener(new DownloadClickListener(this));

    }

    @Override
    public void onDestroy() {
        // Closing without a button, such as by back press, still tells the service to stop.
        if (!clicked) {
            serviceIntent.putExtra("LATER", true);
            startService(serviceIntent);
        }
        super.onDestroy();
    }
}

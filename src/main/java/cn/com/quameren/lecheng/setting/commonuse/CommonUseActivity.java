/*
 * Builds the common-functions settings screen by inflating its content into the base layout's
 * container and routing all clicks through one onClick switch. It offers three things: cache
 * clearing, which runs DeleteCacheTask with the shared loadingDialog2; a log-upload switch whose
 * state is kept in switchOn and PreferenceStore; and a link to the vehicle-info upload screen. The
 * upload entry is shown and clickable only for a logged-in user.
 */
package cn.com.quameren.lecheng.setting.commonuse;

import cn.com.quameren.lecheng.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.activity.CarInfoUploadActivity;
import cn.com.quameren.lecheng.carshop.util.LoadingDialog;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

/**
 * 常用功能
 */
public class CommonUseActivity extends BaseActivity implements View.OnClickListener {
    protected ViewGroup container; // 主窗体容器

    protected ImageButton backButton; // 返回按钮
    protected TextView titleView; // 标题栏中间标题显示区域
    protected TextView subtitleView; // 顶部标题下边
    private View clearCacheItem; // 清除缓存项
    private ImageButton switchButton; // 上传日志开关
    private View uploadItem; // 车辆上传项

    /**
     * Mirrors the stored upload-log preference. It is read once in onCreate, then flipped and
     * saved on each switch click.
     */
    private boolean switchOn;

    /**
     * Created in onCreate and driven by DeleteCacheTask, which shows it before the work and
     * dismisses it afterwards.
     */
    LoadingDialog loadingDialog2;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.item_cacheclean:// 缓存清除
                // Each click needs a new task because an AsyncTask can run only once; the task
                // never reads the empty string argument.
                new DeleteCacheTask(this).execute("");
                break;
            case R.id.btn_switch:
                // Flip, save, then redraw, so the icon matches the value just stored.
                switchOn = !switchOn;
                PreferenceStore.setUploadLog(switchOn);
                updateSwitchIcon(switchButton, switchOn);
                break;
            case R.id.upload_car_log://上传车辆信息
                Intent intent=new Intent(this,CarInfoUploadActivity.class);
                startActivity(intent);
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        loadingDialog2 = new LoadingDialog(context);
        // Inflated without a parent, so the match-parent layout params are set by hand before it
        // is added to the container.
        View contentview = LayoutInflater.from(context).inflate(
                R.layout.activity_common_use, null);
        contentview.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        container = (ViewGroup) findViewById(R.id.container);
        container.addView(contentview);

        backButton = (ImageButton) findViewById(R.id.ib_left);
        backButton.setOnClickListener(this);
        subtitleView = (TextView) findViewById(R.id.tv_subtitle);

        titleView = (TextView) findViewById(R.id.tv_title);
        View colorView = findViewById(R.id.bottom_mark);
        titleView.setText(getText(R.string.setting_actionbar_title_common));
        colorView.setBackgroundColor(this.context.getResources().getColor(R.color.action_bar_color_blue));

        // Looked up in the container, since these views belong to the inflated content layout.
        clearCacheItem = container.findViewById(R.id.item_cacheclean);
        clearCacheItem.setOnClickListener(this);
        switchButton = (ImageButton) container.findViewById(R.id.btn_switch);
        switchButton.setOnClickListener(this);
        switchOn = PreferenceStore.isUploadLog(this.context);
        updateSwitchIcon(switchButton, switchOn);

        // 仅登录后显示并响应车辆信息上传
        uploadItem = container.findViewById(R.id.upload_car_log);
        // Both visibility and listener depend on the login state, so a logged-out user neither
        // sees nor can trigger the upload entry. The state is read only here, at creation.
        uploadItem.setVisibility(PreferenceStore.isLogin(this)?View.VISIBLE:View.GONE);
        uploadItem.setOnClickListener(PreferenceStore.isLogin(this)?this:null);
    }

    private void updateSwitchIcon(ImageButton button, boolean isOn) {
        if (isOn) {
            button.setBackgroundResource(R.drawable.icon_switch_on);
        } else {
            button.setBackgroundResource(R.drawable.icon_switch_off);
        }
    }


}

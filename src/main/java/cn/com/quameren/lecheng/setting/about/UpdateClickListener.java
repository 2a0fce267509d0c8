/*
 * Update button handler for the about fragment, doing the same as AboutActivity's upgrade button.
 */
package cn.com.quameren.lecheng.setting.about;

import cn.com.quameren.lecheng.R;
import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.carshop.login.checkupdate.DownloadService;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.util.NetworkUtil;

class UpdateClickListener  implements View.OnClickListener {
    final  AboutFragment aboutFragment;
    UpdateClickListener(AboutFragment aboutFragment){
        this.aboutFragment = aboutFragment;
    }
    @Override
    public void onClick(View v) {
        // Without a network only a toast is shown; otherwise a toast announces the download and
        // DownloadService is started with the boolean "EXTRA" flag set to true.
        if (NetworkUtil.isNetworkAvailable(aboutFragment.context)) {

            ToastUtil.showResourceToast(aboutFragment.context, R.string.downloading);

            Intent intent = new Intent(aboutFragment.context, DownloadService.class);
            intent.putExtra("EXTRA", true);
            aboutFragment.context.startService(intent);
        } else {
            ToastUtil.showResourceToast(aboutFragment.context, R.string.networkBreak);
        }
    }
}

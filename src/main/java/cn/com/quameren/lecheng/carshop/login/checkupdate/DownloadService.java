/*
 * Checks the server for a newer app version and, if the user agrees, downloads the APK to external
 * storage and opens the system installer. A plain start runs the version request when a check is
 * due or asked for; its callback either stops the service or shows ShowUpdateActivity, which
 * restarts the service with START_DOWNLOAD or LATER. START_DOWNLOAD runs DownloadTask, whose
 * background thread fills appSize and downloadedSize while DownloadHandler reads them to redraw
 * notification 500. The service stops itself after each outcome: no check due, no newer version,
 * skipped prompt, LATER, or the end of a download.
 */
package cn.com.quameren.lecheng.carshop.login.checkupdate;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.checkupdate.requests.GetLatestVersionRequest;
import cn.com.quameren.lecheng.carshop.login.checkupdate.requests.GetLatestVersionRequest.VersionBean;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.DeviceInfo;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.LogUtil;
import cn.com.quameren.util.NumberFormatUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DownloadService extends Service {

    /**
     * Set only after a successful download; DownloadHandler reads it to build the install intent.
     */
    File apkFile = null;
    Context context = this;
    NotificationManager notificationManager;
    Notification notification;
    /**
     * Guard against overlapping downloads of files named with filePrefix; set for the length of
     * one DownloadTask run.
     */
    private boolean paused = false;

    private String filePrefix = null;
    private String currentVersion = null;

    /**
     * True when the start intent carried EXTRA; only then is a "no update" toast shown.
     */
    boolean manualCheck;

    /**
     * Blocks a second startDownload; cleared only on the success path of onPostExecute.
     */
    boolean downloading = false;
    /**
     * Written by the background download thread and read by DownloadHandler on the handler's
     * thread.
     */
    int appSize = 0;
    int downloadedSize = 0;

    private String downloadUrl;

    /**
     * onPostExecute rebuilds the finished file's path from this same external storage root.
     */
    private File downloadDir = Environment.getExternalStorageDirectory();

    private ResultCallback versionCallback;

    private BaseRequest versionRequest = new GetLatestVersionRequest();

    /**
     * Kept from the version check so a later START_DOWNLOAD start can read current_version; null
     * when this instance never received a newer-version result.
     */
    private VersionBean latestVersion;

    /**
     * Created while the service is constructed, so its messages run on that thread's looper rather
     * than the download thread.
     */
    Handler handler = new DownloadHandler(this);

    /**
     * Parameters are, in order, the download URL, the target directory as a File, and the file
     * name; the result is {completed flag, file name}, or null when skipped.
     */
    class DownloadTask extends AsyncTask<Object, Object, Object[]> {

        Boolean isComplete = false;

        @Override
        protected Object[] doInBackground(Object... params) {
            try {
                // Skips when the name lacks filePrefix or another run has set paused; the null
                // result makes onPostExecute cancel the notification and stop the service.
                if (shouldSkip(params[2].toString())) {
                    return null;
                }

                markPaused(params[2].toString());
                HttpClient httpClient = new DefaultHttpClient();

                HttpGet httpGet = new HttpGet(params[0].toString());
                HttpResponse response = httpClient.execute(httpGet);
                // getContentLength reports -1 when the server sends no length; the value is cast
                // to int.
                appSize = (int) (response.getEntity().getContentLength());

                LogUtil.debug("DownloadService", "mAppSize:" + appSize);

                // message 1 refreshes the progress notification
                handler.sendEmptyMessage(1);

                InputStream is = response.getEntity().getContent();

                File saveTo = new File((File) params[1], params[2].toString());
                FileOutputStream fostream = new FileOutputStream(saveTo);

                // A 1 MiB buffer; each read may fill less of it.
                byte[] buffer = new byte[1024 * 1024 * 1];
                int c = 0;
                int count = 0;
                while ((c = is.read(buffer)) != -1) {
                    fostream.write(buffer, 0, c);
                    downloadedSize = downloadedSize + c;
                    // Progress is published on the first read and every 50th after it (counts 0,
                    // 50, 100, ...), since each update is a notification redraw.
                    if (count++ % 50 == 0) {
                        publishProgress(downloadedSize);
                    }
                }

                fostream.flush();
                fostream.close();

                isComplete = true;

            } catch (Exception e) {
                // Any network or file error ends up here and reports the run as incomplete.
                isComplete = false;
            } finally {
                // Clears paused even after a failure so a later task is not skipped.
                markResumed(params[2].toString());
            }

            return (new Object[]{isComplete, params[2].toString()});
        }

        @Override
        protected void onPostExecute(Object[] result) {
            try {
                if (result != null && (Boolean) result[0]) {
                    // Same location as downloadDir plus the file name, e.g. the storage root
                    // followed by "/LC.apk".
                    apkFile = new File(Environment.getExternalStorageDirectory() + "/" + result[1]);
                    handler.sendEmptyMessage(1);
                    downloading = false;
                    installApk(apkFile);
                } else {
                    notificationManager.cancel(500);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // In finally so the service stops whether install was launched, the download
                // failed, or the install launch threw.
                stopSelf();
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so notification and its content view
            // exist before the first progress message.
            showDownloadNotification();
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            // The values are ignored; the handler reads downloadedSize and appSize directly.
            handler.sendEmptyMessage(1);
            super.onProgressUpdate(values);
        }
    }

    /**
     * Starts at most one download per instance, resetting the counters so the first progress
     * message begins at zero.
     */
    private void startDownload() {
        try {
            if (!downloading) {
                PreferenceStore.setMainMenuTagShow(context, false);
                downloading = true;
                appSize = 0;
                downloadedSize = 0;
                // Query carries the prefix and the server's current version, e.g.
                // "?name=LC&version=" followed by current_version; the saved file is named prefix
                // + ".apk".
                downloadUrl = ApiUrls.DOWNLOAD_APK_URL + "?name=" + filePrefix + "&version=" + currentVersion;
                new DownloadTask().execute(downloadUrl, downloadDir, this.filePrefix + ".apk");
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }
    }

    /**
     * Either stops the service when NumberFormatUtil.shouldSkipPrompt says so, or stores the
     * result and opens ShowUpdateActivity with the server's message.
     */
    private void handleNewVersion(VersionBean vb) {
        if (NumberFormatUtil.shouldSkipPrompt(context)) {
            stopSelf();
        } else {
            latestVersion = vb;
            Intent showNewVersionIntent = new Intent(context,
                    ShowUpdateActivity.class);
            // Required because the activity is started from a service context rather than an
            // activity.
            showNewVersionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            showNewVersionIntent.putExtra("message",
                    vb.message);
            startActivity(showNewVersionIntent);
        }
    }

    /**
     * Posts an ongoing notification under id 500 with the download_service layout; the empty
     * intent gives the required content intent without opening anything in particular.
     */
    final void showDownloadNotification() {
        int tickResource = R.drawable.stat_download;
        CharSequence tickerText = context.getString(R.string.dyt_down_start);
        long when = System.currentTimeMillis();
        notification = new Notification(tickResource, tickerText, when);
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        RemoteViews contentView = new RemoteViews(getApplication()
                .getPackageName(), R.layout.download_service);
        notification.contentView = contentView;
        Intent dumbIntent = new Intent();
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, dumbIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pIntent;
        notificationManager.notify(500, notification);
    }

    /**
     * Returns an empty Intent when file is null; otherwise a new-task VIEW intent with the APK
     * MIME type.
     */
    public Intent getInstallIntent(File file) {
        Intent i = new Intent();
        try {
            if (file != null) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setAction(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.fromFile(file),
                        "application/vnd.android.package-archive");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return i;
    }

    public void markPaused(String fileName) {
        if (fileName.startsWith(filePrefix)) {
            paused = true;
        }
    }

    /**
     * Builds the same intent as getInstallIntent and starts it at once; a failure is only printed.
     */
    public void installApk(File file) {
        try {
            Intent i = new Intent();
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setAction(Intent.ACTION_VIEW);
            i.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void markResumed(String fileName) {
        if (fileName.startsWith(filePrefix)) {
            paused = false;
        }
    }

    /**
     * Returns paused for names starting with filePrefix and true for every other name, so only
     * prefixed files are ever downloaded.
     */
    public boolean shouldSkip(String fileName) {
        if (fileName.startsWith(filePrefix)) {
            return paused;
        }
        return true;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.debug("DownloadService", "oncreate");
        // "LC" is the prefix used for the skip guard, the request parameters and the saved file
        // name.
        this.filePrefix = "LC";
        this.notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        versionCallback = new ResultCallback<VersionBean>() {
            @Override
            public void onCallback(VersionBean backData) {
                LogUtil.debug("DownloadService", "brand back");
                // A result that is not successful is ignored and the service keeps running.
                if (backData.succeed()) {
                    try {
                        // Records the check date before the result is examined.
                        PreferenceStore.saveAppAlertDate(context);
                        if (backData != null) {
                            // found_newer is a string, so only the exact text "true" counts as a
                            // newer version.
                            if ("true".equals(backData.found_newer)) {
                                PreferenceStore.setMainMenuTagShow(context, true);
                                handleNewVersion(backData);
                            } else {
                                PreferenceStore.setMainMenuTagShow(context, false);
                                if (manualCheck) {
                                    ToastUtil.showResourceToast(context, R.string.no_update);
                                }
                                stopSelf();
                            }
                        }
                    } catch (ClassCastException e) {
                        LogUtil.error("DownloadService", e);
                    }
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        LogUtil.debug("DownloadService", "onDestory");
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent == null) {
            return;
        }
        boolean startDownload = intent.getBooleanExtra("START_DOWNLOAD", false);
        boolean finish = intent.getBooleanExtra("LATER", false);
        LogUtil.debug("DownloadService", "startDownload:" + startDownload);
        LogUtil.debug("DownloadService", "finish:" + finish);
        if (startDownload) {

            String state = Environment.getExternalStorageState();

            if (state.equals(Environment.MEDIA_MOUNTED)) {
                // A restarted instance has no stored version, so no download starts, though the
                // toast below is still shown.
                if (latestVersion != null) {
                    currentVersion = latestVersion.current_version;
                    startDownload();
                }

                ToastUtil.showResourceToast(context, R.string.dyt_update_back);
            } else {
                ToastUtil.showResourceToast(context, R.string.dyt_no_sdcard);
            }
        }
        // LATER stops the service even when START_DOWNLOAD is set in the same intent.
        if (finish) {
            stopSelf();
        }
        if (!finish && !startDownload && !downloading) {//自动检查还是手动检查
            manualCheck = intent.getBooleanExtra("EXTRA", false);
            // A network check happens only when PreferenceStore reports one is due or the user
            // asked; otherwise the service stops.
            if (PreferenceStore.isAppAlertDue(context) || manualCheck) {
                versionRequest.startRequest(this.versionCallback, this.filePrefix,
                        DeviceInfo.getVersionName());
            } else {
                stopSelf();
            }
        }
    }

    /**
     * The default implementation forwards to onStart, where all intent handling lives.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}

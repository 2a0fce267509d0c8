/*
 * Runs as a sticky background service that receives push-driven sync batches and turns each
 * message into a notification, a dialog or a toast. Five seconds after creation the handler runs
 * initialize, which works only when a user id is stored: it loads the sync key and configuration,
 * starts the sync task and binds the push listener. PushListener then starts syncs, and
 * SyncListener passes their results to handleSyncMessage. That method parses each entry, picks a
 * target screen from its ck and t codes, and either posts a notification when the app is in the
 * background or hands text to the handler for a dialog or toast. isBound pairs each binding with
 * its unbinding.
 */
package cn.com.quameren.lecheng.carshop.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import cn.com.quameren.babel.msgpn.protocol.MessageBase;
import cn.com.quameren.babel.msgpn.protocol.MessageExt;
import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.activity.CarBetaMainActivity;
import cn.com.quameren.lecheng.carshop.diagnosis.DiagnosisMainActivity;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.main.dealer.DealerActivity;
import cn.com.quameren.lecheng.carshop.message.center.MessageCenterActivity;
import cn.com.quameren.lecheng.carshop.message.center.NormalWebActivity;
import cn.com.quameren.lecheng.carshop.personalspace.SingleTripDetailActivity;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.network.DeviceInfo;
import cn.com.quameren.lecheng.carshop.weekport.WeekReortActivity;
import cn.com.quameren.push.ReceivePushTask;
import cn.com.quameren.pushserver.applayer.Coordinator;
import cn.com.quameren.pushserver.netlayer.netstate.NetStateReceiver;
import cn.com.quameren.pushserver.util.Configure;
import cn.com.quameren.sync.getmessage.SyncMessage;
import cn.com.quameren.sync.getmessage.SyncMessageTask;
import cn.com.quameren.sync.util.AccessSyncKey;
import cn.com.quameren.util.LogUtil;
import cn.com.quameren.util.NumberFormatUtil;

import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

public class MessageService extends Service {

    /**
     * Set to this service in onCreate and used as the Context by initialize, handleSyncMessage and
     * ServiceHandler.
     */
    Context context;
    final SyncListener syncListener;
    /**
     * True from bindPushService until unbindService; each checks it, so a repeated call does
     * nothing.
     */
    private boolean isBound;
    final SyncMessageTask syncMessageTask;
    private final PushListener pushListener;
    /**
     * Key passed to AccessSyncKey.init in initialize.
     */
    private short appKey = 4;
    /**
     * Fully qualified activity class names, combined with DeviceInfo.getPackageName() in
     * setClassName to build the explicit intent for each message kind.
     */
    private static final String weekReportActivityName = WeekReortActivity.class.getName();
    private static final String dealerActivityName = DealerActivity.class.getName();
    private static final String singleTripDetailActivityName = SingleTripDetailActivity.class.getName();
    private static final String mainActivityName = MainActivity.class.getName();
    private static final String diagnosisActivityName = DiagnosisMainActivity.class.getName();
    private static final String messageCenterActivityName = MessageCenterActivity.class.getName();
    private static final String normalWebActivityName = NormalWebActivity.class.getName();
    private static final String carBetaActivityName = CarBetaMainActivity.class.getName();

    /**
     * The listeners are wired here, before onCreate; PushListener gets this service and the same
     * SyncListener instance, so push events and the syncs they start report to one listener.
     */
    public MessageService() {
        syncListener = new SyncListener(this);
        syncMessageTask = SyncMessageTask.getInstance();
        pushListener = new PushListener(this, syncListener);
    }

    /**
     * Created during construction, so it runs on the thread that builds the service; it carries
     * what code 0 for a dialog, 1 for a toast and 2 for initialize.
     */
    Handler handler = new ServiceHandler(this);
    private NotificationManager notificationManager;
    /**
     * Current time truncated to int, incremented for each posted notification and used as both the
     * notification id and the PendingIntent request code.
     */
    private int nextNotifyId = (int) System.currentTimeMillis();

    @Override
    public IBinder onBind(Intent intent) {
        // No binding interface is offered; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.debug("MessageService", "oncreate");
        context = this;
        // Stops the Coordinator service before this service sets up its own push binding.
        stopService(new Intent(context, Coordinator.class));
        // Schedules initialize as handler code 2 after 2000 * 2 + 1000 = 5000 ms; onDestroy
        // removes it if the service is destroyed first.
        handler.sendEmptyMessageDelayed(2, 2000 * 2 + 1000);

        if ("LC".equals("RY")) {
            appKey = 6;
        } else if ("LC".equals("WSX")) {
            appKey = 8;
        } else if ("LC".equals("LT")) {
            appKey = 10;
        }
    }

    final void initialize() {
        String userId = PreferenceStore.getUserId2(context);
        // Without a stored user id nothing below runs, so no sync key is set, the sync task is not
        // started and the push service is not bound.
        if (!TextUtils.isEmpty(userId)) {
            long userlogin = Long.valueOf(userId);
            Resources resources = getResources();
            AccessSyncKey.init(this, userlogin, appKey);
            LogUtil.debug("userid:" + userlogin);
            LogUtil.debug("APPKEY:" + appKey);
            XmlResourceParser resourceParser;
            // Any positive ApiUrls.testMode selects the test configuration; zero or a negative
            // value selects release.
            if (ApiUrls.testMode > 0) {
                resourceParser = resources.getXml(R.xml.configure_test);
            } else {
                resourceParser = resources.getXml(R.xml.configure_release);
            }
            Configure.readConfigureFromXML(resourceParser, false);
            syncMessageTask.init(this);
            bindPushService();
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.debug("MessageService", "onStartCommand");
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // not read here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        LogUtil.debug("MessageService", "ondestory");
        // Stops sync through unbindService with true, then drops the network-state listeners and
        // any pending initialize message.
        unbindService(true);
        NetStateReceiver.clearListener();
        handler.removeMessages(2);
        super.onDestroy();
    }

    /**
     * Processes one sync batch. Each raw entry is decoded as a protobuf MessageBase.Message, its
     * extension is decoded as a TextExtension, and the body is read as JSON into a
     * MessageBean.MessageItem. ck selects the screen and t the variant within it.
     */
    void handleSyncMessage(SyncMessage syncMessage) {
        ArrayList<byte[]> messages = syncMessage.getMessageContents();
        int messageLen = messages.size();
        LogUtil.debug("MessageService", "handleMessage len:" + messageLen);
        for (int i = 0; i < messageLen; i++) {
            byte[] byteArray = messages.get(i);
            MessageBase.Message messagebase = null;
            MessageServiceHolder serviceHolder = new MessageServiceHolder(this);
            String msgContent = null;
            // A protobuf failure leaves msgContent null; Gson returns null for a null string, so
            // such an entry is skipped below.
            try {

                messagebase = MessageBase.Message.parseFrom(byteArray);
                LogUtil.debug("MessageService", " getNotifyContent:" + messagebase.getNotifyContent() + " getMessageExtension:" + messagebase.getMessageExtension());
                MessageExt.TextExtension textExtension = MessageExt.TextExtension.parseFrom(messagebase.getMessageExtension().toByteArray());

                msgContent = textExtension.getBody();

            } catch (InvalidProtocolBufferException e) {
                LogUtil.error("MessageService", e);
            }
            LogUtil.debug("MessageService", "msgContent=" + msgContent);

            Notification notification = new Notification();
            String tickerText = context.getString(R.string.message_service_ticker);
            notification.icon = R.drawable.ic_launcher;
            notification.tickerText = tickerText;
            notification.when = System.currentTimeMillis();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // The sound is an android.resource URI built from the package name and a numeric
            // resource id.
            notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/2131165184");
            Intent intent = new Intent();
            Gson gson = new Gson();
            MessageBean.MessageItem messageItem = null;
            try {
                messageItem = gson.fromJson(msgContent, MessageBean.MessageItem.class);
            } catch (Exception e) {
                // Skipping here, or on a null item below, drops only the current message in this
                // batch.
                continue;
            }
            if (messageItem == null) {
                continue;
            }
            String notifiMessage = messageItem.alert;
            LogUtil.debug("MessageService", "notifiMessage=" + notifiMessage);

            switch (messageItem.ck) {
                // Opens the message center on its first page and sets the message-center tag.
                case 101:
                    intent.setClassName(DeviceInfo.getPackageName(), messageCenterActivityName);
                    intent.putExtra("PAGE_INDEX", 0);
                    PreferenceStore.setMessageCenterTagShow(context, true);
                    break;
                case 102:
                    // t == 1 opens diagnosis; any other t opens the message center at page index 1
                    // and sets the tag.
                    if (messageItem.t == 1) {
                        intent.setClassName(DeviceInfo.getPackageName(), diagnosisActivityName);
                    } else {
                        intent.setClassName(DeviceInfo.getPackageName(), messageCenterActivityName);
                        intent.putExtra("PAGE_INDEX", 1);
                        PreferenceStore.setMessageCenterTagShow(context, true);
                    }
                    break;
                case 103:
                    intent.setClassName(DeviceInfo.getPackageName(), mainActivityName);
                    break;
                case 104:
                    // t == 1 opens the single trip detail with the trip id from c; otherwise the
                    // week report page opens with the URL from c and a fixed title.
                    if (messageItem.t == 1) {
                        intent.putExtra("tripId", messageItem.c.tId);
                        intent.setClassName(DeviceInfo.getPackageName(), singleTripDetailActivityName);
                    } else {
                        intent.putExtra("title", "驾驶周报");
                        intent.putExtra("url", messageItem.c.url);
                        intent.setClassName(DeviceInfo.getPackageName(), weekReportActivityName);
                    }
                    break;
                case 105:
                    // For warnings, t 1 also records vId as a peccancy id. t 1 to 3 open message
                    // center page 2, and t 4 opens f in the web page when it is non-empty,
                    // otherwise page 2. t 5 sets the car beta flag and opens that activity. The
                    // tag flag is set for every t.
                    switch (messageItem.t) {
                        case 1:
                            PreferenceStore.addPeccancyId(context, messageItem.vId);
                            // falls through to open the warning page
                        case 2:
                        case 3:
                            intent.putExtra("PAGE_INDEX", 2);
                            intent.setClassName(DeviceInfo.getPackageName(), messageCenterActivityName);
                            break;
                        case 4:
                            if (!TextUtils.isEmpty(messageItem.f)) {
                                intent.setClassName(DeviceInfo.getPackageName(), normalWebActivityName);
                                intent.putExtra("EXTRA_URL", messageItem.f);
                            } else {
                                intent.putExtra("PAGE_INDEX", 2);
                                intent.setClassName(DeviceInfo.getPackageName(), messageCenterActivityName);
                            }
                            break;
                        case 5:
                            PreferenceStore.setSetCarbetaNewShow(MainApplication.appContext, true);
                            intent.setClassName(DeviceInfo.getPackageName(), carBetaActivityName);
                            break;
                    }
                    PreferenceStore.setMessageCenterTagShow(context, true);
                    break;
                // Chat messages open the dealer page as a service chat with the URL in f and
                // increase the stored count by 1.
                case 201:
                case 202:
                    intent.putExtra("title", context.getString(R.string.service_chat_title));
                    intent.putExtra("url", messageItem.f);
                    intent.putExtra("isService", true);
                    intent.setClassName(DeviceInfo.getPackageName(), dealerActivityName);
                    PreferenceStore.updateCount(context, false, 1);
                    break;

                default:
                    break;
            }

            // Notifications are posted only in the background; notify uses a counter seeded from the
            // current time as id, and as the pending intent's request code, so successive messages do not
            // replace each other or each other's extras.
            if (NumberFormatUtil.isInBackground(context)) {
                LogUtil.debug("in background show notify");
                int notifyId = nextNotifyId++;
                PendingIntent contentIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                notification.setLatestEventInfo(context, tickerText, notifiMessage, contentIntent);
                notificationManager.notify(notifyId, notification);
            } else if (messageItem.ck < 200) {
                Message handlerMsg = handler.obtainMessage();
                // what 0, a dialog, is used for ck 103 and for ck 101 with t 4; every other code
                // gets what 1, a toast.
                if (messageItem.ck == 103 || (messageItem.ck == 101 && messageItem.t == 4)) {
                    handlerMsg.what = 0;
                } else {
                    handlerMsg.what = 1;
                }
                handlerMsg.obj = notifiMessage;
                // ck 102 is sent after 2000 ms only if the body contains the keyword and both
                // debug flags are off. ck 101 is sent only with t 4, ck 105 never, and other codes
                // at once. For example ck 104 gives what 1 and an immediate toast.
                if (messageItem.ck == 102) {
                    if (msgContent.contains("检测") && !MainApplication.debugEnabled && !MainApplication.crashReportEnabled) {
                        handler.sendMessageDelayed(handlerMsg, 2000);
                    }
                } else if (messageItem.ck == 101) {
                    if (messageItem.t == 4) {
                        handler.sendMessage(handlerMsg);
                    }
                } else if (messageItem.ck == 105) {
                    // warnings are not shown while the app is in the foreground
                } else {
                    handler.sendMessage(handlerMsg);
                }
            }
        }
    }

    /**
     * Clears isBound first, then stops the push-side sync task, every running sync request and the
     * sync key; if not bound it does nothing.
     */
    private void unbindService(boolean bInit) {
        if (isBound) {
            isBound = false;
            ReceivePushTask.getInstance().stopSyncMessageTask(bInit);
            syncMessageTask.stopAllExecute();
            AccessSyncKey.destory();
        }
    }

    /**
     * Marks the service bound before starting the binding, so a second call does not bind again.
     */
    private void bindPushService() {
        LogUtil.debug("MessageService", "bind service");
        if (!isBound) {
            isBound = true;
            ReceivePushTask.getInstance().startBindService(context, pushListener, (byte) 1);
        }
    }

    void showMessageDialog(String messageInfo) {
        Intent intent = new Intent(context, MessageDialogActivity.class);
        // An activity started from a Service context needs FLAG_ACTIVITY_NEW_TASK; the text
        // travels in EXTRA_KEY.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(MessageDialogActivity.EXTRA_KEY, messageInfo);
        startActivity(intent);
    }
}

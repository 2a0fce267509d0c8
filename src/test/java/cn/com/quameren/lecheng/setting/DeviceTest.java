package cn.com.quameren.lecheng.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal centre's 设备信息 (type 1): the box's facts from the stand-in; 更换设备 with a typed IMEI and code, an
 * unknown pair refused. No screen of the app opens type 1 (see the README), so the test opens it after logging in.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    /**
     * Types the IMEI and code into the change form and submits. Either may be empty, to reach the
     * form's own checks.
     */
    private static void submit(Activity a, String imei, String code) throws Exception {
        ((EditText) a.findViewById(R.id.imei_edit)).setText(imei);
        ((EditText) a.findViewById(R.id.code)).setText(code);
        a.findViewById(R.id.submit).performClick();
        Screens.settle(1000);
    }

    private static Activity open() throws Exception {
        // Type 1 of PersonalCenterActivity is the device page. The main screen that the login
        // returns serves as the intent's context.
        Activity device = Screens.launch(new Intent(Screens.logIn("13800000000", "123456"), PersonalCenterActivity.class).putExtra("type", 1));
        Screens.settle(1000);
        return device;
    }

    @Test
    public void deviceInfoAndChange() throws Exception {
        Screens.freshInstall();
        Activity device = open();
        System.out.println("设备信息: " + Screens.texts(device));
        assertEquals("LC-OBD100", ((TextView) device.findViewById(R.id.model)).getText().toString());

        device.findViewById(R.id.submit).performClick();
        Screens.settle(500);
        System.out.println("更换设备: " + Screens.texts(device));
        // A scanned IMEI fills the field once; the user's correction stays when the screen comes back.
        device.findViewById(R.id.scan_button).performClick();
        // Delivers a scan result for request code 100 to the screen the scan button started, as if
        // the scanner had finished.
        shadowOf(device).receiveResult(Screens.next(device), 100, new Intent().putExtra("result", "868800000000004"));
        Screens.leaveAndReturn(device);
        EditText imei = (EditText) device.findViewById(R.id.imei_edit);
        assertEquals("868800000000004", imei.getText().toString());
        imei.setText("868800000000005");
        Screens.leaveAndReturn(device);
        assertEquals("868800000000005", imei.getText().toString());
        submit(device, "", "");
        assertEquals("请输入设备号和验证码", ShadowToast.getTextOfLatestToast());
        // An IMEI of 11 digits is refused by the 15-digit rule.
        submit(device, "86000000000", "5678");
        assertEquals("设备号为15位", ShadowToast.getTextOfLatestToast());
        // A well-formed pair that is not accepted gives 网络连接失败 and leaves the account's IMEI as
        // seeded.
        submit(device, "868800000000003", "1234");
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        assertEquals("860000000000001", Screens.server().store.account("13800000000").imei);
        // With code 4004 the same IMEI is accepted and stored on the account.
        submit(device, "868800000000003", "4004");
        assertEquals("更换设备成功", ShadowToast.getTextOfLatestToast());
        assertEquals("868800000000003", Screens.server().store.account("13800000000").imei);

        // Next start of the app: the login brings the new box, whose facts the screen shows.
        PreferenceStore.clearAll();
        // After the preferences are cleared, open() logs in again, so the model is read anew.
        device = open();
        System.out.println("设备信息（更换后）: " + Screens.texts(device));
        assertEquals("LC-OBD200", ((TextView) device.findViewById(R.id.model)).getText().toString());
    }
}

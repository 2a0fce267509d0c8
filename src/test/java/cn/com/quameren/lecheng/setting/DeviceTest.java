package cn.com.quameren.lecheng.setting;

import android.app.Activity;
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

/** Settings, 设备信息: the box's facts from the stand-in; 更换设备 with a typed IMEI and code, an unknown pair refused. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    private static void submit(Activity a, String imei, String code) throws Exception {
        ((EditText) a.findViewById(R.id.imei_edit)).setText(imei);
        ((EditText) a.findViewById(R.id.code)).setText(code);
        a.findViewById(R.id.submit).performClick();
        Screens.settle(1000);
    }

    @Test
    public void deviceInfoAndChange() throws Exception {
        Screens.freshInstall();
        SettingActivity settings = Settings.open();
        Activity device = Settings.tap(settings, R.id.layout_insure_info);
        System.out.println("设备信息: " + Screens.texts(device));
        assertEquals("LC-OBD100", ((TextView) device.findViewById(R.id.model)).getText().toString());

        device.findViewById(R.id.submit).performClick();
        Screens.settle(500);
        System.out.println("更换设备: " + Screens.texts(device));
        submit(device, "", "");
        assertEquals("请输入设备号和验证码", ShadowToast.getTextOfLatestToast());
        submit(device, "86000000000", "5678");
        assertEquals("设备号为15位", ShadowToast.getTextOfLatestToast());
        submit(device, "868800000000003", "1234");
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        assertEquals("860000000000001", Screens.server().store.account("13800000000").imei);
        submit(device, "868800000000003", "4004");
        assertEquals("更换设备成功", ShadowToast.getTextOfLatestToast());
        assertEquals("868800000000003", Screens.server().store.account("13800000000").imei);

        // Next start of the app: the login brings the new box, whose facts the screen shows.
        PreferenceStore.clearAll();
        device = Settings.tap(Settings.open(), R.id.layout_insure_info);
        System.out.println("设备信息（更换后）: " + Screens.texts(device));
        assertEquals("LC-OBD200", ((TextView) device.findViewById(R.id.model)).getText().toString());
    }
}

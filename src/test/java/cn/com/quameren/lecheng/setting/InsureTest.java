package cn.com.quameren.lecheng.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The personal centre's product insurance (type 2): the state from the stand-in, applying with the screen's
 * own checks, and the applied details. No screen of the app opens type 2 (see the README), so the test
 * opens it after logging in.
 */
@RunWith(RobolectricTestRunner.class)
public class InsureTest {

    private static Activity open(Activity from) throws Exception {
        Activity insure = Screens.launch(new Intent(from, PersonalCenterActivity.class).putExtra("type", 2));
        Screens.settle(1000);
        return insure;
    }

    @Test
    public void applyAndDetails() throws Exception {
        Screens.freshInstall();
        Activity main = Screens.logIn("13800000000", "123456");
        Activity insure = open(main);
        System.out.println("产品险: " + Screens.texts(insure));
        insure.findViewById(R.id.insure_button).performClick();
        Screens.settle(100);
        assertEquals("联系人不能为空", ShadowToast.getTextOfLatestToast());

        insure.findViewById(R.id.insure_name_rl).performClick();
        Screens.settle(300);
        ((EditText) insure.findViewById(R.id.insure_information_edit)).setText("王小明");
        insure.findViewById(R.id.common_right).performClick();
        Screens.settle(300);

        insure = open(main);
        insure.findViewById(R.id.insure_button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.insure_dialog_submit_btn).performClick();
        Screens.settle(1000);
        assertEquals("提交保险成功！", ShadowToast.getTextOfLatestToast());

        List<String> shown = Screens.texts(open(main));
        System.out.println("产品险（已申请）: " + shown);
        assertTrue(shown.containsAll(Arrays.asList("信息审核中，大约需要五个工作日", "王小明", "13800000000", "LSVAA4180E2000001", "E000001")));
    }
}

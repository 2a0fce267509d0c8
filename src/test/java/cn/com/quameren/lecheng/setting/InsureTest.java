package cn.com.quameren.lecheng.setting;

import android.app.Activity;
import android.app.Dialog;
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
 * Settings, 产品险 (the personal centre's type 2): the state from the stand-in, applying with the screen's
 * own checks, and the applied details.
 */
@RunWith(RobolectricTestRunner.class)
public class InsureTest {

    /**
     * The 产品险 row of settings opens the personal centre's insurance page.
     */
    private static Activity open(SettingActivity settings) throws Exception {
        return Settings.tap(settings, R.id.layout_insure_info);
    }

    @Test
    public void applyAndDetails() throws Exception {
        Screens.freshInstall();
        SettingActivity settings = Settings.open();
        Activity insure = open(settings);
        System.out.println("产品险: " + Screens.texts(insure));
        insure.findViewById(R.id.insure_button).performClick();
        Screens.settle(100);
        // An empty form is stopped by the first check, on the contact name.
        assertEquals("联系人不能为空", ShadowToast.getTextOfLatestToast());

        // Each 保存 goes back to the form, which keeps the values typed on the sub-pages before.
        int[] rows = {R.id.insure_name_rl, R.id.insure_phone_rl, R.id.insure_ein_rl};
        String[] typed = {"刘建国", "13622223333", "EA2116688"};
        // rows and typed are paired by index. Each row opens an edit sub-page whose common_right
        // (保存) returns to the form.
        for (int i = 0; i < rows.length; i++) {
            insure.findViewById(rows[i]).performClick();
            Screens.settle(300);
            ((EditText) insure.findViewById(R.id.insure_information_edit)).setText(typed[i]);
            insure.findViewById(R.id.common_right).performClick();
            Screens.settle(300);
        }
        insure.findViewById(R.id.insure_button).performClick();
        // A full form asks for confirmation in a dialog before it is sent.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.insure_dialog_submit_btn).performClick();
        Screens.settle(1000);
        assertEquals("提交保险成功！", ShadowToast.getTextOfLatestToast());

        Activity applied = open(settings);
        List<String> shown = Screens.texts(applied);
        System.out.println("产品险（已申请）: " + shown);
        // The VIN shown was never typed here; it comes with the account.
        assertTrue(shown.containsAll(Arrays.asList("信息审核中，大约需要五个工作日", "刘建国", "13622223333", "LSVAA4180E2000001", "EA2116688")));
        // With nothing on the back stack, the page's 返回 closes the personal centre.
        applied.findViewById(R.id.common_back).performClick();
        Screens.settle(300);
        // isFinishing shows that the activity itself is closing, not just a sub-page.
        assertTrue(applied.isFinishing());
    }
}

/*
 * Sets every profile field reachable from settings: nickname, signature and email through the text
 * editor, gender, area and birthday through dialogs, and the head picture through the album. It
 * then checks that the server's account holds a head picture URL serving the same number of bytes,
 * and that a reopened profile shows all the values.
 */
package cn.com.quameren.lecheng.setting;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, 个人信息 (type 0): each field set is kept by the stand-in and shown when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    /**
     * Settings screen from the single login; each edit opens a new profile screen from it.
     */
    private SettingActivity settings;

    /** Opens the profile from the settings screen, the field's editor, types the value and saves it. */
    private void edit(int field, String value) throws Exception {
        Activity info = Settings.tap(settings, R.id.layout_head);
        info.findViewById(field).performClick();
        Screens.settle(300);
        ((EditText) info.findViewById(R.id.information_edit)).setText(value);
        info.findViewById(R.id.common_right).performClick();
        Screens.settle(1000);
    }

    private static void wheel(Dialog d, int id, int item) {
        ((WheelView) d.findViewById(id)).setCurrentItem(item);
    }

    @Test
    public void profileFieldsAreKept() throws Exception {
        Screens.freshInstall();
        settings = Settings.open();
        edit(R.id.nickname_text_indicator, "小王");
        edit(R.id.signature_text_indicator, "安全驾驶");
        edit(R.id.email_text_indicator, "wang@example.com");

        Activity info = Settings.tap(settings, R.id.layout_head);
        info.findViewById(R.id.gender_container).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.female_container).performClick();
        Screens.settle(1000);

        info.findViewById(R.id.address_container).performClick();
        Dialog area = ShadowDialog.getLatestDialog();
        // The final check expects province item 19 with city item 0 to read as 广东 广州.
        wheel(area, R.id.province_wheel, 19);
        wheel(area, R.id.cities_wheel, 0);
        area.findViewById(R.id.confirmButton).performClick();
        Screens.settle(1000);

        info.findViewById(R.id.birthday_container).performClick();
        Screens.settle(300);
        // The birthday picker is a dialog fragment tagged datedialog, not a plain dialog, so it is
        // found through the fragment manager; items 90, 2 and 8 are expected to read as
        // 1990-03-09.
        Dialog picker = ((DialogFragment) info.getFragmentManager().findFragmentByTag("datedialog")).getDialog();
        wheel(picker, R.id.year, 90);
        wheel(picker, R.id.month, 2);
        wheel(picker, R.id.day, 8);
        picker.findViewById(R.id.confirm).performClick();
        Screens.settle(1000);

        // A new head picture: the album hands back a cropped picture in the file the app named.
        info.findViewById(R.id.avatar_image).performClick();
        // The avatar opens a popup window, whose album button starts an activity for result.
        shadowOf(info.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pictrue).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        // The app names the output file in EXTRA_OUTPUT; the test writes the picture there itself,
        // creating the folder first.
        File picked = new File(((Uri) pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        picked.getParentFile().mkdirs();
        Files.copy(Paths.get("src/main/res/drawable/about_icon.png"), picked.toPath());
        // The result carries no data, so the app has to take the picture from the file it named.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent());
        Screens.settle(1500);

        String head = Screens.server().store.account("13800000000").user.get("head").getAsString();
        assertTrue(head, head.contains("/user/head/"));
        // The uploaded picture's URL must serve as many bytes as the copied file, compared through
        // the content length.
        assertEquals(picked.length(), new java.net.URL(head).openConnection().getContentLengthLong());

        List<String> shown = Screens.texts(Settings.tap(settings, R.id.layout_head));
        System.out.println("个人信息（再次打开）: " + shown);
        assertTrue(shown.containsAll(Arrays.asList("小王", "安全驾驶", "wang@example.com", "女", "广东 广州", "1990-03-09")));
    }
}

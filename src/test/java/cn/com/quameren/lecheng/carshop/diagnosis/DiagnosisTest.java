package cn.com.quameren.lecheng.carshop.diagnosis;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The diagnosis scan from the main screen's diagnosis card, against the stand-in's car systems. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosisTest {

    /**
     * Every test starts from a fresh install.
     */
    @Before
    public void freshInstall() throws Exception {
        Screens.freshInstall();
        // A fresh install is a fresh process: no scan state is left in the app.
        DiagnosisManager.getInstance().reset();
    }

    /** Logs in, opens diagnosis from the main screen's card and starts a scan in the confirm dialog. */
    private static DiagnosisMainActivity startScan(String phone) throws Exception {
        Activity main = Screens.logIn(phone, "123456");
        System.out.println("main: " + Screens.texts(main));
        main.findViewById(R.id.diagnosis_fragment).performClick();
        DiagnosisMainActivity diagnosis = Screens.launch(Screens.next(main));
        System.out.println("diagnosis: " + Screens.texts(diagnosis));
        diagnosis.findViewById(R.id.diagnosis_main_btn).performClick();
        // The confirm dialog is the latest one once the scan button has been clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit_btn).performClick();
        return diagnosis;
    }

    @Test
    public void scanSplitsRisksFromFineSystemsAndExplainsTheCodes() throws Exception {
        DiagnosisMainActivity diagnosis = startScan("13800000000");
        // The clock moves in two steps: after 25 the scan shows system names, and after 40 more it
        // shows the result.
        Screens.runClock(25);
        List<String> scanning = Screens.texts(diagnosis);
        System.out.println("scanning: " + scanning);
        assertTrue(scanning.contains("发动机系统") && scanning.contains("自动变速箱"));
        Screens.runClock(40);
        List<String> result = Screens.texts(diagnosis);
        System.out.println("result: " + result);
        assertTrue(result.contains("发现风险"));
        // The two systems with codes are the two risk rows. The other three are in the fine list.
        assertTrue(result.contains("建议尽快到维修店检修，共2个系统有故障码"));
        ListView risks = (ListView) diagnosis.findViewById(R.id.diagnosis_risk_list);
        assertEquals(2, risks.getCount());
        assertEquals(3, ((ListView) diagnosis.findViewById(R.id.diagnosis_fine_list)).getCount());

        // The first risk opens its system; tapping its first code fetches the code's reason.
        risks.performItemClick(null, 0, 0);
        Activity detail = Screens.launch(Screens.next(diagnosis));
        Screens.settle(1000);
        ListView codes = (ListView) detail.findViewById(R.id.detailed_expand_list);
        // Position 1, not 0, holds the first code's row.
        codes.performItemClick(codes.getChildAt(1), 1, 0);
        Screens.settle(1000);
        List<String> explained = Screens.texts(detail);
        System.out.println("detail: " + explained);
        assertTrue(explained.contains("发动机系统"));
        assertTrue(explained.contains("发动机控制单元管理喷油、点火和怠速，监测各缸燃烧和排放。"));
        assertTrue(explained.contains("故障码  P0171"));
        assertTrue(explained.contains("火花塞老化、点火线圈损坏或喷油嘴堵塞，使1缸燃烧不完全。"));

        // The main screen, opened again, shows the last result on its diagnosis card.
        Activity mainAgain = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.settle(1000);
        List<String> card = Screens.texts(mainAgain);
        System.out.println("main afterwards: " + card);
        assertTrue(card.contains("发现2项风险"));
    }

    @Test
    public void failedScanShowsTheError() throws Exception {
        // This account's scan fails.
        DiagnosisMainActivity diagnosis = startScan("13800000001");
        Screens.runClock(25);
        List<String> scanning = Screens.texts(diagnosis);
        System.out.println("scanning: " + scanning);
        assertTrue(scanning.contains("发动机系统") && scanning.contains("自动变速箱"));
        // The failure comes sooner than a result would: 15 here against 25 and 40 above.
        Screens.runClock(15);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("检测失败，请稍后重试", ((TextView) error.findViewById(R.id.dialog_message)).getText().toString());
        // Confirming the error dismisses it.
        error.findViewById(R.id.dialog_submit_btn).performClick();
        // The scan view gives way to the last result the app holds: none yet.
        List<String> after = Screens.texts(diagnosis);
        System.out.println("after the failure: " + after);
        assertTrue(after.contains("尚未检测"));
    }
}

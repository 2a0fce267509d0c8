/*
 * Runs the box-binding guide for an account without a box, reached from the drawer's week report.
 * openHardwareStep logs in, opens the guide and presses its two install buttons to reach the IMEI
 * step; bind fills the IMEI and code, presses next, waits, and reports whether a given toast
 * showed. The tests cover refused and accepted binds, mileage typed on the guide's number pad or
 * read from the box, the position screen, and scanning the IMEI from a QR code. For the scan,
 * ShadowCameraSurface gives the preview a real Surface, and a synthetic NV21 frame is fed to the
 * scanner's camera.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.inputmethodservice.KeyboardView;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.login.bindcar.CarSelectMainActivity;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.setting.qrcode.QrCodeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a box from an account that has none: the guide, the box's IMEI and code, mileage, position. */
@RunWith(RobolectricTestRunner.class)
public class BindTest {

    /** Logs in without a box, opens the guide from the drawer's week report and goes on to the IMEI step. */
    private static Activity openHardwareStep() throws Exception {
        // Starts clean, so the account has no IMEI stored and the week report opens the guide.
        Screens.freshInstall();
        Activity main = Screens.logIn("13900000001", "123456");
        main.findViewById(R.id.llt_week_report).performClick();
        Activity guide = Screens.launch(Screens.next(main));
        System.out.println("== guide: " + Screens.texts(guide));
        // The two install buttons move the guide on one step at a time; each half-second settle
        // lets a step take effect before the next button is looked up.
        guide.findViewById(R.id.login_init_guider_installbtn).performClick();
        Screens.settle(500);
        System.out.println("== guide: " + Screens.texts(guide));
        guide.findViewById(R.id.login_manual_guider_installbtn).performClick();
        Screens.settle(500);
        System.out.println("== guide: " + Screens.texts(guide));
        return guide;
    }

    /**
     * Returns whether the given toast text was shown, not whether binding worked, so each caller
     * passes the text it expects for its case.
     */
    private static boolean bind(Activity guide, String imei, String code, String toast) throws InterruptedException {
        ((EditText) guide.findViewById(R.id.login_imei_code)).setText(imei);
        ((EditText) guide.findViewById(R.id.login_hardware_fourbit_code)).setText(code);
        guide.findViewById(R.id.login_hardware_next_btn).performClick();
        Screens.settle(1000);
        return ShadowToast.showedToast(toast);
    }

    @Test
    public void refusedBoxesThenMileageAndPositionLeadToCarSelection() throws Exception {
        Activity guide = openHardwareStep();
        // Three refused binds (a wrong code, an unknown device, and a box already bound to another
        // account) each give a distinct message and leave the IMEI unset.
        assertTrue(bind(guide, "868800000000003", "4005", "验证码错误"));
        assertTrue(bind(guide, "868800000000009", "4004", "设备不存在，请核对IMEI号"));
        assertTrue(bind(guide, "860000000000001", "1001", "该设备已被其他账号绑定"));
        assertNull(PreferenceStore.getLoginStatus().getImei());

        // The IMEI from the first refusal, sent with its matching code, now binds and is stored in
        // the login status.
        assertTrue(bind(guide, "868800000000003", "4004", "绑定成功"));
        assertEquals("868800000000003", PreferenceStore.getLoginStatus().getImei());
        // This box cannot read the mileage: the user types it on the guide's number pad.
        System.out.println("== mileage: " + Screens.texts(guide));
        // Tapping the row of digits opens the number pad for the mileage.
        guide.findViewById(R.id.login_cardate_checknumber_linelayout).performClick();
        KeyboardView pad = (KeyboardView) guide.findViewById(R.id.login_cardate_keyboard_view);
        // KeyboardView's getter for its listener is not public, so it is called by reflection, and
        // key codes are then fed to the listener directly.
        KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(pad, "getOnKeyboardActionListener");
        for (char digit : "12345".toCharArray()) {
            // Each digit character is passed as its own char code, giving five keys for 12345.
            keys.onKey(digit, null);
        }
        System.out.println("== mileage: " + Screens.texts(guide));
        guide.findViewById(R.id.login_cardata_next_btn).performClick();
        Screens.settle(1000);

        // The intent is kept because the position screen's result is handed back to the guide
        // later.
        Intent toGps = shadowOf(guide).getNextStartedActivity();
        Activity gps = Screens.launch(toGps);
        Screens.settle(1000);
        System.out.println("== position: " + Screens.texts(gps));
        // The position text is matched whole, including the two spaces before the time.
        assertTrue(Screens.texts(gps).contains("北京市朝阳区望京街  3分钟前"));
        gps.findViewById(R.id.login_gps_position_nextbtn).performClick();
        Screens.settle(1000);
        // The position screen starts MainActivity itself; the guide still gets its result below
        // and goes on to car selection.
        assertEquals(MainActivity.class.getName(), Screens.next(gps).getComponent().getClassName());

        // Once this result is delivered, the next screen the guide starts is car selection.
        shadowOf(guide).receiveResult(toGps, shadowOf(gps).getResultCode(), shadowOf(gps).getResultIntent());
        Activity select = Screens.launch(Screens.next(guide));
        System.out.println("== car selection: " + Screens.texts(select));
        assertEquals(CarSelectMainActivity.class, select.getClass());
    }

    @Test
    public void aBoxThatReadsTheMileageShowsItOnce() throws Exception {
        Activity guide = openHardwareStep();
        // This box reports its own mileage after binding, so no pad input is needed.
        assertTrue(bind(guide, "868800000000004", "5005", "绑定成功"));
        // The user leaves the guide and comes back: the box's 120 km is read again and still shows once.
        Screens.leaveAndReturn(guide);
        StringBuilder shown = new StringBuilder();
        // The six digit views are read in order and joined, so 120 km shows zero-padded as 000120.
        for (int id : new int[] {R.id.login_cardata_check_number1, R.id.login_cardata_check_number2, R.id.login_cardata_check_number3,
                R.id.login_cardata_check_number4, R.id.login_cardata_check_number5, R.id.login_cardata_check_number6}) {
            shown.append(((TextView) guide.findViewById(id)).getText());
        }
        assertEquals("000120", shown.toString());
        guide.findViewById(R.id.login_cardata_next_btn).performClick();
        Screens.settle(1000);
        // The next button goes straight to the position check screen.
        assertEquals(GPSPositionCheckActivity.class.getName(), Screens.next(guide).getComponent().getClassName());
    }

    /** The system's camera surface: Robolectric's fake holder has none, so the preview would never start. */
    @Implements(SurfaceView.class)
    public static class ShadowCameraSurface extends ShadowSurfaceView {
        /**
         * One holder per shadow, returned by both getters, so the callbacks the scanner adds
         * through getHolder are the ones the test fires through getFakeSurfaceHolder.
         */
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            // A real Surface is created once and returned on every getSurface call.
            private final Surface surface = new Surface();

            @Override
            public Surface getSurface() {
                return surface;
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Override
        public FakeSurfaceHolder getFakeSurfaceHolder() {
            return holder;
        }
    }

    /** A camera preview frame (NV21) of the given size showing a QR code of text in its middle. */
    private static byte[] frameShowing(String text, Camera.Size size) throws Exception {
        // The code is encoded into a 200 by 200 bit matrix; a set bit marks a dark pixel.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // NV21 holds a full-size luma plane followed by chroma at half that size, so it needs
        // width*height*3/2 bytes; a 640 by 480 preview, for example, gives 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Filling every byte with 255 gives a white luma plane for the code to be drawn on.
        Arrays.fill(frame, (byte) 255);
        // Centres the code: a 640-wide frame and a 200-wide code give left = 220.
        int left = (size.width - qr.getWidth()) / 2;
        int top = (size.height - qr.getHeight()) / 2;
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    // Only the luma plane is written: each set bit becomes a black pixel at row
                    // top+y, column left+x.
                    frame[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        return frame;
    }

    @Test
    @Config(shadows = ShadowCameraSurface.class)
    public void scannedCodeFillsTheImei() throws Exception {
        Activity guide = openHardwareStep();
        // The code image next to the IMEI field starts the scanner, which is expected to return a
        // result.
        guide.findViewById(R.id.login_hardware_codeimg).performClick();
        Intent toScanner = Screens.next(guide);
        QrCodeActivity scanner = Screens.launch(toScanner);
        System.out.println("== scanner: " + Screens.texts(scanner));

        SurfaceView preview = (SurfaceView) ((ViewGroup) scanner.findViewById(R.id.container)).getChildAt(0);
        // With ShadowCameraSurface in force this is the holder that getHolder returned, so the
        // scanner's callbacks are registered on it.
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf(preview).getFakeSurfaceHolder();
        // Robolectric never creates or sizes the surface, so each registered callback is told it
        // was created, and then a 640 by 480 change is emitted, as the system would do.
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
            callback.surfaceCreated(surface);
        }
        surface.emitSurfaceChanged(0, 640, 480);
        // The camera the scanner opened hands it a frame.
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        // The frame is built at the preview size the camera's parameters report, so its byte count
        // matches that size.
        shadowOf(camera).invokePreviewCallback(frameShowing("868800000000003", camera.getParameters().getPreviewSize()));

        // The scanner finishes with result code 100 and the decoded text in the result extra; the
        // same code is passed on to the guide.
        assertEquals(100, shadowOf(scanner).getResultCode());
        assertEquals("868800000000003", shadowOf(scanner).getResultIntent().getStringExtra("result"));
        // Delivering the scan result back fills the guide's IMEI field.
        shadowOf(guide).receiveResult(toScanner, 100, shadowOf(scanner).getResultIntent());
        System.out.println("== guide: " + Screens.texts(guide));
        assertEquals("868800000000003", ((EditText) guide.findViewById(R.id.login_imei_code)).getText().toString());
    }
}

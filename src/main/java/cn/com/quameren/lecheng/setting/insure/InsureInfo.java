package cn.com.quameren.lecheng.setting.insure;

/**
 * Process-wide store of the insurance form values (contact name, contact phone, VIN, engine
 * number), shared by InsureFragment2 and its edit screens.
 */
public class InsureInfo {
    /**
     * Static fields outlive every screen. The values stay until init() or an assignment replaces
     * them.
     */
    public static String name = "";
    public static String phone = "";
    public static String vin = "";
    public static String ein = "";

    /**
     * 清空表单，主界面创建时调用
     */
    public static void init() {
        name = "";
        phone = "";
        vin = "";
        ein = "";
    }
}

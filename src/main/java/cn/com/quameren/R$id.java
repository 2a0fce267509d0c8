/*
 * Integer identifiers for views declared in this package's layouts, one static constant per view
 * name, used wherever a view is looked up by id.
 */
package cn.com.quameren;

/**
 * These are compile-time constants, so Java copies their values into any code that reads them, and
 * changed values only take effect once that code is recompiled.
 */
public final class R$id {
    public static final int an_fang=0x7f0c02df;
    public static final int an_fang_tv=0x7f0c02e0;
    public static final int anlistview=0x7f0c02e4;
    public static final int app_list=0x7f0c04aa;
    public static final int car_doctor=0x7f0c02e1;
    public static final int car_doctor_tv=0x7f0c02e2;
    public static final int carlistview=0x7f0c02e5;
    public static final int close_open_net=0x7f0c04a9;
    public static final int conn_close=0x7f0c02dd;
    public static final int conn_open=0x7f0c02de;
    public static final int content=0x7f0c00b4;
    public static final int ll=0x7f0c02db;
    public static final int local=0x7f0c02d8;
    public static final int localll=0x7f0c02dc;
    public static final int message_type=0x7f0c02e3;
    public static final int newmsg_count=0x7f0c02d9;
    public static final int pushll=0x7f0c02da;
    public static final int pushserver=0x7f0c02d7;
    public static final int state=0x7f0c013b;
    public static final int title=0x7f0c00b1;
}

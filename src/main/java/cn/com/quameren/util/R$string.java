/*
 * Integer string resource id constants; the diagnosis_ and year_month_day names match those
 * DateTimeUtil looks up through context.getString.
 */
package cn.com.quameren.util;

public final class R$string {
    public static final int diagnosis_current=2131624117;
    public static final int diagnosis_n_day=2131624131;
    public static final int diagnosis_n_hour=2131624132;
    public static final int diagnosis_n_minute=2131624133;
    public static final int loading=2131624286;
    public static final int app_name=2131623965;
    public static final int year_month_day=2131624783;
}

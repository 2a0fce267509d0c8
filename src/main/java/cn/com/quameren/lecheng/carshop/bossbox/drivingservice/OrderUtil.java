/*
 * Static helpers that test whether a string status code is one of five finished codes and turn a
 * numeric count string into a one-to-five star rating, with no shared mutable state.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.text.TextUtils;

public class OrderUtil {
    public static final String STATUS_23="23";
    public static final String STATUS_22="22";
    public static final String STATUS_21="21";
    public static final String STATUS_20="20";
    public static final String STATUS_11="11";
    public static final String STATUS_5="5";
    public static final String STATUS_4="4";
    public static final String STATUS_46="46";
    public static final String STATUS_45="45";
    public static final String STATUS_41="41";
    public static final String STATUS_40="40";
    public static final String STATUS_30="30";
    public static final String STATUS_1="1";
    public static final String STATUS_0="0";

    /**
     * Null or any unlisted string gives false, because each constant is the receiver of equals.
     */
    public static boolean isFinish(String statu){
        if (STATUS_46.equals(statu)||STATUS_45.equals(statu)||STATUS_41.equals(statu)||STATUS_40.equals(statu)||STATUS_30.equals(statu)){
            return true;
        }
        return false;
    }

    public static float getRating(String cishu){
        if (TextUtils.isEmpty(cishu)){
            cishu = "0";
        }
        // Null or empty input counts as zero; a non-numeric string makes parseInt throw
        // NumberFormatException.
        int xing =Integer.parseInt(cishu);
        float num = 5;
        // Each bound is exclusive: 59 gives 1, 150 gives 3, negatives give 1, and 600 or more
        // keeps the default 5.
        if (xing<60){
            num = 1;
        }else if (xing<120){
            num = 2;
        }else if (xing<200){
            num = 3;
        }else if(xing<600){
            num = 4;
        }
        return num;
    }
}

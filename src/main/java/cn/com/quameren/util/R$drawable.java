/*
 * Holds three integer drawable resource id constants.
 */
package cn.com.quameren.util;

public final class R$drawable {
    public static final int image_progress=2130838039;
    public static final int loading=2130838085;
    public static final int loading_bg=2130838086;
}

/*
 * Holds one integer resource id constant named white.
 */
package cn.com.quameren.util;

public final class R$color {
    public static final int white = 2131427592;
}

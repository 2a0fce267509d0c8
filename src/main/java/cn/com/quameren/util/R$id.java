/*
 * Holds one view id constant, named loading_img, as an integer.
 */
package cn.com.quameren.util;

public final class R$id {
    public static final int loading_img=2131492973;
}

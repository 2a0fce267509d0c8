/*
 * Holds one layout resource id constant named loading_dialog.
 */
package cn.com.quameren.util;

public final class R$layout {
    public static final int loading_dialog=2130903170;
}

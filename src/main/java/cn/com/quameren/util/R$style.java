/*
 * Holds one style resource id constant named LoadingDialogStyle.
 */
package cn.com.quameren.util;

public final class R$style {
    public static final int LoadingDialogStyle=2131689480;
}

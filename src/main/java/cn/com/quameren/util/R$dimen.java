/*
 * Integer dimension resource id constants named font_20px through font_90px; each id is one
 * greater than the previous in declaration order.
 */
package cn.com.quameren.util;

public final class R$dimen {
    public static final int font_20px = 2131230758;

    public static final int font_22px = 2131230759;

    public static final int font_24px = 2131230760;

    public static final int font_26px = 2131230761;

    public static final int font_28px = 2131230762;

    public static final int font_30px = 2131230763;

    public static final int font_32px = 2131230764;

    public static final int font_34px = 2131230765;

    public static final int font_36px = 2131230766;

    public static final int font_38px = 2131230767;

    public static final int font_40px = 2131230768;

    public static final int font_42px = 2131230769;

    /**
     * The ids stay consecutive even where the names jump, from 43px to 46px and from 48px to 80px.
     */
    public static final int font_43px = 2131230770;

    public static final int font_46px = 2131230771;

    public static final int font_48px = 2131230772;

    public static final int font_80px = 2131230773;

    public static final int font_90px = 2131230774;
}

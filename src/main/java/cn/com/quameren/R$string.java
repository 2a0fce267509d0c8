/*
 * Integer identifiers of this package's string resources, held as static constants.
 */
package cn.com.quameren;

public final class R$string {
    public static final int app_name=0x7f0e001d;
    public static final int hello=0x7f0e0123;
}

/*
 * Integer identifiers of this package's layout resources, one constant per layout.
 */
package cn.com.quameren;

public final class R$layout {
    public static final int item=0x7f03007f;
    public static final int login=0x7f030083;
    public static final int main=0x7f03008f;
    public static final int message=0x7f0300a1;
    public static final int test_main=0x7f0300fb;
}

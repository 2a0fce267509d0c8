// Stand-in for net.sourceforge.zbar.Config (ZBar Java binding): decoder configuration keys.
package net.sourceforge.zbar;

public class Config {

    public static final int X_DENSITY = 0x100;
    public static final int Y_DENSITY = 0x101;
}

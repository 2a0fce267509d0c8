// Stand-in for net.sourceforge.zbar.Symbol (ZBar Java binding): one decoded symbol, its type and its text.
package net.sourceforge.zbar;

public class Symbol {

    /**
     * ZBar defines more type constants, EAN13 and CODE39 among them; only three are here.
     */
    public static final int NONE = 0;
    public static final int QRCODE = 64;
    public static final int CODE128 = 128;

    private final int type;
    private final String data;

    Symbol(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}

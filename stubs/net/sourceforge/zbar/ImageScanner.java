// Stand-in for net.sourceforge.zbar.ImageScanner (ZBar Java binding): scans an Image for barcodes. The decoding is
// handed to ZXing (PlanarYUVLuminanceSource over the crop, HybridBinarizer, MultiFormatReader) limited to the
// symbologies ZBar reads; each result becomes a Symbol with ZBar's type number.
package net.sourceforge.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageScanner {

    /** ZBar's symbol type for each format it reads. */
    private static final Map<BarcodeFormat, Integer> ZBAR_TYPES = new EnumMap<BarcodeFormat, Integer>(BarcodeFormat.class);

    static {
        ZBAR_TYPES.put(BarcodeFormat.EAN_8, 8);
        ZBAR_TYPES.put(BarcodeFormat.UPC_E, 9);
        ZBAR_TYPES.put(BarcodeFormat.UPC_A, 12);
        ZBAR_TYPES.put(BarcodeFormat.EAN_13, 13);
        ZBAR_TYPES.put(BarcodeFormat.ITF, 25);
        ZBAR_TYPES.put(BarcodeFormat.RSS_14, 34);
        ZBAR_TYPES.put(BarcodeFormat.RSS_EXPANDED, 35);
        ZBAR_TYPES.put(BarcodeFormat.CODABAR, 38);
        ZBAR_TYPES.put(BarcodeFormat.CODE_39, 39);
        ZBAR_TYPES.put(BarcodeFormat.QR_CODE, Symbol.QRCODE);
        ZBAR_TYPES.put(BarcodeFormat.CODE_93, 93);
        ZBAR_TYPES.put(BarcodeFormat.CODE_128, Symbol.CODE128);
    }

    private final Map<Integer, Integer> config = new HashMap<Integer, Integer>();
    private final MultiFormatReader reader = new MultiFormatReader();
    private SymbolSet results = new SymbolSet(new ArrayList<Symbol>());

    public ImageScanner() {
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, new ArrayList<BarcodeFormat>(ZBAR_TYPES.keySet()));
        reader.setHints(hints);
    }

    /** Kept only: ZXing has no scan density setting. */
    public void setConfig(int symbology, int config, int value) {
        this.config.put(config, value);
    }

    /** Returns the number of symbols found; they are then in getResults(). */
    public int scanImage(Image image) {
        List<Symbol> found = new ArrayList<Symbol>();
        int[] crop = image.getCrop();
        if (image.data != null && crop[2] > 0 && crop[3] > 0) {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.data, image.width, image.height,
                    crop[0], crop[1], crop[2], crop[3], false);
            try {
                // At most one symbol per scan, whereas ZBar returns every symbol it finds in the
                // image.
                Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                found.add(new Symbol(ZBAR_TYPES.get(result.getBarcodeFormat()), result.getText()));
            } catch (ReaderException e) {
                // nothing found in this frame
            } finally {
                reader.reset();
            }
        }
        results = new SymbolSet(found);
        return found.size();
    }

    public SymbolSet getResults() {
        return results;
    }
}

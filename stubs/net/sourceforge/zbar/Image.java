// Stand-in for net.sourceforge.zbar.Image (ZBar Java binding, pure Java here): an image to scan, its size, format,
// crop rectangle and data. For "Y800" (greyscale) the data's first width*height bytes are the luminance, which is
// also how an NV21 camera frame starts.
package net.sourceforge.zbar;

public class Image {

    final int width;
    final int height;
    final String format;
    private int[] crop;
    byte[] data;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.crop = new int[] {0, 0, width, height};
    }

    /** Limits scanning to the rectangle x, y, width, height, clipped to the image. */
    public void setCrop(int x, int y, int w, int h) {
        x = Math.max(0, Math.min(x, width));
        y = Math.max(0, Math.min(y, height));
        crop = new int[] {x, y, Math.min(w, width - x), Math.min(h, height - y)};
    }

    public int[] getCrop() {
        return crop.clone();
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}

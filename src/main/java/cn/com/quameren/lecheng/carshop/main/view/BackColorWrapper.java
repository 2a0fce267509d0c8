/*
 * Cross-fades between the first two layers of a view's LayerDrawable background and records the
 * last alpha, which a matching int getter and setter expose.
 */
package cn.com.quameren.lecheng.carshop.main.view;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

public class BackColorWrapper {
    View view;
    int backAlpha = 0;

    public BackColorWrapper(View view){
        this.view = view;
    }

    public int getBackAlpha() {
        return backAlpha;
    }

    // cross-fades the first two layers of the background
    public void setBackAlpha(int alpha) {
        this.backAlpha = alpha;
        // Needs a LayerDrawable background with at least two layers. For example, alpha 64 gives
        // layer 0 an alpha of 64 and layer 1 an alpha of 191.
        LayerDrawable ld = (LayerDrawable)view.getBackground();
        Drawable greenDraw = ld.getDrawable(0);
        greenDraw.setAlpha(alpha);

        Drawable ora = ld.getDrawable(1);
        ora.setAlpha(255 - alpha);

        view.setBackgroundDrawable(ld);
    }
}

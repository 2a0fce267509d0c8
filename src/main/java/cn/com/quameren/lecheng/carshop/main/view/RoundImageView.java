/*
 * ImageView that paints its drawable through a BitmapShader onto a rounded rectangle covering the
 * whole view. onSizeChanged records the view bounds, and each onDraw rebuilds the shader from the
 * current drawable, scaled to cover those bounds, before drawing the rounded rectangle. onDraw
 * therefore depends on onSizeChanged having run first.
 */
package cn.com.quameren.lecheng.carshop.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import cn.com.quameren.lecheng.R;

public class RoundImageView extends ImageView{
    private int cornerRadius;
    private BitmapShader shader;
    private RectF rect;
    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();
    
    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // set paint anti alias
        paint.setAntiAlias(true);
        // load attr
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // load radius from xml
        cornerRadius = styledAttrs.getDimensionPixelSize(R.styleable.RoundImageView_cornerRadius, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        styledAttrs.recycle();
    }
    
    /**
     * transfrom drawable to bitmap
     * @param drawable src drawable
     * @return generated bitmap
     */
    private Bitmap toBitmap(Drawable drawable){
        if(drawable instanceof BitmapDrawable){
            return ((BitmapDrawable)drawable).getBitmap();
        }else{
            // Non-bitmap drawables are rasterized at their intrinsic size, falling back to the
            // view size and to at least 1 px, since createBitmap rejects zero dimensions. For
            // example, a drawable with no intrinsic size in a 120×80 view yields a 120×80 bitmap.
            int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(getWidth(), 1);
            int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        }
    }
    
    /**
     * update the shader when setting the image source
     */
    private void updateShader(){
        Drawable drawable = getDrawable();
        if(drawable != null){
            Bitmap bitmap = toBitmap(drawable);
            // generate bitmap shader
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // compute scale to fetch the whole picture.
            float scale = 1.0f;
            // Takes the larger of the two ratios so the image covers the view on both axes. A
            // 100×50 bitmap in a 200×200 view gets scale max(2, 4) = 4 and becomes 400×200;
            // because the matrix only scales from the top-left, the right half falls outside the
            // rectangle.
            if(!(bitmap.getWidth() == getWidth() && bitmap.getHeight() == getHeight())){
                scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), 1.0f * getHeight() / bitmap.getHeight());
            }
            // shader transform
            matrix.setScale(scale, scale);
            // set matrix
            shader.setLocalMatrix(matrix);
            // set shader to paint
            paint.setShader(shader);
        }
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so this drawing replaces the normal ImageView drawing;
        // with no drawable the view draws nothing.
        if(getDrawable() != null){
            updateShader();
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect = new RectF(0, 0, w, h);
    }
    
}

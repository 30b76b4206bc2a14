/*
 * Holds one sticker bitmap with the matrix that places it, initially centered on the canvas. It
 * also holds the untransformed corner and center points of its box, a scratch point buffer, a
 * scale starting at 1, a selection flag and a white two-pixel outline paint.
 */
package app.sticker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

// Box item
public class StickerItem {

    public Bitmap bitmap;
    public Matrix matrix;

    public float corners[];
    /**
     * Same length as corners: four corner pairs plus the center pair.
     */
    public float pointBuffer[] = new float[10];
    public float scale = 1;

    public boolean selected;

    public Paint borderPaint;

    public StickerItem(Bitmap bitmap, int canvasWidth, int canvasHeight) {
        this.bitmap = bitmap;

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);

        matrix = new Matrix();

        // Integer division happens before the float conversion and floors the offset, e.g. a 101
        // px bitmap on a 400 px canvas gives (400-101)/2 = 149.
        float cx = (canvasWidth - bitmap.getWidth()) / 2;
        float cy = (canvasHeight - bitmap.getHeight()) / 2;

        matrix.postTranslate(cx, cy);

        float w = (float) bitmap.getWidth();
        float h = (float) bitmap.getHeight();

        // 4 corners (8 values) of the border, last 2 are the center
        corners = new float[] {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
    }
}

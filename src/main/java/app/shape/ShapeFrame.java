/*
 * Mutable float rectangle edges plus a ColorDrawable background; the empty constructor leaves the
 * edges 0 and the background null.
 */
package app.shape;

import android.graphics.drawable.ColorDrawable;

public class ShapeFrame {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public ColorDrawable background;

    public ShapeFrame(){

    }
}

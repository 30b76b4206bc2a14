/*
 * Shows a stack of sticker bitmaps over the editor and lets the user select, drag, rotate, scale
 * and delete them by touch. Each StickerItem carries a matrix, its corner points and a pointBuffer
 * that onDraw refills by mapping the corners through the matrix. The touch code reads those mapped
 * points for its hit tests, so it works on the positions from the last draw. Only the focused
 * sticker is edited, and setFocusSticker keeps it at the end of the list so it is drawn on top.
 * DOWN picks a mode (control icon for rotate and scale, delete icon, or body for drag), MOVE
 * applies it to the matrix, and UP or CANCEL clears it.
 */
package com.mivavo.hijabmontagephotoframe.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.sticker.GeometryUtils;
import app.sticker.StickerItem;

import com.mivavo.hijabmontagephotoframe.EditorActivity;
import com.mivavo.hijabmontagephotoframe.R;

import java.util.ArrayList;
import java.util.List;

public class StickerBtn extends View {

    public List<StickerItem> stickers;//所有sticker元素
    public int focusIndex;//当前操作的sticker取自stickers

    public RectF bounds;	//滑动边界
    /**
     * Last touch position, used to compute per-event deltas; distanceOffset is set on DOWN over
     * the control icon and subtracted on every rotating MOVE.
     */
    public float lastX, lastY, distanceOffset;

    /**
     * Drag mode, set only when DOWN lands on a sticker body; MOVE ignores touches while both this
     * and rotating are false.
     */
    public boolean moving;
    public boolean rotating;
    public Bitmap deleteIcon;
    public float deleteWidth;
    /**
     * Set on DOWN over the focused sticker's delete icon; UP deletes only if this is still set and
     * the finger is still over the icon, so sliding off cancels.
     */
    public boolean pendingDelete;
    public Bitmap controlIcon;
    public float controlWidth;
    public float controlHeight;

    public float deleteHeight;

    public StickerBtn(Context context) {
        this(context, null);
    }

    public StickerBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Icons are decoded once per view, and their pixel sizes become the hit boxes used on DOWN
        // and in isOnDeleteButton, matching the size onDraw draws them at.
        controlIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sticker_control);
        controlWidth = controlIcon.getWidth();
        controlHeight = controlIcon.getHeight();
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sticker_delete);
        deleteWidth = deleteIcon.getWidth();
        deleteHeight = deleteIcon.getHeight();
        stickers = new ArrayList<StickerItem>();
        // A value of -1 makes dispatchTouchEvent ignore every touch until addSticker sets a focus.
        focusIndex = -1;
        pendingDelete = false;
    }

    /**
     * Marks only the sticker at index as selected and moves it to the end so it is drawn on top
     * and becomes focusIndex: for [A,B,C] and index 0 the list becomes [B,C,A] with focusIndex 2.
     * For -1 every sticker is deselected, the last one is removed and re-added so the order stays
     * the same, and focusIndex still points at it. The list must not be empty, since remove(size -
     * 1) would then be remove(-1); both callers here run it only when the list has items.
     */
    private void setFocusSticker(int index) {
        int selected = stickers.size() - 1;
        for (int i = 0; i < stickers.size(); i++) {
            if (i == index) {
                stickers.get(i).selected = true;
                selected = i;
            } else {
                stickers.get(i).selected = false;
            }
        }
        StickerItem item = stickers.remove(selected);
        stickers.add(item);
        focusIndex = stickers.size() - 1;
    }

    /**
     * 获取两点中心距离
     */
    public final float distanceToCenter(float x, float y) {
        // Uses pointBuffer entries 8 and 9 of the focused sticker as the centre, as mapped in the
        // last onDraw; focusIndex must be valid.
        return (float) GeometryUtils.distance(x, y,
                stickers.get(focusIndex).pointBuffer[8],
                stickers.get(focusIndex).pointBuffer[9]);
    }


    /**
     * 获取触点相对中心点的角度
     * 位于(-180 180)
     */
    public final float angleToCenter(float x, float y) {
        // Screen y grows downward, so a point straight right of the centre gives 0 degrees and one
        // straight below gives 90; MOVE uses the difference of two such angles.
        double distanceX = x - stickers.get(focusIndex).pointBuffer[8];
        double distanceY = y - stickers.get(focusIndex).pointBuffer[9];

        return (float) Math.toDegrees(Math.atan2(distanceY, distanceX));
    }

    /**
     * 删除区域
     */
    public final boolean isOnDeleteButton(float eventX, float eventY) {
        // The box is centred on the mapped top-left corner, where onDraw draws the delete icon;
        // with a 40 by 40 icon and the corner at (100, 100) it spans 80 to 120 on both axes.
        float cx = stickers.get(focusIndex).pointBuffer[0];
        float cy = stickers.get(focusIndex).pointBuffer[1];
        RectF deleteRect = new RectF(
                cx - deleteWidth / 2,
                cy - deleteHeight / 2,
                cx + deleteWidth / 2,
                cy + deleteHeight / 2);
        if (deleteRect.contains(eventX, eventY)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every event, even with no stickers, so the view keeps receiving the rest of
     * each gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Fixed from the measured size on the first touch; a dragged sticker's centre must stay
        // inside it.
        if (bounds == null) {
            bounds = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }
        if (stickers.size() <= 0) {
            return true;
        }
        if (focusIndex < 0) {
            return true;
        }
        float eventX = event.getX();
        float eventY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                //在变形区域 判定为rotating
                float cx = stickers.get(focusIndex).pointBuffer[4];
                float cy = stickers.get(focusIndex).pointBuffer[5];
                // A box the size of the control icon, centred on the mapped bottom-right corner
                // where onDraw draws it; only a selected sticker reacts to it.
                RectF controlRect = new RectF(cx - controlWidth / 2, cy - controlHeight / 2, cx + controlWidth / 2, cy + controlHeight / 2);
                if (stickers.get(focusIndex).selected && controlRect.contains(eventX, eventY)) {
                    rotating = true;
                    lastX = eventX;
                    lastY = eventY;
                    float lastDistance = distanceToCenter(
                            stickers.get(focusIndex).pointBuffer[0],
                            stickers.get(focusIndex).pointBuffer[1]);
                    float currentDistance = distanceToCenter(lastX, lastY);
                    // Keeps the gap between the touch's and the corner's distances from the centre
                    // so the first move does not jump in scale. With the corner 100 away and the
                    // touch 110 away the offset is 10; a later touch 160 away then gives 150
                    // against 100, a scale step of 1.5.
                    distanceOffset = currentDistance - lastDistance;
                    break;
                }
                if (stickers.get(focusIndex).selected && isOnDeleteButton(eventX, eventY)) {
                    // Delete waits for UP; neither moving nor rotating is set, so MOVE does
                    // nothing in this gesture.
                    pendingDelete = true;
                    break;
                }
                /**
                 * 点击其他bitmap 使其他bitmap获取焦点 也就是选中它
                 * 1.把点击的Bitmap设置为selected 其它为unselected
                 */

                boolean hit = false;
                double rawX = eventX;
                double rawY = eventY;
                //从最上层开始遍历所有的bitmap 响应touch 则为选中状态
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    StickerItem item = stickers.get(i);
                    float[] pointBuf = item.pointBuffer;
                    float x0 = pointBuf[0];                    //0 1 Sudut kiri atas,  2 3 Sudut kanan atas  4 5 Sudut kanan bawah  6 7 Sudut kiri bawah
                    float y0 = pointBuf[1];
                    double x2 = pointBuf[2];
                    double y2 = pointBuf[3];
                    double mx = (x0 + x2) / 2D;
                    double my = (y0 + y2) / 2D;
                    // r1 is the distance from the centre to the top edge's midpoint, r2 the
                    // touch's distance from the centre; a touch with r2 no larger than r1 lies
                    // within that circle and is a hit at once.
                    double r1 = GeometryUtils.distance(pointBuf[8], pointBuf[9], mx, my);
                    double r2 = GeometryUtils.distance(pointBuf[8], pointBuf[9], rawX, rawY);
                    //sticker被点击
                    boolean click = r2 <= r1;
                    if (!click) {
                        // Otherwise Heron's formula gives the area of the triangle centre, top
                        // midpoint, touch, with sides r1, r2 and a; twice the area over the base
                        // r1 is h, the touch's distance from the line through the centre and the
                        // top midpoint.
                        double a = GeometryUtils.distance(mx, my, rawX, rawY);
                        double b = (r1 + r2 + a) / 2D;
                        double areaSquare = (b - a) * ((b - r2) * ((b - r1) * b));
                        double area = Math.sqrt(areaSquare);
                        double h = 2 * area / r1;
                        if (h > r1) {
                            continue;
                        }
                        // The test is repeated with the right edge's midpoint in place of the top
                        // midpoint, still using r1 as the base, and a touch whose h2 exceeds r1 is
                        // skipped.
                        double x4 = pointBuf[2];
                        double y4 = pointBuf[3];
                        float x6 = pointBuf[4];
                        float y6 = pointBuf[5];
                        double mx2 = (x4 + x6) / 2D;
                        double my2 = (y4 + y6) / 2D;
                        double a2 = GeometryUtils.distance(mx2, my2, rawX, rawY);
                        double b2 = (r1 + r2 + a2) / 2D;
                        double areaSquare2 = (b2 - a2) * ((b2 - r2) * ((b2 - r1) * b2));
                        double area2 = Math.sqrt(areaSquare2);
                        double h2 = 2 * area2 / r1;
                        if (h2 > r1) {
                            continue;
                        }
                        if (h <= r1 && h2 <= r1) {
                            click = true;
                        } else {
                            click = false;
                        }
                    }
                    if (click) {
                        // Brings the hit sticker to the top and selects it, making it the focus
                        // for the MOVE events that follow.
                        setFocusSticker(i);
                        hit = true;
                        break;
                    }
                }
                //sticker未被点中 全部取消选中
                if (!hit) {
                    // focusIndex still points at the last sticker, but the control and delete
                    // checks require it to be selected, so they do not respond until a sticker is
                    // chosen again.
                    setFocusSticker(-1);
                }
                // 点中sticker的区域moving
                if (hit) {
                    lastX = eventX;
                    lastY = eventY;
                    moving = true;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                //重绘视图 映射到matrix上面
                if (rotating) {
                    // Turns by the change in angle since the last event, around the centre from
                    // the last draw, so the sticker follows the finger about its own centre.
                    stickers.get(focusIndex).matrix.postRotate(
                            angleToCenter(eventX, eventY)
                                    - angleToCenter(lastX, lastY),
                            stickers.get(focusIndex).pointBuffer[8],
                            stickers.get(focusIndex).pointBuffer[9]);
                    //Bitmap的中心与四角的距离
                    float lastDistance = distanceToCenter(
                            stickers.get(focusIndex).pointBuffer[0],
                            stickers.get(focusIndex).pointBuffer[1]);
                    //触控点与Bitmap中心的距离 减去 distanceOffset
                    float currentDistance = distanceToCenter(eventX, eventY) - distanceOffset;
                    // A step is applied only when the two distances differ. If the new total scale
                    // would fall outside the allowed range the step is dropped, not clamped: with
                    // scale 4.8 a step of 1.1 would give 5.28, so nothing changes.
                    float odo = lastDistance - currentDistance;
                    double d = Math.sqrt(odo * odo);
                    if (d > 0) {
                        //得出要缩放的比例
                        float s = currentDistance / lastDistance;
                        //新的缩放比例值
                        float sratio = stickers.get(focusIndex).scale * s;
                        //缩放比例限制在0.5到5之间
                        if (sratio >= 0.5f && sratio <= 5.0f) {
                            stickers.get(focusIndex).matrix.postScale(s, s,
                                    stickers.get(focusIndex).pointBuffer[8],
                                    stickers.get(focusIndex).pointBuffer[9]);
                            stickers.get(focusIndex).scale = sratio;
                        }
                    }
                    invalidate();
                } else {
                    // A gesture that began on empty space or on the delete icon is ignored here.
                    if (!moving) {
                        return true;
                    }
                    float dx = eventX - lastX;
                    float dy = eventY - lastY;
                    rotating = false;
                    double moved = Math.sqrt(dx * dx + dy * dy);
                    // Moves of 2 pixels or less return before lastX and lastY update, so small
                    // motions add up: three 1-pixel moves are skipped, skipped, then applied as a
                    // 3-pixel step.
                    if (!(moved > 2)) {
                        return true;
                    }
                    float newCenterX = stickers.get(focusIndex).pointBuffer[8] + dx;
                    float newCenterY = stickers.get(focusIndex).pointBuffer[9] + dy;
                    // A step that would put the centre outside the view is rejected the same way,
                    // leaving the reference point where it was.
                    if (!bounds.contains(newCenterX, newCenterY))
                        return true;
                    stickers.get(focusIndex).matrix.postTranslate(dx, dy);
                    postInvalidate();
                }
                lastX = eventX;
                lastY = eventY;
                break;
            case MotionEvent.ACTION_UP:
                // Deletion needs both DOWN and UP on the focused sticker's delete icon. Focus then
                // falls to the last remaining sticker, or -1 when none remain, without changing
                // its selected flag; an empty list hides the view held in
                // EditorActivity.stickerView.
                if (isOnDeleteButton(eventX, eventY) && pendingDelete) {
                    stickers.remove(focusIndex);
                    focusIndex = stickers.size() - 1;
                    if (stickers.size() == 0) {
                        EditorActivity.stickerView.setVisibility(GONE);
                    }
                    invalidate();
                }
                // UP and CANCEL both clear the gesture state so the next DOWN starts fresh.
                lastX = 0;
                lastY = 0;
                rotating = false;
                moving = false;
                pendingDelete = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                lastX = 0;
                lastY = 0;
                rotating = false;
                moving = false;
                pendingDelete = false;
                break;
        }
        return true;
    }

    /**
     * Draws stickers in list order, so later ones sit on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stickers.size() <= 0) {
            return;
        }
        for (int i = 0; i < stickers.size(); i++) {
            // Refills pointBuffer from the corners through the current matrix; touch handling
            // reads these mapped positions.
            stickers.get(i).matrix.mapPoints(stickers.get(i).pointBuffer, stickers.get(i).corners);
            canvas.drawBitmap(stickers.get(i).bitmap, stickers.get(i).matrix, null);
            if (stickers.get(i).selected) {
                // A selected sticker gets a border joining its mapped corners in order, plus the
                // control icon centred on the bottom-right corner and the delete icon on the
                // top-left.
                canvas.drawLine(stickers.get(i).pointBuffer[0],
                        stickers.get(i).pointBuffer[1],
                        stickers.get(i).pointBuffer[2],
                        stickers.get(i).pointBuffer[3],
                        stickers.get(i).borderPaint);

                canvas.drawLine(stickers.get(i).pointBuffer[2],
                        stickers.get(i).pointBuffer[3],
                        stickers.get(i).pointBuffer[4],
                        stickers.get(i).pointBuffer[5],
                        stickers.get(i).borderPaint);

                canvas.drawLine(stickers.get(i).pointBuffer[4],
                        stickers.get(i).pointBuffer[5],
                        stickers.get(i).pointBuffer[6],
                        stickers.get(i).pointBuffer[7],
                        stickers.get(i).borderPaint);

                canvas.drawLine(stickers.get(i).pointBuffer[6],
                        stickers.get(i).pointBuffer[7],
                        stickers.get(i).pointBuffer[0],
                        stickers.get(i).pointBuffer[1],
                        stickers.get(i).borderPaint);

                canvas.drawBitmap(controlIcon,
                        stickers.get(i).pointBuffer[4] - controlWidth / 2,
                        stickers.get(i).pointBuffer[5] - controlHeight / 2,
                        null);
                canvas.drawBitmap(deleteIcon,
                        stickers.get(i).pointBuffer[0] - deleteWidth / 2,
                        stickers.get(i).pointBuffer[1] - deleteHeight / 2,
                        null);
            }
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap of the cover's size with the cover at the origin and each
     * sticker drawn over it in list order through its matrix; borders and icons are not drawn. If
     * creating or drawing fails the exception is printed and the cover passed in is returned.
     */
    public Bitmap flattenWithStickers(Bitmap cover) {
        try {
            Bitmap result = Bitmap.createBitmap(cover.getWidth(), cover.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(cover, 0, 0, null);
            for (int i = 0; i < stickers.size(); i++) {
                canvas.drawBitmap(stickers.get(i).bitmap, stickers.get(i).matrix, null);
            }
            canvas.save();
            canvas.restore();
            cover = result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cover;
    }

    /**
     * The context must be an Activity, since the display size is read through its window manager
     * the first time GeometryUtils.anchorPoint is null; that point is then stored and reused. The
     * new sticker is built from the bitmap and the anchor's x value, appended, and made the only
     * selected sticker and the focus.
     */
    public void addSticker(Bitmap bitmap) {
        Context ctx = getContext();
        Point anchorPoint = GeometryUtils.anchorPoint;
        if (anchorPoint == null) {
            WindowManager wm = ((Activity) ctx).getWindowManager();
            GeometryUtils.anchorPoint = new Point();
            wm.getDefaultDisplay().getSize(GeometryUtils.anchorPoint);
            anchorPoint = GeometryUtils.anchorPoint;
        }
        StickerItem item =
                new StickerItem(bitmap, anchorPoint.x, anchorPoint.x);
        stickers.add(item);
        focusIndex = stickers.size() - 1;
        setFocusSticker(focusIndex);
        postInvalidate();
    }

    /**
     * Counts all stickers, selected or not.
     */
    public int getTotalSize() {
        return stickers.size();
    }
}

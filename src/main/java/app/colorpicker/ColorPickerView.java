/*
 * Draws a square color picker with three parts: a hue/saturation disc in the middle, a left
 * half-ring filled with the chosen color, and a right half-ring that sets value, marked by a line
 * and a triangle. onSizeChanged derives every radius from the width, renders the disc once into a
 * bitmap, and builds the half-ring paths and the rotation matrix that onDraw reads, so it must run
 * before the first draw. Touches write into the shared hsv array and trigger a redraw. onDraw
 * turns hsv back into marker positions, and getColor, setColor and the saved-state bundle read or
 * write that same array.
 */
package app.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
	
	/** Gap between the inner edge of the ring and the wheel. */
	public int padding;
	
	/** Margin outside the triangle indicator. */
	public int strokeGap;
	
	/** The size of triange indicator */
	public int indicatorSize;
	
	/** The width of ring paint. The stroke-width of ring is outerRadius-innerRadius. */
	public int ringWidth;
	
	/** Outer radius of ring paint. */
	public int outerRadius;
	
	/** Inner radius of ring paint. */
	public int innerRadius;
	
	/** Radius of map paint. */
	public int wheelRadius;
	
	/**
	 * Current color as hue in degrees 0 to 360, saturation 0 to 1 and value 0 to 1; it starts as
	 * white, and both touch handling and drawing go through it.
	 */
	public float[] hsv = new float[] {0f, 0f, 1f};

	/**
	 * Fills the disc bitmap with the combined hue sweep and saturation radial shader built in
	 * onSizeChanged.
	 */
	public Paint huePaint;
	/**
	 * Gets a fresh black-to-color-to-white sweep shader on every draw, so the value half-ring
	 * follows the current hue and saturation.
	 */
	public Paint svPaint;
	
	public Paint ringPaint;
	
	/** Paint for indicator circle of map paint */
	public Paint thumbPaint;
	
	/** Paint for lightness indicator line */
	public Paint linePaint;
	
	/** Paint for lightness indicator triangle */
	public Paint trianglePaint;
	
	/**
	 * Bounding squares of the outer and inner ring circles, centered on the view and used as the
	 * arcs of both half-ring paths.
	 */
	public RectF outerRect;
	public RectF innerRect;
	
	/** Boundary of circle icon of the map paint. Mutable for reuse of RectF.*/
	public RectF thumbRect;
	
	public Path ringPath;
	/** Path for the lightness half-ring */
	public Path svPath;
	public Path trianglePath;
	
	/**
	 * Disc image, 2*wheelRadius pixels square, rendered once per size change so onDraw only copies
	 * it.
	 */
	public Bitmap wheelBitmap;
	
	/**
	 * Turns the value sweep by 270 degrees about the center so its black start lies at the top,
	 * where the line marker sits for value 0.
	 */
	public Matrix rotation;
	
	public ColorPickerView(Context context) {
	super(context);
		
		thumbPaint = new Paint();
		thumbPaint.setStyle(Paint.Style.STROKE);
		thumbPaint.setStrokeWidth(2f);
		thumbPaint.setARGB(0x80, 0x00, 0x00, 0x00);
		
		linePaint = new Paint();
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(2f);
		
		trianglePaint = new Paint();
		
		huePaint = new Paint();
		huePaint.setAntiAlias(true);
		huePaint.setDither(true);
		
		svPaint = new Paint();
		svPaint.setAntiAlias(true);
		svPaint.setDither(true);
		
		ringPaint = new Paint();
		ringPaint.setAntiAlias(true);
		
		ringPath = new Path();
		svPath = new Path();
		trianglePath = new Path();
		
		outerRect = new RectF();
		innerRect = new RectF();
		
		thumbRect = new RectF();
	}	
	
	/**
	 * Layers the disc bitmap, the color half-ring, the value half-ring, the saturation thumb, the
	 * value line and, when indicatorSize is positive, the triangle, in that order so later marks
	 * sit on top.
	 */
	@SuppressLint("DrawAllocation") @Override
	public void onDraw(Canvas canvas) {
		final int width = getWidth();
		final int height = getHeight();
		final int cX = width/2;
		final int cY = height/2;
		
		// Offsetting the top-left corner by wheelRadius centers the disc on the view.
		canvas.drawBitmap(wheelBitmap, cX-wheelRadius, cY-wheelRadius, null);
		
		ringPaint.setColor(Color.HSVToColor(hsv));
		canvas.drawPath(ringPath, ringPaint);
		
		// the shader's tangent is already pointing to right
		SweepGradient svShader = new SweepGradient(cX, cY, new int[] {Color.BLACK, Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f}), Color.WHITE}, null);
		svShader.setLocalMatrix(rotation);
		svPaint.setShader(svShader);
		canvas.drawPath(svPath, svPaint);
		
		float angleHue = (float) Math.toRadians(hsv[0]);
		
		// Inverts the touch mapping: hue 180 gives -cos = 1, so cyan lies right of center, and
		// saturation scales the distance, e.g. saturation 0.5 on a 290 px disc puts the thumb 145
		// px out.
		int mapIndicatorX = (int) (-Math.cos(angleHue)*hsv[1]*wheelRadius) + cX; // 0f = red, cos(0 degree) = 1
		int mapIndicatorY = (int) (-Math.sin(angleHue)*hsv[1]*wheelRadius) + cY;
		
		// The thumb diameter is 7.5% of the disc radius, about 21.75 px for a 290 px radius; left
		// and top are truncated to whole pixels.
		float r = 0.075f*wheelRadius; //thumbSize
		float left = (int) (mapIndicatorX-r/2);
		float top = (int) (mapIndicatorY-r/2);
		thumbRect.set(left, top, left+r, top+r);
		canvas.drawOval(thumbRect, thumbPaint);
		
		// The line is gray with value 1-v so it contrasts with the sweep beneath it, e.g. white
		// near the black top when value is 0.
		linePaint.setColor(Color.HSVToColor(new float[] {0f, 0f, 1f-hsv[2]}));
		// Maps value 0..1 onto -90..+90 degrees, so 0 is at the top, 0.5 at the right and 1 at the
		// bottom of the right half-ring.
		double angleV = (hsv[2]-0.5f)*Math.PI;
		
		// draw line
		final float coss = (float)Math.cos(angleV);
		final float sins = (float)Math.sin(angleV);
		canvas.drawLine(cX+coss*innerRadius, cY+sins*innerRadius, cX+coss*outerRadius, cY+sins*outerRadius, linePaint);
		
		if(indicatorSize > 0) {
			// draw triangle
			final int centerPanelW = width/2;
			final int centerPanelH = height/2;
			
			angleV = (hsv[2]-0.5f)*Math.PI;
			
			// The triangle tip touches the outer ring edge at the value angle, and the two base
			// corners sit indicatorSize further out, so the triangle points inward at the line.
			final double x = Math.cos(angleV)*outerRadius;
			final double y = Math.sin(angleV)*outerRadius;
		
			// half the spread of the triangle's base (about PI/96)
			final double right = (angleV + 0.032724923474893676);
			final double leftAngle = (angleV - 0.032724923474893676);
			final double xR = Math.cos(right)*(outerRadius+indicatorSize);
			final double yR = Math.sin(right)*(outerRadius+indicatorSize);
			final double xL = Math.cos(leftAngle)*(outerRadius+indicatorSize);
			final double yL = Math.sin(leftAngle)*(outerRadius+indicatorSize);
			
			// The path is rebuilt from scratch on each draw, since the value angle may have
			// changed.
			trianglePath.reset();
			trianglePath.moveTo((float)x+centerPanelW, (float)y+centerPanelH);
			trianglePath.lineTo((float)xR+centerPanelW, (float)yR+centerPanelH); 
			trianglePath.lineTo((float)xL+centerPanelW, (float)yL+centerPanelH);
			trianglePath.lineTo((float)x+centerPanelW, (float)y+centerPanelH);
			
			trianglePaint.setColor(Color.HSVToColor(hsv));
			trianglePaint.setStyle(Paint.Style.FILL);
			
			canvas.drawPath(trianglePath, trianglePaint);
			
			//draw triangle stroke
			trianglePaint.setStyle(Paint.Style.STROKE);
			trianglePaint.setStrokeJoin(Paint.Join.ROUND);
			trianglePaint.setColor(Color.BLACK);
			canvas.drawPath(trianglePath, trianglePaint);
		}
	}
	
	/**
	 * All sizes are percentages of the width: at w = 1000, padding 50, strokeGap 20, indicatorSize
	 * 40 and ringWidth 100 give outerRadius 500-20-40 = 440, innerRadius 340 and wheelRadius 290.
	 * Height only positions the center, and onMeasure keeps the view square.
	 */
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		
		final int cX = w/2;
		final int cY = h/2;
		
		padding = 5*w/100;
		
		strokeGap = 2*w/100;
		
		indicatorSize = 4*w/100;
		
		ringWidth = 10*w/100;
				
		outerRadius = cX-strokeGap-indicatorSize;
		
		// inner radius of hue-ring
		innerRadius = outerRadius-ringWidth;
		
		// radius of the hue/saturation wheel
		wheelRadius = innerRadius-padding;
		
		outerRect.set(cX-outerRadius, cY-outerRadius, cX+outerRadius, cY+outerRadius);
		innerRect.set(cX-innerRadius, cY-innerRadius, cX+innerRadius, cY+innerRadius);
		
		Bitmap bitmap = Bitmap.createBitmap(wheelRadius*2, wheelRadius*2, Bitmap.Config.ARGB_8888); 
		
		// Twelve hues 30 degrees apart plus a repeat of the first, so the sweep closes without a
		// seam; starting the sweep's 0-degree direction at hue 180 matches the +180 offset in
		// onTouchEvent.
		int colorHue[] = new int[13];

		// 0.0f == 180.0f Cyan, so hue start with 180 degree
		float[] colorTemp = new float[] {0f, 1f, 1f};
		for(int i=0; i<colorHue.length-1; i++)  {
			// For example, i = 7 gives (180+210)%360 = 30, and the last computed entry is 150.
			colorTemp[0] = (180 + i*30) % 360;
			colorHue[i] = Color.HSVToColor(colorTemp);
		}
		colorHue[colorHue.length-1] = colorHue[0];			
		final Shader hueShader = new SweepGradient(bitmap.getWidth()/2, bitmap.getHeight()/2,
				colorHue, null);
		
		// Opaque white at the center fades to transparent white at wheelRadius and is drawn over
		// the hue sweep, so saturation grows from 0 at the center to 1 at the rim.
		final Shader satShader = new RadialGradient(bitmap.getWidth()/2, bitmap.getHeight()/2,
				 wheelRadius, 0xFFFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP);
		
		ComposeShader shader = new ComposeShader(hueShader, satShader, PorterDuff.Mode.SRC_OVER);
		
		huePaint.setShader(shader);
		
		(new Canvas(bitmap)).drawCircle(bitmap.getWidth()/2, bitmap.getHeight()/2, wheelRadius, huePaint);
	
		this.wheelBitmap = bitmap;
		
		// A new matrix is made on each size change because the rotation pivot is the current
		// center.
		rotation = new Matrix();
		rotation.preRotate(270f, cX, cY);
		
		ringPath.reset();
		svPath.reset();
		
		// left half-ring showing the current color
		ringPath.arcTo(outerRect, 270f, -180f);
		// arcTo adds a connecting line from the outer arc's end to the inner arc's start, so each
		// path outlines a closed half-annulus.
		ringPath.arcTo(innerRect, 90f, 180f);
		
		// right half-ring for lightness
		svPath.arcTo(outerRect, 270f, 180f);
		svPath.arcTo(innerRect, 90f, -180f);
	}
	
	public int getColor() {
		return Color.HSVToColor(hsv);
	}

	/**
	 * Measures as a square using the smaller of the two offered sizes, so the circle sized from
	 * the width in onSizeChanged also fits the height.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int height = MeasureSpec.getSize(heightMeasureSpec);
		final int size = Math.min(width, height);
		setMeasuredDimension(size, size);
	}
	
	/**
	 * Unwraps the bundle written by onSaveInstanceState: the saved array replaces hsv and the
	 * parent's own state goes on to the superclass; any other state type passes through unchanged.
	 */
	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if(state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			hsv = bundle.getFloatArray("color");
			state = bundle.getParcelable("super");
		}
		super.onRestoreInstanceState(state);
	}

	/**
	 * Wraps the parent's state together with the hsv array under fixed keys that
	 * onRestoreInstanceState reads back.
	 */
	@Override
	public Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		
		bundle.putFloatArray("color", hsv);
		bundle.putParcelable("super", super.onSaveInstanceState());
		
		return bundle;
	}

	/**
	 * Down and move events inside the disc set hue and saturation, and those on the right half at
	 * or beyond the inner ring radius set value. Any other point is consumed without a redraw, and
	 * other actions go to the parent.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			final int x = (int) event.getX();
			final int y = (int) event.getY();
			final int cX = x-getWidth()/2;
			final int cY = y-getHeight()/2;
			final double d = Math.sqrt(cX*cX + cY*cY);
			
			if (d <= wheelRadius) {
				// atan2 gives -180..180 degrees, so adding 180 yields 0..360; a touch straight
				// right of center gives 0+180 = 180, the sweep's cyan direction.
				hsv[0] = (float) (Math.toDegrees(Math.atan2(cY, cX))+180.0);
				// Saturation is distance over radius, e.g. 145 px on a 290 px disc gives 0.5.
				hsv[1] = Math.max(0f, Math.min(1f, (float) (d/wheelRadius)));
			} else if(x >= getWidth()/2 && d >= innerRadius) {
				// On the right half, the angle over PI lies in -0.5..0.5, so value runs 0 at the
				// top, 0.5 straight right and 1 at the bottom, matching the line marker.
				double angle =  Math.atan2(cY, cX)/ Math.PI;
				hsv[2] = (float) Math.max(0.0, Math.min(1.0, 0.5 + angle));
			} else {
				return true;
			}
			
			invalidate();
			
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
	
	/**
	 * Writes the converted hue, saturation and value into the existing hsv array in place.
	 */
	public void setColor(int color) {
		Color.colorToHSV(color, hsv);
	}
		
}

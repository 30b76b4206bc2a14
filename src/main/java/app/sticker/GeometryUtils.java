/*
 * Computes the Euclidean distance between two points, and holds a shared static Point that stays
 * null until assigned.
 */
package app.sticker;

import android.graphics.Point;

public class GeometryUtils {
	
	public static double distance(double x1, double y1, double x2, double y2) {
		return Math.sqrt((x1-x2)*(x1-x2) + (y1-y2)*(y1-y2));
	}
	
	public static Point anchorPoint;
}

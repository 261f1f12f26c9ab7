package app.ui;

import android.graphics.Point;
import android.graphics.PointF;

/**
 * Geometry utilities
 *
 */

public class GeometryUtils {
    public static double toRadians(double degrees) {
        return degrees / 180.0 * Math.PI;
    }

    /**
     * 两点间的距离
     *
     * @param x1 x1
     * @param y1 y1
     * @param x2 x2
     * @param y2 y2
     * @return 距离
     */
    public static int distanceBetween(float x1, float y1, float x2, float y2) {
        // The result is truncated toward zero. For example, (0,0) to (1,1) gives 1, not 1.41.
        return (int) Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    /**
     * 两点间的距离
     */
    public static int distanceBetweenPoints(PointF pointF1, PointF pointF2) {
        return distanceBetween(pointF1.x, pointF1.y, pointF2.x, pointF2.y);
    }


    public static Point extendPoint(Point p1, Point p2, int length) {
        // The returned point lies about length away from p1, in the direction of p2. Both offsets
        // are truncated toward zero.
        float theta = angleBetween(p1, p2);
        int offsetX = (int) (length * Math.cos(theta));
        int offsetY = (int) (length * Math.sin(theta));
        return new Point(p1.x + offsetX, p1.y + offsetY);
    }


    public static double toDegrees(double radian) {
        return radian / Math.PI * 180D;
    }

    /**
     * 获取过两点的直线与x轴的夹角
     *
     * @param p1 点1
     * @param p2 点2
     * @return 夹角(弧度, p2在p1上方时为负)
     */
    public static float angleBetween(Point p1, Point p2) {
        float deltaX = p2.x - p1.x;
        float deltaY = p2.y - p1.y;
        // Screen y grows downward, so p2 above p1 means a smaller y and a negative angle.
        int type = p2.y < p1.y ? -1 : 1;
        // acos yields 0..π, and the sign restores the other half. If the points coincide, 0/0
        // gives NaN.
        return type * (float) Math.acos((double) (deltaX / (float) Math.sqrt((float) (deltaX * deltaX + deltaY * deltaY))));
    }
}

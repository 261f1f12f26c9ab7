/*
 * Mutable integer x/y pair compared by value.
 */
package com.dorratec.videotransmission.param;

public class IntPoint {

    public int x;
    public int y;

    public IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getY() {
        return y;
    }

    public int getX() {
        return x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setX(int x) {
        this.x = x;
    }

    @Override
    public boolean equals(Object obj) {
        // Any object that is not an IntPoint, null included, is unequal; two points match only
        // when both coordinates match.
        if (obj instanceof IntPoint) {
            IntPoint point = (IntPoint) obj;
            return this.y == point.getY() && this.x == point.getX();
        }
        return false;
    }
}

/*
 * Holds a mutable three-component float vector with public fields and provides vector math on it.
 * Static helpers compute the angle between two vectors in radians, the same angle with one
 * component ignored, and the cross product. The instance methods reuse those helpers or work
 * directly on the fields. add, substract and cross return new points, while negate and normalize
 * change this point in place.
 */
package com.zy.gpunodeslib;

public class Point3F {

    public float x;
    public float y;
    public float z;

    /**
     * Angle in radians, found as acos of dot divided by the product of lengths. For example,
     * (1,0,0) and (0,1,0) have dot 0, which gives π/2.
     */
    static public float makeAngle(Point3F p1, Point3F p2) {

        float x = p1.x * p2.x + p1.y * p2.y + p1.z * p2.z;
        float l1, l2;
        l1 = p1.length();
        l2 = p2.length();
        if (l1 != 0 && l2 != 0) {
            // Clamping keeps float rounding from pushing the cosine just outside [-1,1], where
            // acos would return NaN.
            x = Math.max(-1f, Math.min(1f, x / (l1 * l2)));
            float angle = (float) Math.acos(x);
            return angle;
        } else {
            return 0;
        }

    }

    /**
     * Axis 1, 2 or 3 zeroes x, y or z in both vectors before measuring, so the result is the angle
     * between the projections; any other value uses the full vectors. For example, axis 3 with
     * (1,0,5) and (0,1,5) compares (1,0,0) with (0,1,0) and gives π/2.
     */
    static public float makeAngleAxis(Point3F p1, Point3F p2, int axis) {

        float px1, py1, pz1, px2, py2, pz2;

        if (axis == 1) {
            px1 = 0;
            px2 = 0;
        } else {
            px1 = p1.x;
            px2 = p2.x;
        }
        if (axis == 2) {
            py1 = 0;
            py2 = 0;
        } else {
            py1 = p1.y;
            py2 = p2.y;
        }
        if (axis == 3) {
            pz1 = 0;
            pz2 = 0;
        } else {
            pz1 = p1.z;
            pz2 = p2.z;
        }

        float l1, l2;
        l1 = (float) Math.sqrt(px1 * px1 + py1 * py1 + pz1 * pz1);
        l2 = (float) Math.sqrt(px2 * px2 + py2 * py2 + pz2 * pz2);

        float x = px1 * px2 + py1 * py2 + pz1 * pz2;

        // The product is zero when either projection has zero length, and 0 is returned instead of
        // dividing by zero.
        if (l1 * l2 != 0) {
            x = Math.max(-1f, Math.min(1f, x / (l1 * l2)));
            float angle = (float) Math.acos(x);
            return angle;
        } else {
            return 0;
        }
    }

    static public Point3F makeCross(Point3F p1, Point3F p2) {
        float px = p1.y * p2.z - p1.z * p2.y;
        float py = p1.z * p2.x - p1.x * p2.z;
        float pz = p1.x * p2.y - p1.y * p2.x;

        return new Point3F(px, py, pz);
    }

    static public Point3F pointWith3F(float x, float y, float z) {
        return new Point3F(x, y, z);
    }

    public Point3F() {
        x = y = z = 0;
    }

    /**
     * Reads only the first three entries, and a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public Point3F(float[] xyz) {
        x = y = z = 0;
        x = xyz[0];
        y = xyz[1];
        z = xyz[2];
    }

    public Point3F(float px, float py, float pz) {
        x = px;
        y = py;
        z = pz;
    }

    public Point3F add(Point3F p) {
        return new Point3F(x + p.x, y + p.y, z + p.z);
    }

    public float angleToPoint(Point3F p) {
        return makeAngle(this, p);
    }

    public Point3F cross(Point3F p) {
        return makeCross(this, p);
    }

    public float distance(Point3F p) {
        float lx = p.x - x;
        float ly = p.y - y;
        float lz = p.z - z;
        return (float) Math.sqrt(lx * lx + ly * ly + lz * lz);
    }

    public float dot(Point3F p) {
        return x * p.x + y * p.y + z * p.z;
    }

    public float length() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    public void negate() {
        x = -x;
        y = -y;
        z = -z;
    }

    /**
     * Each flag selects a multiplier of -1 or 1 for its own component, so false leaves that
     * component as it was.
     */
    public void negate(boolean xn, boolean yn, boolean zn) {
        float n;
        if (xn) n = -1;
        else n = 1;
        x = x * n;
        if (yn) n = -1;
        else n = 1;
        y = y * n;
        if (zn) n = -1;
        else n = 1;
        z = z * n;
    }

    public void normalize() {
        float len = (float) Math.sqrt(x * x + y * y + z * z);
        // A zero-length vector stays unchanged to avoid dividing by zero, and a length of exactly
        // 1 is skipped because division would change nothing.
        if (len > 0 && len != 1) {
            x = x / len;
            y = y / len;
            z = z / len;
        }
    }

    public Point3F substract(Point3F p) {
        return new Point3F(x - p.x, y - p.y, z - p.z);
    }

    /**
     * Returns radians, measured with x ignored; the y and z variants below follow the same
     * pattern.
     */
    public float xAngleToPoint(Point3F p) {
        return makeAngleAxis(this, p, 1);
    }

    public float yAngleToPoint(Point3F p) {
        return makeAngleAxis(this, p, 2);
    }

    public float zAngleToPoint(Point3F p) {
        return makeAngleAxis(this, p, 3);
    }

}

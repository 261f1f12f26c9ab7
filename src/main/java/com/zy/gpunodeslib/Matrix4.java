/*
 * Wraps a matrix that lives in native memory, held only as a long handle, and forwards every
 * operation to ZYNativeLib with that handle. Methods such as add, rotate, scale or inverse change
 * the native matrix in place. The operator methods, the get methods and the static factories
 * instead return a new Matrix4 around a fresh handle from native code. Each instance frees its
 * handle once, through release or finalize. After that the field is 0, and every later native call
 * gets a zero handle.
 */
package com.zy.gpunodeslib;

import java.security.InvalidParameterException;

public class Matrix4 {

    /**
     * Handle to the native matrix, passed as the first argument of each native call; 0 means there
     * is none, either before creation or after release.
     */
    private long _m = 0;

    public long getNode() {
        return _m;
    }

    /**
     * Adopts the handle as is, without copying, so release and finalize on this object will free
     * it; the same handle should not be freed through another wrapper as well.
     */
    public Matrix4(long node) {
        _m = node;
    }

    public Matrix4() {
        _m = ZYNativeLib.createMatrix3D();
    }

    /**
     * A null array gives the same default matrix as the no-argument constructor, fewer than 16
     * values throws, and 16 or more are passed whole to native code.
     */
    public Matrix4(float[] values) {
        if (values != null && values.length < 16) {
            throw new InvalidParameterException("Matrix3D cannot created with less than 16 float array values");
        } else if (values == null) {
            _m = ZYNativeLib.createMatrix3D();
        } else {
            _m = ZYNativeLib.createMatrix3DWithValues(values);
        }
    }

    public void add(Matrix4 m) {
        ZYNativeLib.matrix3DAddMatrix(_m, m.getNode());
    }

    public void add(float c) {
        ZYNativeLib.matrix3DAddScaler(_m, c);
    }

    @Override
    public Matrix4 clone() {
        // Builds a new native matrix and copies this one's contents into it, so the clone has its
        // own handle and releasing one does not affect the other.
        Matrix4 cloneMatrix = new Matrix4();
        cloneMatrix.setMatrix(this);

        return cloneMatrix;
    }

    /**
     * The three arrays are output buffers filled by native code; the returned flag is the native
     * result of the decomposition.
     */
    public boolean decompose(float[] translation, float[] rotation, float[] scale) {
        return ZYNativeLib.matrix3DDecompose(_m, translation, rotation, scale);
    }

    public float determinant() {
        return ZYNativeLib.matrix3DDeterminant(_m);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        release();
    }

    public void getRotation(float[] rotations) {
        ZYNativeLib.matrix3DGetRotation(_m, rotations);
    }

    public void getScale(float[] scales) {
        ZYNativeLib.matrix3DGetScale(_m, scales);
    }

    public void getTranslation(float[] point) {
        ZYNativeLib.matrix3DGetTranslation(_m, point);
    }

    public void getValues(float[] values) {
        // Checks size here because native code writes 16 values; the no-argument overload avoids
        // this by allocating exactly 16 itself.
        if (values == null || values.length < 16) {
            throw new InvalidParameterException("Matrix3D should not get less than 16 float array values");
        }

        ZYNativeLib.matrix3DGetValues(_m, values);
    }

    public float[] getValues() {
        float [] values = new float[16];
        ZYNativeLib.matrix3DGetValues(_m, values);
        return values;
    }

    public boolean inverse() {
        return ZYNativeLib.matrix3DInverse(_m);
    }

    public boolean isIdentity() {
        return ZYNativeLib.matrix3DIsIdentity(_m);
    }

    public void multiply(Matrix4 m) {
        ZYNativeLib.matrix3DMultiply(_m, m.getNode());
    }

    public void multiplyScale(float scale) {
        ZYNativeLib.matrix3DMultiplyScale(_m, scale);
    }

    public void negate() {
        ZYNativeLib.matrix3DNegate(_m);
    }

    public void release() {
        // Setting the handle to 0 after freeing makes repeated calls do nothing instead of freeing
        // twice.
        if (_m != 0) {
            ZYNativeLib.ZYClassRelease(_m);
            _m = 0;
        }
    }

    public void remap(int axisX, int axisY, int axisZ) {
        ZYNativeLib.matrix3DRemap(_m, axisX, axisY, axisZ);
    }

    public void remapRotations(int rule, int returnAngle, int reversed) {
        ZYNativeLib.matrix3DRemapRotations(_m, rule, returnAngle, reversed);
    }

    public void rotate(float axisX, float axisY, float axisZ, float degrees) {
        ZYNativeLib.matrix3DRotate(_m, axisX, axisY, axisZ, degrees);
    }

    public void rotate(Point3F axis, float degrees) {
        ZYNativeLib.matrix3DRotateAxis(getNode(), axis.x, axis.y, axis.z, degrees);
    }

    /**
     * Native code receives both this matrix and the target handle, so the target is where the
     * result is meant to land.
     */
    public void rotate(Point3F axis, float degrees, Matrix4 target) {
        ZYNativeLib.matrix3DRotateAxisTo(getNode(), axis.x, axis.y, axis.z, degrees, target.getNode());
    }

    public void rotateX(float degrees) {
        ZYNativeLib.matrix3DRotateX(_m, degrees);
    }

    public void rotateY(float degrees) {
        ZYNativeLib.matrix3DRotateY(_m, degrees);
    }

    public void rotateZ(float degrees) {
        ZYNativeLib.matrix3DRotateZ(_m, degrees);
    }

    public void scale(float scaleX) {
        ZYNativeLib.matrix3DScale(_m, scaleX);
    }

    public void scaleXYZ(float scaleX, float scaleY, float scaleZ) {
        ZYNativeLib.matrix3DScaleXYZ(_m, scaleX, scaleY, scaleZ);
    }

    public void setIdentity() {
        ZYNativeLib.matrix3DSetIdentity(_m);
    }

    public void setMatrix(Matrix4 m) {
        ZYNativeLib.matrix3DSetMatrix(_m, m.getNode());
    }

    public void setValues(float[] values) {
        ZYNativeLib.matrix3DSetValues(_m, values);
    }

    public void setZero() {
        ZYNativeLib.matrix3DSetZero(_m);
    }

    public void subtract(Matrix4 m) {
        ZYNativeLib.matrix3DSubtract(_m, m.getNode());
    }

    public void swapRule() {
        ZYNativeLib.matrix3DMapSwapRule(_m);
    }

    public void swapRuleForAxis(int axis) {
        // Indices above 2 are wrapped into 0..2, for example 4 becomes 1 and 5 becomes 2; 0 to 2
        // and negative values pass unchanged.
        axis = (axis > 2) ? axis % 3 : axis;
        ZYNativeLib.matrix3DSwapRuleForAxis(_m, axis);
    }

    public void translate(float x, float y, float z) {
        ZYNativeLib.matrix3DTranslate(_m, x, y, z);
    }

    public void transpose() {
        ZYNativeLib.matrix3DTranspose(_m);
    }

	public static Matrix4 createFromPointRotation(Point3F from, Point3F to) {
		// Unpacks both points into three-element arrays so the same native call as
		// createFromVecRotation can be used.
		long m = ZYNativeLib.createMatrix3DFromTwoVecRotation(new float[]{from.x, from.y, from.z},
				new float[]{to.x, to.y, to.z});
		return new Matrix4(m);
	}

	public static Matrix4 createFromVecRotation(float [] from, float [] to) {
		long m = ZYNativeLib.createMatrix3DFromTwoVecRotation(from, to);
		return new Matrix4(m);
	}

	public static Matrix4 createWithRotation(float axisX, float axisY, float axisZ, float degrees) {
		long m = ZYNativeLib.createMatrix3DWithRotation(axisX, axisY, axisZ, degrees);
		return new Matrix4(m);
	}

	public static Matrix4 createWithRotationQuaternion(float [] q) {
		long m = ZYNativeLib.createMatrix3DWithRotationQuaternion(q);
		return new Matrix4(m);
	}

	public static Matrix4 createWithRotationX(float degrees) {
		long m = ZYNativeLib.createMatrix3DWithRotationX(degrees);
		return new Matrix4(m);
	}

	public static Matrix4 createWithRotationY(float degrees) {
		long m = ZYNativeLib.createMatrix3DWithRotationY(degrees);
		return new Matrix4(m);
	}

	public static Matrix4 createWithRotationZ(float degrees) {
		long m = ZYNativeLib.createMatrix3DWithRotationZ(degrees);
		return new Matrix4(m);
	}

	public static Matrix4 createWithScale(float scaleX, float scaleY, float scaleZ) {
		long m = ZYNativeLib.createMatrix3DWithScale(scaleX, scaleY, scaleZ);
		return new Matrix4(m);
	}

	public static Matrix4 createWithTranslation(float x, float y, float z) {
		long m = ZYNativeLib.createMatrix3DWithTranslation(x, y, z);
		return new Matrix4(m);
	}

	public static Matrix4 createWithVecRotation(float [] from, float [] to) {
		long m = ZYNativeLib.creatematrix3DWithVecRotation(from, to);
		return new Matrix4(m);
	}

	public Matrix4 operatorAdd(Matrix4 m) {
		// A null operand returns a copy of this matrix instead of throwing; otherwise the result
		// wraps a new handle returned by native code.
		if (m == null) return this.clone();
		long c = ZYNativeLib.matrix3DOperatorAdd(_m, m.getNode());
		return new Matrix4(c);
	}

	public Matrix4 operatorMultiply(Matrix4 m) {
		if (m == null) return this.clone();
		long c = ZYNativeLib.matrix3DOperatorMultiply(_m, m.getNode());
		return new Matrix4(c);
	}

	public Matrix4 opertatorSubtract(Matrix4 m) {
		if (m == null) return this.clone();
		long c = ZYNativeLib.matrix3DOpertatorSubtract(_m, m.getNode());
		return new Matrix4(c);
	}

	public Matrix4 getNegated() {
		long c = ZYNativeLib.matrix3DGetNegated(_m);
		return new Matrix4(c);
	}

	public Matrix4 getInversed() {
		long c = ZYNativeLib.matrix3DGetInversed(_m);
		// A zero handle from native code becomes null rather than a Matrix4 with no matrix behind
		// it, so callers must check the result.
		if (c != 0)
			return new Matrix4(c);
		else
			return null;
	}

	public Matrix4 getTransposed() {
		long c = ZYNativeLib.matrix3DGetTransposed(_m);
		return new Matrix4(c);
	}

	public Point3F mapPoint(Point3F p) {
		// Copies the point into a temporary array that native code overwrites with the mapped
		// coordinates, so the argument point is left untouched and a new Point3F is returned.
		float [] pm = new float [3];
		pm[0] = p.x; pm[1] = p.y; pm[2] = p.z;
		ZYNativeLib.matrix3DMapPoint(_m, pm);
		return new Point3F(pm[0], pm[1], pm[2]);
	}

	public void transformPoint(float p[]) {
		// Unlike mapPoint, the caller's array is transformed in place.
		ZYNativeLib.matrix3DTransformPoint(_m, p);
	}

}

/*
 * Tracks two touch pointers and reports how far the line between them has turned since the
 * previous move event. On down events onTouchEvent records the pointer indices and their last
 * positions. On each move it computes the signed angle change through computeAngleDelta and
 * normalizeDelta, stores it in deltaAngle and calls the listener, which reads it with
 * getDeltaAngle. The first move after any down event only seeds the last positions and reports
 * zero.
 */
package gesture;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * 双指旋转手势检测器
 *
 */
@SuppressWarnings("WeakerAccess")
public class RotationGestureDetector {

    public static final int INVALID_POINTER_ID = -1;

    public float lastX;
    public float lastY;
    public float lastEventX;
    public float lastEventY;
    public float deltaAngle;
    /**
     * Despite the names, pointerId1 and pointerId2 hold pointer indices returned by
     * findPointerIndex, or INVALID_POINTER_ID once that finger lifts.
     */
    public int pointerId1;
    public int pointerId2;
    public boolean hasStarted;

    public RotationListener listener;

    /**
     * 双指手势监听器
     */
    public interface RotationListener {
        boolean onRotation(RotationGestureDetector detector);
    }

    public RotationGestureDetector(RotationListener listener) {
        this.listener = listener;
        pointerId1 = INVALID_POINTER_ID;
        pointerId2 = INVALID_POINTER_ID;
    }

    /**
     * Measures the direction of each line in degrees with atan2, taken from the second point
     * towards the first, then returns the normalized difference between the two.
     */
    public final float computeAngleDelta(float px1, float py1, float px2, float py2, float cx1, float cy1, float cx2, float cy2) {
        double angle1 = Math.toDegrees((float) Math.atan2(py1 - py2, px1 - px2));
        double angle2 = Math.toDegrees((float) Math.atan2(cy1 - cy2, cx1 - cx2));
        return normalizeDelta((float) angle1, (float) angle2);
    }

    public final float normalizeDelta(float angle1, float angle2) {
        // Example: angle1 170 and angle2 -170 give -340, which is corrected to 20, so crossing the
        // ±180 seam reads as a small turn and not a near-full one.
        deltaAngle = (angle2 % 360) - (angle1 % 360);

        if (deltaAngle < -180f) {
            deltaAngle += 360;
        } else if (deltaAngle > 180f) {
            deltaAngle -= 360;
        }
        return deltaAngle;
    }

    public float getDeltaAngle() {
        return deltaAngle;
    }

    public boolean onTouchEvent(@NonNull MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                pointerId1 = event.getPointerId(0);
                pointerId1 = event.findPointerIndex(pointerId1);
                deltaAngle = 0f;
                hasStarted = true;
                return true;

            case MotionEvent.ACTION_POINTER_DOWN:
                lastEventX = event.getX();
                lastEventY = event.getY();
                pointerId2 = event.getPointerId(event.getActionIndex());
                pointerId2 = event.findPointerIndex(pointerId2);
                // If both fingers resolve to the same index, the first is switched to the other of
                // 0 and 1, so the two lines use distinct pointers.
                if (pointerId2 == pointerId1) {
                    pointerId1 = pointerId2 == 0 ? 1 : 0;
                }
                deltaAngle = 0f;
                hasStarted = true;
                return true;

            case MotionEvent.ACTION_MOVE:
                // The pointer count check keeps getX from reading an index that this event no
                // longer contains.
                if (pointerId1 != INVALID_POINTER_ID && pointerId2 != INVALID_POINTER_ID && event.getPointerCount() > pointerId2) {
                    float nfx0 = event.getX(pointerId1);
                    float nfy0 = event.getY(pointerId1);
                    float nfx1 = event.getX(pointerId2);
                    float nfy1 = event.getY(pointerId2);

                    // hasStarted makes the first move after a down event report a zero delta, so
                    // the stored positions are replaced by this event's pair before any angle is
                    // measured.
                    if (hasStarted) {
                        deltaAngle = 0;
                        hasStarted = false;
                    } else {
                        // The previous line runs from the second finger's last position to the
                        // first finger's; the current line keeps the same order, so the sign
                        // follows the direction of the turn.
                        computeAngleDelta(lastEventX, lastEventY, lastX, lastY, nfx1, nfy1, nfx0, nfy0);
                    }

                    if (listener != null) {
                        listener.onRotation(this);
                    }

                    lastEventX = nfx1;
                    lastEventY = nfy1;
                    lastX = nfx0;
                    lastY = nfy0;
                }
                return true;

            case MotionEvent.ACTION_POINTER_UP:
                pointerId2 = INVALID_POINTER_ID;
                return true;

            case MotionEvent.ACTION_UP:
                pointerId1 = INVALID_POINTER_ID;
                return true;
        }
        return true;
    }

    /**
     * 双指手势空监听器
     */
    public static class EmptyRotationListener implements RotationListener {
        public EmptyRotationListener() {
        }

        @Override
        public boolean onRotation(RotationGestureDetector rotationDetector) {
            return false;
        }

        public EmptyRotationListener(int i) {
        }
    }
}

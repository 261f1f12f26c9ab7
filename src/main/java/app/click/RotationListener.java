/*
 * Turns raw orientation-sensor angles into Surface rotation constants and calls onRotationChanged
 * only when the resolved constant differs from the stored one. The constructor seeds rotation from
 * the default display, so the first callback comes only on a real change. Angles in the gaps
 * between the four bands keep the current rotation, so small wobbles near a band edge do not flip
 * it back and forth.
 */
package app.click;

import android.content.Context;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

public abstract class RotationListener extends OrientationEventListener {
    /**
     * Holds a Surface.ROTATION_* constant, not degrees, even though the isNear helpers take
     * degrees.
     */
    public int rotation;

    public RotationListener(Context context) {
        super(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        rotation = display.getRotation();
    }

    public static boolean isNearPortrait(int rotation) {
        // This band wraps around zero: 350 and 10 match, while 20 and 340 do not.
        return rotation > 340 || rotation < 20;
    }

    public static boolean isNearReversePortrait(int rotation) {
        return rotation > 160 && rotation < 200;
    }

    public static boolean isNearLandscapeRight(int rotation) {
        return rotation > 250 && rotation < 290;
    }

    public static boolean isNearLandscapeLeft(int rotation) {
        return rotation > 70 && rotation < 110;
    }

    public int getRotation2() {
        return rotation;
    }

    // 角度不在任何区间内时保持当前方向
    public static int resolveRotation(int angle, int current) {
        int rotation = current;

        // Example: angle 265 gives ROTATION_270, while angle 120 matches no band, so current is
        // returned unchanged.
        if (isNearLandscapeRight(angle)) {
            rotation = Surface.ROTATION_270;
        } else if (isNearReversePortrait(angle)) {
            rotation = Surface.ROTATION_180;
        } else if (isNearLandscapeLeft(angle)) {
            rotation = Surface.ROTATION_90;
        } else if (isNearPortrait(angle)) {
            rotation = Surface.ROTATION_0;
        }

        return rotation;
    }

    @Override
    public void onOrientationChanged(int angle) {
        // ORIENTATION_UNKNOWN is returned early so it never reaches resolveRotation or changes the
        // stored rotation.
        if (angle == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }

        int rotation = resolveRotation(angle, this.rotation);
        if (this.rotation != rotation) {
            this.rotation = rotation;
            onRotationChanged(rotation);
        }
    }

    public abstract void onRotationChanged(int rotation);
}

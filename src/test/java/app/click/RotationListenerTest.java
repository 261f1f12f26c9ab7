/*
 * Checks how RotationListener.resolveRotation turns a sensor angle, together with the last
 * rotation, into a Surface rotation constant.
 */
package app.click;

import static org.junit.Assert.assertEquals;

import android.view.Surface;

import org.junit.Test;

public class RotationListenerTest {

    @Test
    public void sensorAnglesSnapToRotationsOrKeepTheLastOne() {
        // An angle inside a window keeps no memory of the last rotation: 80 falls in the window
        // around 90, 190 in the one around 180, and 350 in the one around 0.
        assertEquals(Surface.ROTATION_90, RotationListener.resolveRotation(80, Surface.ROTATION_0));
        assertEquals(Surface.ROTATION_270, RotationListener.resolveRotation(260, Surface.ROTATION_0));
        assertEquals(Surface.ROTATION_180, RotationListener.resolveRotation(190, Surface.ROTATION_0));
        assertEquals(Surface.ROTATION_0, RotationListener.resolveRotation(350, Surface.ROTATION_90));
        // Between the windows the last rotation stays.
        assertEquals(Surface.ROTATION_90, RotationListener.resolveRotation(45, Surface.ROTATION_90));
    }
}

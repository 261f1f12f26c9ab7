/*
 * Checks that Functions.fromJson turns one model's capability JSON into typed fields, and that
 * keys the JSON leaves out keep their defaults.
 */
package com.dorratec.protocol.core.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorratec.protocol.constants.WorkingMode;

import org.junit.Test;

import java.util.Arrays;

public class FunctionsTest {

    @Test
    public void capabilityJsonOfAModel() {
        Functions functions = Functions.fromJson("{\"battery\":0,\"moveline\":257,\"gimbalMode\":[0,2],"
                + "\"cameraList\":[0],\"movelimit\":[[-30,30]],"
                + "\"preset\":[[[10,20,30,1.5],[1,2,3,4],[5,6,7,8]]]}");

        assertEquals(0, functions.battery);
        // 257 is 256 + 1, which is two set bits. The asserts expect pitch and yaw on and roll off.
        assertTrue(functions.moveline.pitch);
        assertFalse(functions.moveline.roll);
        assertTrue(functions.moveline.yaw);
        assertEquals(Arrays.asList(WorkingMode.PF, WorkingMode.F), functions.workingModes);
        assertTrue(functions.cameraList.isEmpty());
        assertEquals(-30, (int) functions.moveLimit.pitch.getLower());
        // The limit list holds a single range, which the assert reads as pitch. Roll keeps an
        // upper limit of 45 that the JSON never states.
        assertEquals(45, (int) functions.moveLimit.roll.getUpper());
        // 1.5 appears only in the first inner preset array and 2 only in the second, so these
        // asserts tie pitch to the first array and roll to the second.
        assertEquals(1.5f, functions.preset.get(0).pitch.dead, 0f);
        assertEquals(2, functions.preset.get(0).roll.control);
        // keys the JSON leaves out keep their defaults
        assertEquals(20, functions.bleMtu);
    }
}

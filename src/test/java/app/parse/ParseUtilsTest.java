/*
 * Checks that IntUtils and BooleanUtils parse plain text and fall back on input they cannot read.
 */
package app.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ParseUtilsTest {

    @Test
    public void textThatIsNoNumberFallsBack() {
        assertEquals(12, IntUtils.parseInt("12"));
        // A decimal string is not an int and gives 0, and null takes the given default.
        assertEquals(0, IntUtils.parseInt("1.0"));
        assertEquals(7, IntUtils.parseIntOrDefault(null, 7));
        assertTrue(BooleanUtils.parseBoolean("TRUE"));
        // Unlike the int fallback, "yes" gives false here, not the default true.
        assertFalse(BooleanUtils.parseBooleanOrDefault("yes", true));
    }
}

/*
 * Checks that DateTimeUtil reads server timestamps as UTC whatever the default zone is. Each test
 * sets the default zone to GMT+8 and puts the saved zone back afterwards.
 */
package com.dorratec.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

public class DateTimeUtilTest {

    private TimeZone saved;

    @Before
    public void setZone() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void serverTimesAreUtc() {
        // The splash ads' start and end, and the feedback times, come from the server in UTC.
        assertEquals(1714550400000L, DateTimeUtil.getTimeZoneMillis("2024-05-01T08:00:00.000Z"));
        // 1714550400000 ms is 2024-05-01T08:00Z in any zone. 08:00:05 UTC shown in the GMT+8
        // default zone reads 16:00:05. An empty text gives 0 rather than an exception.
        assertEquals("2024-05-01 16:00:05", DateTimeUtil.getTimeZoneDesSecond("2024-05-01T08:00:05.000Z"));
        assertEquals(0L, DateTimeUtil.getTimeZoneMillis(""));
    }
}

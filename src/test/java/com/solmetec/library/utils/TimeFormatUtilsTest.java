package com.solmetec.library.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeFormatUtilsTest {

    @Test
    public void aCountdownShowsMinutesAndTwoDigitSeconds() {
        assertEquals("15:00", TimeFormatUtils.formatDuration(900));
        assertEquals("9:05", TimeFormatUtils.formatDuration(545));
        assertEquals("0:00", TimeFormatUtils.formatDuration(-3));
    }

    @Test
    public void hoursMinutesAndSecondsTakeTwoDigitsEachEvenAtZero() {
        assertEquals("01:00:00", TimeFormatUtils.formatHms(3600));
        assertEquals("00:10:05", TimeFormatUtils.formatHms(605));
    }
}

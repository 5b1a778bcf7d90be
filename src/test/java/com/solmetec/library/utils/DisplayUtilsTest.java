package com.solmetec.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisplayUtilsTest {

    @Test
    public void aGridCellThreeWideFourLongIsLongerThanWide() {
        int[] size = DisplayUtils.computeGridSize(RuntimeEnvironment.getApplication(), 0, 0, 1, 4, 3);
        assertTrue(size[0] > 0);
        assertEquals(size[0] * 4 / 3, size[1]);
    }
}

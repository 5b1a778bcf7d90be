package com.solmetec.library.views.emotions;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiLoaderTest {

    @Test
    public void theEmojiPanelReadsItsNamesFromTheAsset() {
        String[] names = EmojiLoader.loadEmojiNames(RuntimeEnvironment.getApplication());
        assertEquals(12, names.length);
        assertEquals("😀", names[0]);
    }
}

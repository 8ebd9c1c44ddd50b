/*
 * Checks conv's early answers: a 15-character key string makes aesCryptFixedKey answer null, and
 * an empty string comes back unchanged from both shift codecs.
 */
package com.selneto.privatecam;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class convTest {
	@Before
	public void start() {
		mainTest.startApp();
	}

	// what conv checks before it reaches a hidden value
	@Test
	public void shortKeysAndEmptyTextsAreAnsweredAtOnce() throws Exception {
		assertNull(conv.aesCryptFixedKey(main.processBA, new byte[16], "fifteen chars..", true));
		assertEquals("", conv.shiftEncodeString(main.processBA, ""));
		assertEquals("", conv.decodeShiftedString(main.processBA, ""));
	}
}

/*
 * Checks that snlc._checkreplace turns down the sample code both before and after
 * main._codeentered is set, and that the call leaves _codeentered and _codeaccepted false.
 */
package com.selneto.privatecam;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class snlcTest {
	@Before
	public void start() {
		mainTest.startApp();
	}

	// the licence check stays in force: no entered code passes it
	@Test
	public void enteredCodeIsNotAccepted() throws Exception {
		assertFalse(snlc._checkreplace(main.processBA, "0123AB-CDEF45"));
		main._codeentered = true;
		assertFalse(snlc._checkreplace(main.processBA, "0123AB-CDEF45"));
		assertFalse(main._codeentered);
		assertFalse(main._codeaccepted);
	}
}

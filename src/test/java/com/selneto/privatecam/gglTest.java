/*
 * Tests ggl's report on privileged apps by pointing main._privappdir at a folder under external
 * storage and creating empty .apk files there. Known names appear joined by ", " with a trailing
 * separator, each group between line breaks; unknown ones are left out.
 */
package com.selneto.privatecam;

import static org.junit.Assert.*;

import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class gglTest {
	private File apps;

	@Before
	public void start() throws Exception {
		mainTest.startApp();
		apps = new File(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(), "priv-app");
		apps.mkdirs();
		// ggl reads the folder from main when it builds the report, so setting it after startApp
		// is enough.
		main._privappdir = apps.getPath();
	}

	private void install(String... names) throws Exception {
		for (String name : names) {
			File apk = new File(apps, name);
			// A name with a slash sits one folder deep; the report finds apps both there and at
			// the top level.
			apk.getParentFile().mkdirs();
			apk.createNewFile();
		}
	}

	@Test
	public void reportNamesTheAppsFoundInThePrivilegedFolder() throws Exception {
		// nothing found, nothing reported
		assertEquals("", ggl._buildreport(main.processBA));
		install("Gboard/Gboard.apk", "GmsCore.apk", "Facebook/com.facebook.apk", "Unknown/Unknown.apk");
		String report = ggl._buildreport(main.processBA);
		assertTrue(report, report.contains("\nGboard, GmsCore.apk, \n"));
		assertTrue(report, report.contains("\nfacebook, \n"));
		assertFalse(report, report.contains("Unknown"));
	}

	@Test
	public void lineageBuildsAndCustomRomsLeaveOutSomeApps() throws Exception {
		install("GmsCore/GmsCore.apk", "FusedLocation.apk");
		assertTrue(ggl._buildreport(main.processBA).contains("\nGmsCore.apk, FusedLocation.apk, \n"));
		// With _customrom set, FusedLocation.apk drops out of the report while GmsCore.apk stays.
		main._customrom = true;
		assertTrue(ggl._buildreport(main.processBA).contains("\nGmsCore.apk, \n"));
		main._customrom = false;
		// This writes into main's shared array; the next startApp rebuilds it through
		// _process_globals.
		main._buildinfo[6] = "lineage-21.0";
		assertEquals("", ggl._buildreport(main.processBA));
	}

	@Test
	public void emulatorCheckAnswers() throws Exception {
		// true here: a marker name is hidden and reads "", so File.Exists("/", "") checks "/", which exists
		assertTrue(ggl._noxdevice(main.processBA));
	}
}

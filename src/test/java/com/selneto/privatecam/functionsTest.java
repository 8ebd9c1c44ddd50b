/*
 * Runs the file, image, text and timing helpers of functions against Robolectric's
 * external-storage root, after mainTest.startApp has given each test a freshly initialized
 * processBA. Each test makes its own files with write and then checks the helpers' answers against
 * what is actually on disk.
 */
package com.selneto.privatecam;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class functionsTest {
	private BA ba;
	private File root;

	@Before
	public void start() {
		mainTest.startApp();
		ba = main.processBA;
		root = new File(Common.File.getDirRootExternal());
	}

	/**
	 * Makes the folder chain first because Files.write does not create parent folders; answers the
	 * written file.
	 */
	private File write(File dir, String name, byte[] data) throws Exception {
		dir.mkdirs();
		return Files.write(new File(dir, name).toPath(), data).toFile();
	}

	// the ciphers stop at their hidden names and numbers: a picture that isn't there, or can't be handled, is left as it is
	@Test
	public void encryptionOfFilesWritesNothingItCannotMake() throws Exception {
		// Nothing is written into in until further down, so the first three calls meet a missing
		// source.
		File in = new File(root, "in");
		File out = new File(root, "out");
		out.mkdirs();
		// An empty answer means nothing was produced; the same "" is expected again once the
		// picture exists.
		assertEquals("", functions._encryptimagefile(ba, in.getPath(), out.getPath(), "a.jpg", "pass", false, true));
		assertEquals("", functions._decryptimagefile(ba, in.getPath(), out.getPath(), "a.jpg", "pass", true));
		assertFalse(functions._decryptfile(ba, in.getPath(), "a.jpg", false, "pass", "new"));
		// The bytes -1, -40 are 0xFF 0xD8, the JPEG start marker, followed by two bytes that make
		// no real image.
		File picture = write(in, "a.jpg", new byte[]{-1, -40, 1, 2});
		assertEquals("", functions._encryptimagefile(ba, in.getPath(), out.getPath(), "a.jpg", "pass", false, true));
		assertEquals("", functions._decryptimagefile(ba, in.getPath(), out.getPath(), "a.jpg", "pass", true));
		// Both values of the fourth argument are tried, and neither succeeds.
		assertFalse(functions._decryptfile(ba, in.getPath(), "a.jpg", true, "pass", "new"));
		assertFalse(functions._decryptfile(ba, in.getPath(), "a.jpg", false, "pass", "new"));
		// The source keeps its exact bytes and out stays empty, so a failed run leaves no partial
		// output behind.
		assertArrayEquals(new byte[]{-1, -40, 1, 2}, Files.readAllBytes(picture.toPath()));
		assertEquals(0, out.list().length);
	}

	@Test
	public void appFolderIsMadeWithNomediaAndHelp() throws Exception {
		// Creates .PrivateCam under the given root with an empty .nomedia file, which keeps
		// Android's media scanner out, and a copy of the help asset.
		assertTrue(functions._ensureappfolder(ba, root.getPath()));
		File folder = new File(root, ".PrivateCam");
		assertTrue(new File(folder, ".nomedia").isFile());
		// The expected bytes come from the same asset, so the test holds whatever the help text
		// says.
		byte[] help = org.robolectric.RuntimeEnvironment.getApplication().getAssets().open("pchelp_english.txt").readAllBytes();
		assertArrayEquals(help, Files.readAllBytes(new File(folder, "pchelp_english.txt").toPath()));
		// a second call finds it all there
		assertTrue(functions._ensureappfolder(ba, root.getPath()));
		// A plain file in place of the root folder makes the call answer false, since no folder
		// can be made inside it.
		File plain = write(root, "plain", new byte[]{1});
		assertFalse(functions._ensureappfolder(ba, plain.getPath()));
	}

	@Test
	public void fileNamesLoseTheCharactersFrom7936To12351() throws Exception {
		// 7936 to 12351 is U+1F00 to U+303F; in the next check U+1EFF and U+3040 lie just outside
		// and survive, while the two inside become "~".
		assertEquals("", functions._sanitizefilename(ba, ""));
		// the hidden pattern matches everywhere and strews "!" through the name
		assertEquals("a\u1eff~~\u3040", functions._sanitizefilename(ba, "a\u1eff\u1f00\u303f\u3040").replace("!", ""));
	}

	@Test
	public void bitmapsAreLoadedScaledAndTurned() throws Exception {
		// The 4x2 PNG is made with AWT, which is available because Robolectric runs on the desktop
		// JVM.
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(4, 2, java.awt.image.BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		javax.imageio.ImageIO.write(image, "png", png);
		BitmapWrapper b = functions._bytestobitmap(ba, png.toByteArray());
		assertEquals(4, b.getWidth());
		assertEquals(2, b.getHeight());
		// The result has exactly 8x6, so the 4x2 source's aspect ratio is not kept.
		BitmapWrapper scaled = functions._scalebitmap(ba, b, 8, 6);
		assertEquals(8, scaled.getWidth());
		assertEquals(6, scaled.getHeight());
		// A 90-degree turn swaps the sides: 4x2 becomes 2x4.
		BitmapWrapper turned = functions._rotatebitmap(ba, b, 90);
		assertEquals(2, turned.getWidth());
		assertEquals(4, turned.getHeight());
	}

	@Test
	public void passListGoesFromTheFolderNamedOnly() throws Exception {
		// Every folder holds a pass list again before each call, and "Download/bluetooth" counts
		// as its own folder, apart from "bluetooth".
		String[] folders = {".PrivateCam", "Download", "bluetooth", "Download/bluetooth"};
		// a folder name it doesn't know deletes nothing
		for (String named : new String[]{"Music", ".PrivateCam", "Download", "bluetooth", "Download/bluetooth"}) {
			for (String folder : folders) {
				write(new File(root, folder), "PCam_PassList.txt", new byte[]{1});
			}
			functions._deletepasslist(ba, named);
			for (String folder : folders) {
				assertEquals(named + " " + folder, !folder.equals(named), new File(root, folder + "/PCam_PassList.txt").exists());
			}
		}
	}

	@Test
	public void filesAreRenamedAndRead() throws Exception {
		// A missing source gives false; a real rename moves the bytes, checked through
		// _readfilebytes, which takes a folder and a name.
		File from = write(root, "from.txt", new byte[]{7, 8, 9});
		File to = new File(root, "to.txt");
		assertFalse(functions._renamefile(ba, new File(root, "none.txt").getPath(), to.getPath()));
		assertTrue(functions._renamefile(ba, from.getPath(), to.getPath()));
		assertFalse(from.exists());
		assertArrayEquals(new byte[]{7, 8, 9}, functions._readfilebytes(ba, root.getPath(), "to.txt"));
	}

	@Test
	public void localeNameIsTheDefaultLocales() throws Exception {
		assertEquals(java.util.Locale.getDefault().getDisplayName(), functions._getlocalename(ba));
	}

	@Test
	public void waitForWaitsAtMostOneSecond() throws Exception {
		long start = System.currentTimeMillis();
		functions._waitfor(ba, 50);
		assertTrue(System.currentTimeMillis() - start >= 50);
		// Asking for 60000 ms returns after at least 1000 and under 5000 ms, so the wait is capped
		// near one second, while 50 ms is waited in full.
		start = System.currentTimeMillis();
		functions._waitfor(ba, 60000);
		long waited = System.currentTimeMillis() - start;
		assertTrue(waited >= 1000 && waited < 5000);
	}
}

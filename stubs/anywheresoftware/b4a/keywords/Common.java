// Stand-in for the B4A runtime's keywords (no registry serves the runtime): only the members this app calls,
// written from their callers here, handing the work to the JDK and Android.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	// B4A's line break is Chr(10)
	public static final String CRLF = "\n";
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final Regex Regex = new Regex();
	public static final DateTime DateTime = new DateTime();
	public static final Bit Bit = new Bit();
	private static final java.util.Random random = new java.util.Random();

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		android.widget.Toast.makeText(BA.applicationContext, message, longDuration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
	}

	public static int Asc(char c) {
		return c;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	// gives the other threads of the process a turn, as the app does while it waits on its files
	public static void DoEvents() {
		Thread.yield();
	}

	// a random number from min up to, but not including, max
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws java.io.UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}
}

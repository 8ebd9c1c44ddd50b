// Stand-in for the B4A runtime's BA class (no registry serves the runtime): only the members this app calls,
// written from their callers here. __b, the runtime's reader of the app's hidden strings, decodes nothing:
// every array it is handed here is empty, and it answers "" for each.
package anywheresoftware.b4a;

public class BA {
	// the process's context, for toasts and the assets
	public static android.content.Context applicationContext;
	public BA processBA;
	private Exception lastException;

	public BA(android.content.Context context) {
		applicationContext = context;
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public static String __b(byte[] hidden, int key) {
		return "";
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		return Boolean.parseBoolean(String.valueOf(o));
	}

	public static char ObjectToChar(Object o) {
		return String.valueOf(o).charAt(0);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	// the index of the first option equal to the value, or -1
	public static int switchObjectToInt(Object value, Object... options) {
		for (int i = 0; i < options.length; i++) {
			if (options[i].equals(value)) {
				return i;
			}
		}
		return -1;
	}
}

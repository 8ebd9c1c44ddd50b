// Stand-in for the B4A runtime's DateTime keyword (no registry serves the runtime): the called members only.
package anywheresoftware.b4a.keywords;

public class DateTime {
	// milliseconds since 1970
	public static long getNow() {
		return System.currentTimeMillis();
	}
}

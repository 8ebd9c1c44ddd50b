// Stand-in for the B4A runtime's Bit keyword (no registry serves the runtime): the called members only.
package anywheresoftware.b4a.keywords;

public class Bit {
	public static int And(int a, int b) {
		return a & b;
	}

	public static int Xor(int a, int b) {
		return a ^ b;
	}

	public static int ShiftRight(int value, int shift) {
		return value >> shift;
	}

	public static String ToHexString(int value) {
		return Integer.toHexString(value);
	}
}

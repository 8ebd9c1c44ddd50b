// Stand-in for the Phone library of the B4A runtime (no registry serves it): the called member only, on android.os.Build.
package anywheresoftware.b4a.phone;

public class Phone {
	public String getModel() {
		return android.os.Build.MODEL;
	}
}

// Stand-in for the B4A runtime's StringUtils (no registry serves the runtime): the called members only, on java.util.Base64.
package anywheresoftware.b4a.objects;

public class StringUtils {
	public String EncodeBase64(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	public byte[] DecodeBase64(String text) {
		return java.util.Base64.getDecoder().decode(text);
	}
}

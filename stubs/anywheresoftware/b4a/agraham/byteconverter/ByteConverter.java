// Stand-in for the ByteConverter library of the B4A runtime (no registry serves it): the called members only.
package anywheresoftware.b4a.agraham.byteconverter;

import java.util.HexFormat;

public class ByteConverter {
	public byte[] StringToBytes(String text, String charset) throws java.io.UnsupportedEncodingException {
		return text.getBytes(charset);
	}

	public byte[] HexToBytes(String hex) {
		return HexFormat.of().parseHex(hex);
	}

	// upper-case hex, two digits a byte
	public String HexFromBytes(byte[] data) {
		return HexFormat.of().withUpperCase().formatHex(data);
	}

	public void ArrayCopy(Object source, int sourceIndex, Object target, int targetIndex, int length) {
		System.arraycopy(source, sourceIndex, target, targetIndex, length);
	}
}

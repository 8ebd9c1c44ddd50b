// Stand-in for the Encryption library of the B4A runtime (no registry serves it): the called members only,
// on javax.crypto and java.security.
package anywheresoftware.b4a.agraham.encryption;

import java.security.GeneralSecurityException;
import java.security.Key;
import javax.crypto.Cipher;

public class CipherWrapper {
	private Cipher cipher;
	private byte[] initialisationVector;

	// a transformation such as algorithm/mode/padding
	public void Initialize(String transformation) throws GeneralSecurityException {
		cipher = Cipher.getInstance(transformation);
	}

	public void setInitialisationVector(byte[] vector) {
		initialisationVector = vector;
	}

	public byte[] Encrypt(byte[] data, Key key, boolean useIv) throws GeneralSecurityException {
		return run(Cipher.ENCRYPT_MODE, data, key, useIv);
	}

	public byte[] Decrypt(byte[] data, Key key, boolean useIv) throws GeneralSecurityException {
		return run(Cipher.DECRYPT_MODE, data, key, useIv);
	}

	private byte[] run(int mode, byte[] data, Key key, boolean useIv) throws GeneralSecurityException {
		if (useIv) {
			cipher.init(mode, key, new javax.crypto.spec.IvParameterSpec(initialisationVector));
		} else {
			cipher.init(mode, key);
		}
		return cipher.doFinal(data);
	}

	public static class MessageDigestWrapper {
		public byte[] GetMessageDigest(byte[] data, String algorithm) throws GeneralSecurityException {
			return java.security.MessageDigest.getInstance(algorithm).digest(data);
		}
	}

	public static class KeyGeneratorWrapper {
		private String algorithm;
		private Key key;

		public void Initialize(String algorithm) {
			this.algorithm = algorithm;
		}

		// the bytes themselves are the key
		public void KeyFromBytes(byte[] data) {
			key = new javax.crypto.spec.SecretKeySpec(data, algorithm);
		}

		public Key getKey() {
			return key;
		}
	}
}

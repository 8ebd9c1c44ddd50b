/*
 * Encrypts and decrypts byte arrays and strings with CipherWrapper. Key and IV are derived from a
 * message digest of a password joined to a salt field. Every method reads the static string fields
 * for algorithm, digest and charset names, salts, mode names and numeric parameters, so
 * _process_globals must run before any of them. cryptBytesWithDigest is the core that
 * encryptString and decryptString wrap in hex or Base64 text, while encryptWithTrailer and
 * extractAndDecryptTrailer form a pair that writes and later reads back a trailer carrying the IV
 * and check bytes. Failures are recorded through setLastException on the process BA and reported
 * as a null array, a status array or a fixed error string, not by throwing.
 */
package com.selneto.privatecam;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.StringUtils;

public class conv {
    private static conv mostCurrent = new conv();
    /**
     * Every field below stays empty until _process_globals assigns it. Several fields hold numbers
     * that are parsed with Double.parseDouble at each use (shiftBase, shiftStep, shiftThreshold,
     * shiftWrapOffset, markerLimit, offsetStep, xorIndex, trailerLength), so calling any method
     * before initialization fails with a NumberFormatException.
     */
    public static String noPaddingMode = "";
    public static String defaultPadding = "";
    public static String aesCipherName = "";
    public static String digestName = "";
    public static String defaultHashName = "";
    public static String wideDigestName = "";
    public static String charsetName = "";
    public static String shiftBase = "";
    public static String shiftStep = "";
    public static String shiftThreshold = "";
    public static String shiftWrapOffset = "";
    public static String markerLimit = "";
    public static String offsetStep = "";
    public static String xorIndex = "";
    public static String cipherAlgorithm = "";
    public static String wideKeyAlgorithm = "";
    public static String trailerSalt = "";
    public static String trailerLength = "";
    public static String keySalt = "";
    public static String defaultMode = "";
    public static String emptyDigestValue = "";
    public static String modeWithoutIv = "";
    public static String modeNoPadding = "";
    public static String modeNoPaddingIvA = "";
    public static String modeNoPaddingIvB = "";
    public static String digestSalt = "";
    public static String shortBlockAlgorithm = "";
    public static String shortBlockSalt = "";
    public static String failedHashValue = "";
    public static String emptyKeyValue = "";
    public static String hexErrorValue = "";
    public static String base64ErrorValue = "";
    public static String encodeErrorValue = "";
    public static String decodeErrorValue = "";

    /**
     * This always throws, so callers only ever reach this module through its static methods.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * This must run once before any other method here, because it fills every static string field
     * that the other methods read. It always returns an empty string.
     */
    public static String _process_globals() throws Exception {
        noPaddingMode = BA.__b(new byte[]{}, 972673);
        defaultPadding = BA.__b(new byte[]{}, 430311);
        aesCipherName = BA.__b(new byte[]{}, 256231);
        digestName = BA.__b(new byte[]{}, 755697);
        defaultHashName = BA.__b(new byte[]{}, 719944);
        wideDigestName = BA.__b(new byte[]{}, 450317);
        charsetName = BA.__b(new byte[]{}, 235056);
        shiftBase = BA.__b(new byte[]{}, 468230);
        shiftStep = BA.__b(new byte[]{}, 671584);
        shiftThreshold = BA.__b(new byte[]{}, 839783);
        shiftWrapOffset = BA.__b(new byte[]{}, 598386);
        markerLimit = BA.__b(new byte[]{}, 39233);
        offsetStep = BA.__b(new byte[]{}, 762112);
        xorIndex = BA.__b(new byte[]{}, 716360);
        cipherAlgorithm = BA.__b(new byte[]{}, 953549);
        wideKeyAlgorithm = BA.__b(new byte[]{}, 69145);
        trailerSalt = BA.__b(new byte[]{}, 362391);
        trailerLength = BA.__b(new byte[]{}, 533845);
        keySalt = BA.__b(new byte[]{}, 791153);
        defaultMode = BA.__b(new byte[]{}, 915705);
        emptyDigestValue = BA.__b(new byte[]{}, 817489);
        modeWithoutIv = BA.__b(new byte[]{}, 379283);
        modeNoPadding = BA.__b(new byte[]{}, 62219);
        modeNoPaddingIvA = BA.__b(new byte[]{}, 413653);
        modeNoPaddingIvB = BA.__b(new byte[]{}, 430746);
        digestSalt = BA.__b(new byte[]{}, 242372);
        shortBlockAlgorithm = BA.__b(new byte[]{}, 433639);
        shortBlockSalt = BA.__b(new byte[]{}, 299615);
        failedHashValue = BA.__b(new byte[]{}, 380076);
        emptyKeyValue = BA.__b(new byte[]{}, 257448);
        hexErrorValue = BA.__b(new byte[]{}, 139409);
        base64ErrorValue = BA.__b(new byte[]{}, 606316);
        encodeErrorValue = BA.__b(new byte[]{}, 503019);
        decodeErrorValue = BA.__b(new byte[]{}, 946466);
        return "";
    }

    /**
     * The key is the full digest of str + keySalt. str2 only chooses the digest: wideDigestName
     * when it equals wideKeyAlgorithm, otherwise digestName. The cipher itself is always built
     * from cipherAlgorithm. z true decrypts and false encrypts; any failure returns null after
     * recording the exception.
     */
    public static byte[] cryptBytesWithKey(BA ba, byte[] bArr, String str, String str2, String str3, boolean z) throws Exception {
        byte[] bArr2 = new byte[16];
        CipherWrapper.MessageDigestWrapper messageDigestWrapper = new CipherWrapper.MessageDigestWrapper();
        String str4 = defaultPadding;
        boolean z2 = true;
        CipherWrapper cipherWrapper = new CipherWrapper();
        byte[] digest = messageDigestWrapper.GetMessageDigest((str + keySalt).getBytes(charsetName), str2.equals(wideKeyAlgorithm) ? wideDigestName : digestName);
        // The IV is 16 digest bytes in reverse order. For example, in the narrow case bArr2[0] =
        // digest[15] and bArr2[15] = digest[0]; in the wide case it runs from digest[22] down to
        // digest[7], so the wide digest must be at least 23 bytes long.
        if (str2.equals(wideKeyAlgorithm)) {
            int i = 0;
            while (i <= 15) {
                bArr2[i] = digest[22 - i];
                i++;
            }
        } else {
            int i2 = 0;
            while (i2 <= 15) {
                bArr2[i2] = digest[15 - i2];
                i2++;
            }
        }
        // The two IV variants also switch to noPaddingMode and overwrite two IV bytes: variant A
        // sets bytes 0 and 12, variant B sets bytes 0 and 9. Any unrecognised mode is replaced by
        // defaultMode, which keeps the IV and defaultPadding.
        if (!str3.equals(defaultMode)) {
            if (str3.equals(modeWithoutIv)) {
                z2 = false;
            } else if (str3.equals(modeNoPadding)) {
                str4 = noPaddingMode;
            } else if (str3.equals(modeNoPaddingIvA)) {
                str4 = noPaddingMode;
                bArr2[0] = digest[3];
                bArr2[12] = digest[15];
            } else if (str3.equals(modeNoPaddingIvB)) {
                str4 = noPaddingMode;
                bArr2[0] = digest[6];
                bArr2[9] = digest[15];
            } else {
                str3 = defaultMode;
            }
        }
        try {
            // This builds the usual algorithm/mode/padding transformation string; an unsupported
            // combination lands in the catch block and returns null.
            cipherWrapper.Initialize(cipherAlgorithm + "/" + str3 + "/" + str4);
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            return (byte[]) Common.Null;
        }
        // z2 is false only for modeWithoutIv, and the same flag is passed to Encrypt or Decrypt
        // below so the IV use stays consistent.
        if (z2) {
            cipherWrapper.setInitialisationVector(bArr2);
        }
        CipherWrapper.KeyGeneratorWrapper keyGeneratorWrapper = new CipherWrapper.KeyGeneratorWrapper();
        keyGeneratorWrapper.Initialize(cipherAlgorithm);
        keyGeneratorWrapper.KeyFromBytes(digest);
        try {
            return z ? cipherWrapper.Decrypt(bArr, keyGeneratorWrapper.getKey(), z2) : cipherWrapper.Encrypt(bArr, keyGeneratorWrapper.getKey(), z2);
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            return (byte[]) Common.Null;
        }
    }

    /**
     * A password shorter than 16 characters yields null without touching the cipher. Otherwise its
     * first 16 characters supply both the IV and the key bytes.
     */
    public static byte[] aesCryptFixedKey(BA ba, byte[] data, String password, boolean decrypt) throws Exception {
        if (password.length() < 16) {
            return (byte[]) Common.Null;
        }
        // Because the length is already at least 16, the appended space never reaches the first 16
        // characters. For example, a 20-character password gives its first 16 characters.
        String key = (password + " ").substring(0, 16);
        CipherWrapper cipherWrapper = new CipherWrapper();
        cipherWrapper.Initialize(aesCipherName);
        ByteConverter byteConverter = new ByteConverter();
        cipherWrapper.setInitialisationVector(byteConverter.StringToBytes(key, charsetName));
        CipherWrapper.KeyGeneratorWrapper keyGeneratorWrapper = new CipherWrapper.KeyGeneratorWrapper();
        keyGeneratorWrapper.Initialize(cipherAlgorithm);
        keyGeneratorWrapper.KeyFromBytes(byteConverter.StringToBytes(key, charsetName));
        try {
            return decrypt ? cipherWrapper.Decrypt(data, keyGeneratorWrapper.getKey(), true) : cipherWrapper.Encrypt(data, keyGeneratorWrapper.getKey(), true);
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            return (byte[]) Common.Null;
        }
    }

    /**
     * This works like cryptBytesWithKey, but it first normalises a free-form algorithm name
     * (trimmed and upper-cased). It also supports a short-block algorithm with an 8-byte IV. The
     * name finally passed to the cipher and the key generator is always cipherAlgorithm, except
     * for shortBlockAlgorithm.
     */
    public static byte[] cryptBytesWithDigest(BA ba, byte[] bArr, String str, String str2, String str3, boolean z) throws Exception {
        byte[] digest = new byte[0];
        byte[] bArr3 = new byte[16];
        CipherWrapper.MessageDigestWrapper messageDigestWrapper = new CipherWrapper.MessageDigestWrapper();
        String str4 = defaultPadding;
        CipherWrapper cipherWrapper = new CipherWrapper();
        String str5 = str2.trim().toUpperCase();
        boolean z2;
        // digestSalt is always appended; the short-block branch appends shortBlockSalt after it.
        String str6 = str + digestSalt;
        // The three suffixed forms must be tested before the plain prefix test, because those
        // names also start with cipherAlgorithm and would otherwise take the narrow-key branch.
        // Names matching neither prefix nor shortBlockAlgorithm fall back to cipherAlgorithm.
        if (str5.startsWith(cipherAlgorithm + "-2") || str5.startsWith(cipherAlgorithm + " 2") || str5.startsWith(cipherAlgorithm + "2")) {
            str5 = wideKeyAlgorithm;
        } else if (str5.startsWith(cipherAlgorithm)) {
            str5 = cipherAlgorithm;
        } else if (str5.equals(shortBlockAlgorithm)) {
            str6 = str6 + shortBlockSalt;
        } else {
            str5 = cipherAlgorithm;
        }
        byte[] bytes = str6.getBytes(charsetName);
        // Wide keys take a reversed IV from digest[22] down to digest[7] and then reset str5 so
        // that the cipher is still built from cipherAlgorithm. The short-block branch copies
        // digest[0..7] in order into a fresh 8-byte IV.
        if (str5.equals(wideKeyAlgorithm)) {
            digest = messageDigestWrapper.GetMessageDigest(bytes, wideDigestName);
            int i = 0;
            while (i <= 15) {
                bArr3[i] = digest[22 - i];
                i++;
            }
            str5 = cipherAlgorithm;
        } else if (str5.equals(cipherAlgorithm)) {
            digest = messageDigestWrapper.GetMessageDigest(bytes, digestName);
            int i2 = 0;
            while (i2 <= 15) {
                bArr3[i2] = digest[15 - i2];
                i2++;
            }
        } else if (str5.equals(shortBlockAlgorithm)) {
            digest = messageDigestWrapper.GetMessageDigest(bytes, wideDigestName);
            bArr3 = new byte[8];
            int i3 = 0;
            while (i3 <= 7) {
                bArr3[i3] = digest[i3];
                i3++;
            }
        }
        // The IV variants check the IV length. For 16-byte IVs they patch bytes 0 and 12 (A) or 0
        // and 9 (B). For the 8-byte short-block IV they patch bytes 0 and 7 from digest[3] and
        // digest[1] (A), or 0 and 5 from digest[6] and digest[2] (B).
        if (str3.equals(defaultMode)) {
            z2 = true;
        } else if (str3.equals(modeWithoutIv)) {
            z2 = false;
        } else if (str3.equals(modeNoPadding)) {
            str4 = noPaddingMode;
            z2 = true;
        } else if (str3.equals(modeNoPaddingIvA)) {
            str4 = noPaddingMode;
            bArr3[0] = digest[3];
            if (bArr3.length > 8) {
                bArr3[12] = digest[15];
            } else {
                bArr3[7] = digest[1];
            }
            z2 = true;
        } else if (str3.equals(modeNoPaddingIvB)) {
            str4 = noPaddingMode;
            bArr3[0] = digest[6];
            if (bArr3.length > 8) {
                bArr3[9] = digest[15];
            } else {
                bArr3[5] = digest[2];
            }
            z2 = true;
        } else {
            str3 = defaultMode;
            z2 = true;
        }
        try {
            cipherWrapper.Initialize(str5 + "/" + str3 + "/" + str4);
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            return (byte[]) Common.Null;
        }
        if (z2) {
            cipherWrapper.setInitialisationVector(bArr3);
        }
        CipherWrapper.KeyGeneratorWrapper keyGeneratorWrapper = new CipherWrapper.KeyGeneratorWrapper();
        // The key generator takes the same final name as the cipher, and the whole digest becomes
        // the key bytes.
        keyGeneratorWrapper.Initialize(str5);
        keyGeneratorWrapper.KeyFromBytes(digest);
        try {
            return z ? cipherWrapper.Decrypt(bArr, keyGeneratorWrapper.getKey(), z2) : cipherWrapper.Encrypt(bArr, keyGeneratorWrapper.getKey(), z2);
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            return (byte[]) Common.Null;
        }
    }

    /**
     * An empty text returns emptyKeyValue right away. Each later stage has its own result string:
     * hexErrorValue or base64ErrorValue for decoding, failedHashValue when decryption returns
     * null, and decodeErrorValue when the plaintext bytes are not valid in charsetName.
     */
    public static String decryptString(BA ba, String text, String password, String algorithm, String mode, boolean fromHex) throws Exception {
        if (text.equals("")) {
            return emptyKeyValue;
        }
        byte[] decoded;
        if (fromHex) {
            try {
                decoded = new ByteConverter().HexToBytes(text);
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                return hexErrorValue;
            }
        } else {
            try {
                decoded = new StringUtils().DecodeBase64(text);
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                return base64ErrorValue;
            }
        }
        // true selects decryption, and the same password, algorithm and mode rules apply as in
        // encryptString.
        byte[] plain = cryptBytesWithDigest(ba, decoded, password, algorithm, mode, true);
        if (plain == null) {
            return failedHashValue;
        }
        try {
            return Common.BytesToString(plain, 0, plain.length, charsetName);
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            return decodeErrorValue;
        }
    }

    /**
     * Unlike decryptString, there is no early return for an empty text, so it is still encrypted.
     * The hex form is lower-cased, while the Base64 form is returned as encoded.
     */
    public static String encryptString(BA ba, String text, String password, String algorithm, String mode, boolean toHex) throws Exception {
        byte[] encrypted = cryptBytesWithDigest(ba, text.getBytes(charsetName), password, algorithm, mode, false);
        if (encrypted == null) {
            return failedHashValue;
        }
        try {
            return toHex ? new ByteConverter().HexFromBytes(encrypted).toLowerCase() : new StringUtils().EncodeBase64(encrypted);
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            return encodeErrorValue;
        }
    }

    public static String decodeShiftedString(BA ba, String text) throws Exception {
        if (text.equals("")) {
            return "";
        }
        // The first character carries the shift applied to the rest
        int shift = (int) (Common.Asc(text.charAt(0)) - Double.parseDouble(shiftBase));
        // body drops the shift character, so later indexes refer to the encoded payload only.
        String body = text.substring(1);
        String result = "";
        int length = body.length() - 2;
        for (int i = 0; i <= length; i++) {
            // Each character is shifted down by shift + shiftStep, mirroring the addition in
            // shiftEncodeString.
            result = result + BA.ObjectToString(Common.Chr((int) (Common.Asc(body.charAt(i)) - (shift + Double.parseDouble(shiftStep)))));
        }
        return result;
    }

    /**
     * str2 is upper-cased and must match one of the three digest names exactly. For example, an
     * unknown name falls to the default branch and hashes with defaultHashName. The text is
     * converted with charsetName before hashing.
     */
    public static String hashHex(BA ba, String str, String str2) throws Exception {
        String str3;
        String upperCase = str2.toUpperCase();
        switch (BA.switchObjectToInt(upperCase, defaultHashName, digestName, wideDigestName)) {
            case 0:
            case 1:
            case 2:
                str3 = upperCase;
                break;
            default:
                str3 = defaultHashName;
                break;
        }
        CipherWrapper.MessageDigestWrapper messageDigestWrapper = new CipherWrapper.MessageDigestWrapper();
        ByteConverter byteConverter = new ByteConverter();
        return byteConverter.HexFromBytes(messageDigestWrapper.GetMessageDigest(byteConverter.StringToBytes(str, charsetName), str3));
    }

    public static String doubleHashString(BA ba, String str) throws Exception {
        // Texts under 8 characters return emptyDigestValue without hashing. Longer ones are hashed
        // with defaultHashName and digestName, the two hex strings are concatenated, and that text
        // is hashed again with wideDigestName.
        return str.length() < 8 ? emptyDigestValue : hashHex(ba, hashHex(ba, str, defaultHashName) + hashHex(ba, str, digestName), wideDigestName);
    }

    public static String shiftEncodeString(BA ba, String text) throws Exception {
        if (text.equals("")) {
            return "";
        }
        // The shift comes from the first character's code. Codes above shiftThreshold are reduced
        // to their last two decimal digits plus shiftWrapOffset + 1. For example, a code of 233
        // keeps "33", giving 33 + shiftWrapOffset + 1.
        int shift = Common.Asc(text.charAt(0));
        if (shift > Double.parseDouble(shiftThreshold)) {
            String digits = BA.NumberToString(shift);
            shift = (int) (Double.parseDouble(digits.substring(digits.length() - 2)) + Double.parseDouble(shiftWrapOffset) + 1.0d);
        }
        // The first output character stores shift + shiftBase so that decodeShiftedString can
        // recover the shift by subtracting shiftBase.
        String result = BA.ObjectToString(Common.Chr((int) (shift + Double.parseDouble(shiftBase))));
        String str2 = text + "";
        int length = str2.length() - 1;
        for (int i = 0; i <= length; i++) {
            // The whole text, including the first character, is shifted up, so the output is one
            // character longer than the input.
            result = result + BA.ObjectToString(Common.Chr((int) (Common.Asc(str2.charAt(i)) + shift + Double.parseDouble(shiftStep))));
        }
        return result;
    }

    // The last trailerLength bytes hold the IV and check bytes written by encryptWithTrailer
    public static byte[] extractAndDecryptTrailer(BA ba, byte[] bArr, String str) throws Exception {
        // Only bArr2[3] is set, as a status code on the failure paths: 1 when the data minus the
        // trailer is not a multiple of 16 bytes, 2 when the offset marker is malformed, and 3 when
        // neither digest matches the check bytes. Success returns the plaintext, and a failed
        // decryption returns null.
        byte[] bArr2 = new byte[4];
        long length = bArr.length;
        if ((length - Double.parseDouble(trailerLength)) % 16.0d != 0.0d) {
            bArr2[3] = 1;
        } else {
            // The marker is accepted only in the form encryptWithTrailer writes, ivOffset *
            // offsetStep + 3. It must also be at least trailerLength + 6 and at most 94. Reversing
            // the formula, marker - 3 divided by offsetStep gives back ivOffset.
            int marker = bArr[(int) (length - 22L)];
            if (!(marker < Double.parseDouble(trailerLength) + 6.0d) && marker <= 94
                    && (marker - 3) % Double.parseDouble(offsetStep) == 0.0d) {
                byte[] bArr3 = new byte[16];
                marker -= 3;
                int ivOffset = (int) (marker / Double.parseDouble(offsetStep));
                int i = 0;
                // encryptWithTrailer stored IV byte 14 - i at trailer position ivOffset + i.
                // Writing each read byte to bArr3[14 - i] therefore restores IV bytes 0 to 14 in
                // their original order.
                while (i <= 14) {
                    bArr3[14 - i] = bArr[(int) (length - Double.parseDouble(trailerLength) + ivOffset + i)];
                    i++;
                }
                byte[] bytes = (str + trailerSalt).getBytes(charsetName);
                CipherWrapper.MessageDigestWrapper messageDigestWrapper = new CipherWrapper.MessageDigestWrapper();
                byte[] digest = new byte[0];
                boolean verified = false;
                // The first trailer byte records which digest was used. encryptWithTrailer writes
                // 0 to markerLimit - 1 for digestName, and values 160 to 255 for wideDigestName,
                // which read back as signed bytes from -96 to -1. For example, 200 is stored as
                // -56.
                if (bArr[(int) (length - Double.parseDouble(trailerLength))] < Double.parseDouble(markerLimit)
                        && bArr[(int) (length - Double.parseDouble(trailerLength))] > -1) {
                    digest = messageDigestWrapper.GetMessageDigest(bytes, digestName);
                    // These three comparisons repeat what encryptWithTrailer wrote: the last byte
                    // equals digest[14], IV byte 14 equals digest[3] XOR digest[xorIndex], and IV
                    // byte 13 equals digest[6]. A password whose digest differs in these bytes is
                    // rejected before decryption.
                    if (bArr[(int) (length - 1L)] == digest[14]
                            && bArr3[14] == Bit.Xor(digest[3], digest[(int) Double.parseDouble(xorIndex)])
                            && bArr3[13] == digest[6]) {
                        verified = true;
                    }
                }
                // The wide digest is tried only if the first check did not pass, and it replaces
                // digest so that the matching key is used below.
                if (!verified && bArr[(int) (length - Double.parseDouble(trailerLength))] > -97
                        && bArr[(int) (length - Double.parseDouble(trailerLength))] < 0) {
                    digest = messageDigestWrapper.GetMessageDigest(bytes, wideDigestName);
                    if (bArr[(int) (length - 1L)] == digest[14]
                            && bArr3[14] == Bit.Xor(digest[3], digest[(int) Double.parseDouble(xorIndex)])
                            && bArr3[13] == digest[6]) {
                        verified = true;
                    }
                }
                if (verified) {
                    // IV byte 15 is never stored in the trailer; it comes from digest[7], just as
                    // encryptWithTrailer set it.
                    bArr3[15] = digest[7];
                    // Everything before the trailer is the ciphertext; it is decrypted with
                    // aesCipherName, using the whole digest as the key.
                    long payloadLength = (long) (length - Double.parseDouble(trailerLength));
                    byte[] bArr4 = new byte[(int) payloadLength];
                    new ByteConverter().ArrayCopy(bArr, 0, bArr4, 0, (int) payloadLength);
                    CipherWrapper.KeyGeneratorWrapper keyGeneratorWrapper = new CipherWrapper.KeyGeneratorWrapper();
                    keyGeneratorWrapper.Initialize(cipherAlgorithm);
                    keyGeneratorWrapper.KeyFromBytes(digest);
                    CipherWrapper cipherWrapper = new CipherWrapper();
                    cipherWrapper.Initialize(aesCipherName);
                    cipherWrapper.setInitialisationVector(bArr3);
                    try {
                        return cipherWrapper.Decrypt(bArr4, keyGeneratorWrapper.getKey(), true);
                    } catch (Exception e) {
                        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                        return (byte[]) Common.Null;
                    }
                }
                bArr2[3] = 3;
                return bArr2;
            }
            bArr2[3] = 2;
        }
        return bArr2;
    }

    /**
     * z true keys with wideDigestName and false with digestName. The result is the ciphertext
     * followed by trailerLength bytes of trailer, which extractAndDecryptTrailer needs to rebuild
     * the IV and check the password.
     */
    public static byte[] encryptWithTrailer(BA ba, byte[] bArr, String str, boolean z) throws Exception {
        CipherWrapper.MessageDigestWrapper messageDigestWrapper = new CipherWrapper.MessageDigestWrapper();
        byte[] bArr2 = new byte[16];
        byte[] bArr3 = new byte[(int) Double.parseDouble(trailerLength)];
        CipherWrapper cipherWrapper = new CipherWrapper();
        ByteConverter byteConverter = new ByteConverter();
        byte[] digest = messageDigestWrapper.GetMessageDigest((str + trailerSalt).getBytes(charsetName), z ? wideDigestName : digestName);
        // IV bytes 0 and 1 take the low 16 bits of the current time, bytes 2 to 12 are random, and
        // bytes 13 to 15 come from the digest so they can be checked or rebuilt on decryption.
        bArr2[0] = (byte) Bit.And((int) DateTime.getNow(), 255);
        bArr2[1] = (byte) Bit.And(Bit.ShiftRight((int) DateTime.getNow(), 8), 255);
        bArr2[2] = (byte) Common.Rnd(0, 255);
        bArr2[3] = (byte) Common.Rnd(0, 255);
        bArr2[4] = (byte) Common.Rnd(0, 255);
        bArr2[5] = (byte) Common.Rnd(0, 255);
        int i = 6;
        while (i <= 12) {
            bArr2[i] = (byte) Common.Rnd(0, 255);
            i++;
        }
        bArr2[13] = digest[6];
        bArr2[14] = (byte) Bit.Xor(digest[3], digest[(int) Double.parseDouble(xorIndex)]);
        bArr2[15] = digest[7];
        int i2 = 2;
        // This fills trailer positions 2 to 7 and 17 to 22 with random bytes. The IV copy below
        // runs later, so it overwrites whichever of these positions it covers.
        while (i2 <= 7) {
            bArr3[i2] = (byte) Common.Rnd(0, 255);
            bArr3[i2 + 15] = (byte) Common.Rnd(0, 255);
            i2++;
        }
        // only the check bytes that extractAndDecryptTrailer compares come from the key digest
        bArr3[bArr3.length - 1] = digest[14];
        if (z) {
            // Cast to a byte, 160 to 255 becomes -96 to -1, the range extractAndDecryptTrailer
            // reads as the wide-digest flag. The other branch stays non-negative and below
            // markerLimit.
            bArr3[0] = (byte) Common.Rnd(160, 256);
        } else {
            bArr3[0] = (byte) Common.Rnd(0, (int) Double.parseDouble(markerLimit));
        }
        // The random offset moves the IV within the trailer, and trailer byte 1 records it as
        // ivOffset * offsetStep + 3.
        int ivOffset = Common.Rnd(2, 8);
        bArr3[1] = (byte) ((ivOffset * Double.parseDouble(offsetStep)) + 3.0d);
        int i3 = 0;
        while (i3 <= 14) {
            // The IV is stored reversed, with bytes 14 down to 0 at ivOffset onward. Byte 15 is
            // left out because the decrypting side recomputes it from the digest.
            bArr3[i3 + ivOffset] = bArr2[14 - i3];
            i3++;
        }
        // The cipher uses the full 16-byte IV, including the digest-derived bytes 13 to 15 that
        // the trailer check depends on.
        cipherWrapper.Initialize(aesCipherName);
        cipherWrapper.setInitialisationVector(bArr2);
        CipherWrapper.KeyGeneratorWrapper keyGeneratorWrapper = new CipherWrapper.KeyGeneratorWrapper();
        keyGeneratorWrapper.Initialize(cipherAlgorithm);
        keyGeneratorWrapper.KeyFromBytes(digest);
        try {
            byte[] encrypted = cipherWrapper.Encrypt(bArr, keyGeneratorWrapper.getKey(), true);
            long length = encrypted.length;
            // The output is the ciphertext followed by the trailer. extractAndDecryptTrailer later
            // requires the part before the trailer to be a multiple of 16 bytes.
            byte[] result = new byte[(int) (length + Double.parseDouble(trailerLength))];
            byteConverter.ArrayCopy(encrypted, 0, result, 0, (int) length);
            int lastTrailerIndex = (int) (Double.parseDouble(trailerLength) - 1.0d);
            int i4 = 0;
            while (i4 <= lastTrailerIndex) {
                result[(int) (i4 + length)] = bArr3[i4];
                i4++;
            }
            return result;
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            return (byte[]) Common.Null;
        }
    }

    public Common __c = null;
    public main _main = null;
    public functions _functions = null;
    public snlc _snlc = null;
    public ggl _ggl = null;
    public tododone _tododone = null;
}

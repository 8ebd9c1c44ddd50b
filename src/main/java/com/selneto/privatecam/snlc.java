/*
 * Runs the app's registration and device checks as a static code module. _prepfilecheck reads a
 * time stamp and a check value from files under external storage, writing them through _saveid
 * when all three files are missing, and rejects them when they disagree or when the stamp does not
 * match the file's modification time. It then reads or creates a random id, hashes it with the
 * stamp and device details into a device key, compares that key with a cached copy and returns a
 * slice of it. _fixname turns an entered code into an answer code that _checkreplace compares with
 * main._expectedcode. All methods share the static fields set by _process_globals, which must run
 * first, and report failures through _failcode.
 */
package com.selneto.privatecam;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.phone.Phone;

/**
 * Code module whose instance fields hold references to other modules, reached through mostCurrent.
 */
public class snlc {
    /**
     * Single instance through which the static methods reach other modules such as convModule.
     */
    private static snlc mostCurrent = new snlc();

    public static Object getObject() {
        // Always throws, since this code module has no object of its own to return.
        throw new RuntimeException("Code module does not support this method.");
    }

    public Common __c = null;
    public main mainModule = null;
    public functions functionsModule = null;
    /**
     * Supplies hashHex, used here for the hidden file names, device keys and answer codes.
     */
    public conv convModule = null;
    public ggl gglModule = null;
    public tododone tododoneModule = null;

    // Builds the answer code for a registration code, or returns an error text starting with _errorprefix
    public static String _fixname(BA ba, String s) throws Exception {
        String msg;
        // The checks run in a fixed order, so a code with the reserved prefix gets _errorreserved
        // even if it is also malformed, and the excluded prefixes give _errorinvalid.
        if (s.startsWith(_reservedprefix)) {
            msg = _errorprefix + _errorreserved;
        } else if (!s.startsWith(_excludedprefix) && !s.startsWith(_excludedprefixalt)) {
            if (s.length() == Double.parseDouble(_codelength) + 0.0) {
                if (s.charAt(6) == BA.ObjectToChar(_separator)) {
                    // base drops every separator occurrence, so it is shorter than s. The loop
                    // below reads indexes 0 to 11 of it, so base must hold at least 12 characters
                    // or charAt throws.
                    String base = s.replace(_separator, "");
                    int i = 0;
                    // only digits and upper-case A-F are accepted
                    for (i = 0; i <= 11; i = i + 0 + 1) {
                        int code = Common.Asc(base.charAt(i));
                        // For example ':' (58) and 'a' (97) fail, while '9' (57) and 'F' (70)
                        // pass.
                        if (code < 48 || code > 70 || ((code > 57 && code < 65))) {
                            msg = _errorprefix + _errorinvalid;
                            return msg;
                        }
                    }
                    int sum = 0;
                    // Sums the character codes of s, not base, at indexes 0 to 10, so the
                    // separator at index 6 is counted too.
                    for (i = 0; i <= 10; i = i + 0 + 1) {
                        sum += Common.Asc(s.charAt(i));
                    }
                    // Multiplies two character codes of s, the sum and the difference _hashoffset
                    // minus _separatorindex, truncates to int and adds _checksumbase. A product
                    // beyond the int range clamps to Integer.MAX_VALUE rather than wrapping,
                    // because Java narrows doubles by saturation.
                    int chk = (int) ((int) (Common.Asc(s.charAt((int) (Double.parseDouble(_separatorindex) - 5.0))) * sum * Common.Asc(s.charAt((int) (Double.parseDouble(_codelength) - 6.0))) * (Double.parseDouble(_hashoffset) - Double.parseDouble(_separatorindex) + 0.0)) + Double.parseDouble(_checksumbase));
                    String part1 = base.substring((int) (Double.parseDouble(_codelength) - 13.0), (int) (Double.parseDouble(_hashoffset) - 14.0));
                    // The hex text of chk sits between the two kept slices of base, so the hash
                    // depends on both the code and its checksum.
                    String validHex = Common.Bit.ToHexString(chk);
                    String part3 = base.substring((int) (Double.parseDouble(_separatorindex) - 11.0));
                    String combined = part1 + validHex + part3;
                    msg = mostCurrent.convModule.hashHex(ba, combined, _hashtype).toLowerCase();
                    // Builds the answer from six slices of the lowercased hash, with the separator
                    // inserted after the first two. Every index comes from the parsed constants,
                    // so the hash must reach _hashoffset plus 6 and _codelength minus 1.
                    return msg.substring(3, (int) (Double.parseDouble(_codelength) - 6.0)) + msg.substring((int) (Double.parseDouble(_separatorindex) - 1.0), (int) (Double.parseDouble(_separatorindex) + 1.0)) + _separator + msg.substring((int) (Double.parseDouble(_hashoffset) + 0.0), (int) (Double.parseDouble(_hashoffset) + 3.0)) + BA.ObjectToString(msg.charAt((int) (Double.parseDouble(_hashoffset) + 6.0))) + BA.ObjectToString(msg.charAt((int) (Double.parseDouble(_codelength) - 1.0))) + BA.ObjectToString(msg.charAt((int) (Double.parseDouble(_hashoffset) - 3.0)));
                } else {
                    msg = _errorprefix + _errorseparator;
                }
            } else {
                msg = _errorprefix + _errorlength;
            }
        } else {
            msg = _errorprefix + _errorinvalid;
        }
        return msg;
    }

    public static boolean _hasstorage(BA ba) throws Exception {
        // Storage counts as missing only when the base path text equals _nostoragepath exactly.
        if (_getbasepath(ba).equals(_nostoragepath)) {
            return false;
        } else {
            return true;
        }
    }

    // Creates a new random id and stores it in two places; returns _notfound when both writes failed
    public static String _duplicateit(BA ba) throws Exception {
        int chk = Common.Rnd(1, 999999999);
        String tp = _getbasepath(ba);
        String nm = mostCurrent.convModule.hashHex(ba, tp, _hashtype);
        // The file name is a dot followed by the lowercased hash of the base path from index 8, so
        // the same path always maps to the same name.
        String fp = "." + nm.toLowerCase().substring(8);
        try {
            if (!Common.File.Exists(Common.File.Combine(_basedir, _iddir), _idsubdir)) {
                Common.File.MakeDir(Common.File.Combine(_basedir, _iddir), _idsubdir);
            }
            // Write failures are caught so that the backup copy below is still attempted. A
            // failure here leaves _failcode at 11.
            Common.File.WriteString(Common.File.Combine(_basedir, _iddir + "/" + _idsubdir), fp, BA.NumberToString(chk));
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            _failcode = 11;
        }
        String fp2File = _getbasepath(ba) + _backupidsalt;
        String hexStr = mostCurrent.convModule.hashHex(ba, fp2File, _hashtype);
        // The backup name wraps the hash slice in _hiddenprefix on both sides. This is the name
        // _prepfilecheck looks for under the backup directory.
        String fp2attempt = _hiddenprefix + hexStr.toLowerCase().substring(8) + _hiddenprefix + "";
        try {
            if (!Common.File.Exists(Common.File.Combine(_basedir, _backupdir), _backupsubdir)) {
                Common.File.MakeDir(Common.File.Combine(_basedir, _backupdir), _backupsubdir);
            }
            Common.File.WriteString(Common.File.Combine(_basedir, _backupdir + "/" + _backupsubdir), fp2attempt + "", BA.NumberToString(chk));
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            // A failure here moves _failcode to _codelength only when it already equals
            // _codelength minus 2, otherwise to _codelength minus 1. _failcode is not reset on
            // entry, so a value left by an earlier call also takes part.
            if (_failcode == Double.parseDouble(_codelength) - 2.0) {
                _failcode = (int) Double.parseDouble(_codelength);
            } else {
                _failcode = (int) (Double.parseDouble(_codelength) - 1.0);
            }
        }
        // Only the _codelength value of _failcode makes the caller see _notfound. Any other
        // outcome returns the id, even if one write failed.
        if (_failcode == Double.parseDouble(_codelength)) {
            return _notfound;
        } else {
            return BA.NumberToString(chk);
        }
    }

    public static String _makeunikey(BA ba, String pin, String value) throws Exception {
        Phone _phone = new Phone();
        // The key mixes the stamp, the stored id, the phone model and android.os.Build.DEVICE, so
        // the same files on another device model yield a different key.
        String dev = pin + value + _phone.getModel() + BA.ObjectToString(new Reflection().GetStaticField("android.os.Build", "DEVICE"));
        String nm = mostCurrent.convModule.hashHex(ba, dev, _hashtype);
        return nm.toLowerCase();
    }

    public static String _saveid(BA ba) throws Exception {
        // tmp is the current time in ticks plus _timeoffset, scaled by the number in characters 5
        // and 6 of _timescale. The long cast drops any fraction.
        long tmp = (long) ((Common.DateTime.getNow() + Double.parseDouble(_timeoffset)) * Double.parseDouble(_timescale.substring(5, 7)));
        try {
            // The same stamp goes to two directories so that _prepfilecheck can fall back to the
            // second. Each failed write sets its own _failcode (8, 9, 10), and later failures
            // overwrite earlier ones.
            Common.File.WriteString(Common.File.Combine(_basedir, _iddir), _stampfile, BA.NumberToString(tmp));
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            _failcode = 8;
        }
        try {
            Common.File.WriteString(Common.File.Combine(_basedir, _stampbackupdir), _stampfile, BA.NumberToString(tmp));
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            _failcode = 9;
        }
        // The check value scales tmp by the digit at index 2 of _stampfactor and adds _timeoffset.
        // _prepfilecheck tests the stored pair against a relation of this form.
        long chk = (long) (tmp * Double.parseDouble(_stampfactor.substring(2, 3)) + Double.parseDouble(_timeoffset));
        try {
            Common.File.WriteString(Common.File.Combine(_basedir, _backupdir), _checkfile, BA.NumberToString(chk));
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            _failcode = 10;
        }
        // Always returns an empty string, so callers learn of failures only through _failcode.
        return "";
    }

    // Rejects known, too short or too long serials and serials with four equal characters at the start or end
    public static String _getver(BA ba, String tmp) throws Exception {
        String tmp2;
        // Two known serials are rejected outright, before any length check.
        if (tmp.equals(_rejectedserial)) {
            tmp2 = _noversion;
        } else if (tmp.equals(_rejectedserialalt)) {
            tmp2 = _noversion;
        } else if (tmp.length() >= 12 && !(tmp.length() > Double.parseDouble(_separatorindex))) {
            String first = BA.ObjectToString(tmp.charAt(0));
            if (first.equals(BA.ObjectToString(tmp.charAt(1))) && first.equals(BA.ObjectToString(tmp.charAt(2))) && first.equals(BA.ObjectToString(tmp.charAt(3)))) {
                tmp2 = _noversion;
            } else {
                // tail holds the last five characters and the test compares its first four, so the
                // very last character takes no part. For example, a serial ending in 7777A is
                // rejected, while one ending in A7777 is not.
                String tail = tmp.substring(tmp.length() - 5);
                if (tail.charAt(0) == tail.charAt(1) && tail.charAt(0) == tail.charAt(2) && tail.charAt(0) == tail.charAt(3)) {
                    tmp2 = _noversion;
                } else {
                    // The hash covers the serial plus main._keyparts[3], and two slices of it
                    // joined by a hyphen form the result.
                    String hash = mostCurrent.convModule.hashHex(ba, tmp + main._keyparts[3], _hashtype);
                    tmp2 = hash.substring(3, (int) (Double.parseDouble(_codelength) - 4.0)) + "-" + hash.substring(15, (int) (Double.parseDouble(_hashoffset) - 2.0));
                }
            }
        } else {
            tmp2 = _noversion;
        }
        return tmp2;
    }

    // Returns the device key part, or "0" with the reason left in _failcode
    public static String _prepfilecheck(BA ba) throws Exception {
        // Reset first so that a value left by an earlier call does not survive a successful check.
        _failcode = 0;
        String getmsg = "";
        long getlastedited = 0;
        // A fresh stamp is written only when all three files are missing. If just some are
        // missing, the remaining ones are used.
        if (!Common.File.Exists(Common.File.Combine(_basedir, _iddir), _stampfile) && !Common.File.Exists(Common.File.Combine(_basedir, _stampbackupdir), _stampfile) && !Common.File.Exists(Common.File.Combine(_basedir, _backupdir), _checkfile)) {
            _saveid(ba);
            Common.DoEvents();
        }
        // The primary stamp file wins, and the backup copy is read only when the primary is
        // absent. The modification time is always taken from the copy that was read.
        if (Common.File.Exists(Common.File.Combine(_basedir, _iddir), _stampfile)) {
            getmsg = Common.File.ReadString(Common.File.Combine(_basedir, _iddir), _stampfile);
            getlastedited = Common.File.LastModified(Common.File.Combine(_basedir, _iddir), _stampfile);
        } else if (Common.File.Exists(Common.File.Combine(_basedir, _stampbackupdir), _stampfile)) {
            getmsg = Common.File.ReadString(Common.File.Combine(_basedir, _stampbackupdir), _stampfile);
            getlastedited = Common.File.LastModified(Common.File.Combine(_basedir, _stampbackupdir), _stampfile);
        }
        String getmsg2 = "";
        if (Common.File.Exists(Common.File.Combine(_basedir, _backupdir), _checkfile)) {
            getmsg2 = Common.File.ReadString(Common.File.Combine(_basedir, _backupdir), _checkfile);
        }
        // With both stamp copies absent, getmsg keeps its initial text, which equals _notfound, so
        // the value is recovered from the check file instead.
        if (getmsg.equals(_notfound)) {
            if (getmsg2.equals(_notfound)) {
                _failcode = 1;
                return "0";
            } else if (Common.Not(Common.IsNumber(getmsg2))) {
                _failcode = 2;
                return "0";
            } else if (Double.parseDouble(getmsg2) < Double.parseDouble(_timescale)) {
                _failcode = 3;
                return "0";
            } else {
                _failcode = 4;
                // Rebuilds the stamp by subtracting _timeoffset from the check value and dividing
                // by the first digit of _timeoffset. Code 4 marks this recovery, but the method
                // goes on and skips the modification-time test below.
                getmsg = BA.NumberToString((long) ((Double.parseDouble(getmsg2) - Double.parseDouble(_timeoffset)) / Double.parseDouble(_timeoffset.substring(0, 1))));
            }
        } else if (Common.Not(Common.IsNumber(getmsg))) {
            _failcode = 5;
            return "0";
        } else if (Double.parseDouble(getmsg) < Double.parseDouble(_stampfactor)) {
            _failcode = 6;
            return "0";
        } else if (!getmsg2.equals("") && Double.parseDouble(getmsg) * Double.parseDouble(_timeoffset.substring(4, 5)) + Double.parseDouble(_timeoffset) != Double.parseDouble(getmsg2)) {
            _failcode = 7;
            return "0";
        } else {
            // Divides by the two-digit number at indexes 3 and 4 of _timeoffset and subtracts
            // _timeoffset to turn the stamp back into ticks.
            long stamp = (long) (Double.parseDouble(getmsg) / Double.parseDouble(_timeoffset.substring(3, 5)) - Double.parseDouble(_timeoffset));
            // the stored stamp must match the file's modification time
            if (2000L + getlastedited < stamp || getlastedited > stamp + 10000L) {
                _failcode = 69;
                return "0";
            }
        }
        // The id file is looked up under _hiddenprefix plus the lowercased base path hash from
        // index 8.
        String tp = _getbasepath(ba);
        String fp = mostCurrent.convModule.hashHex(ba, tp, _hashtype).toLowerCase();
        fp = _hiddenprefix + fp.substring(8);
        String uk = "";
        if (Common.File.Exists(Common.File.Combine(_basedir, _iddir + "/" + _idsubdir), fp)) {
            uk = Common.File.ReadString(Common.File.Combine(_basedir, _iddir + "/" + _idsubdir), fp);
        } else {
            String fp2File = _getbasepath(ba) + _backupidsalt;
            String tempfp = mostCurrent.convModule.hashHex(ba, fp2File, _hashtype).toLowerCase();
            String fp2attempt = _hiddenprefix + tempfp.substring(8) + _hiddenprefix + "";
            // Falls back to the backup id file. Only when both are absent is a new id created, and
            // code 45 fails the check if neither copy could be written.
            if (Common.File.Exists(Common.File.Combine(_basedir, _backupdir + "/" + _backupsubdir), fp2attempt + "")) {
                uk = Common.File.ReadString(Common.File.Combine(_basedir, _backupdir + "/" + _backupsubdir), fp2attempt + "");
            } else {
                uk = _duplicateit(ba);
                if (uk.equals(_notfound)) {
                    _failcode = 45;
                    return "0";
                }
                Common.DoEvents();
            }
        }
        // The id is published before the key checks, so main._uniqueid is set even when the cache
        // comparison below fails.
        main._uniqueid = uk;
        String dk = _makeunikey(ba, getmsg, uk);
        // The first run caches the device key. Later runs must produce the same key or fail with
        // _failcode set to _hashoffset minus 3.
        String istore = _comparetocache(ba);
        if (istore.equals(_notfound)) {
            _saveistore(ba, dk);
        } else if (Common.Not(istore.equals(dk))) {
            _failcode = (int) (Double.parseDouble(_hashoffset) - 3.0);
            return "0";
        }
        // Only the _getpart slice of the key is returned, not the full hash.
        dk = _getpart(ba, dk);
        return dk;
    }

    public static String _comparetocache(BA ba) throws Exception {
        // The cache file name hashes the base path plus _cachesalt, so it differs from the id file
        // name, which hashes the bare path.
        String tp = _getbasepath(ba) + _cachesalt;
        String fp = mostCurrent.convModule.hashHex(ba, tp, _hashtype).toLowerCase();
        fp = _hiddenprefix + fp.substring(8);
        String dk = "";
        if (Common.File.Exists(Common.File.Combine(_basedir, _cachedir + "/" + _cachesubdir), fp)) {
            dk = Common.File.ReadString(Common.File.Combine(_basedir, _cachedir + "/" + _cachesubdir), fp);
        } else {
            // A missing cache file yields _notfound, which _prepfilecheck treats as a first run
            // and answers by saving the key.
            dk = _notfound;
        }
        return dk;
    }

    public static String _getbasepath(BA ba) throws Exception {
        // Reads, by reflection, a static field named by _pathclass and _pathfield. Every hidden
        // file name here derives from this value, so if it changes, the stored files are no longer
        // found.
        return BA.ObjectToString(new Reflection().GetStaticField(_pathclass, _pathfield));
    }

    public static String _process_globals() throws Exception {
        // Must run before any other method, since every constant starts empty and the
        // Double.parseDouble calls elsewhere would throw on empty text.
        _lastmsg = "";
        _lastinfo = "";
        _hashtype = BA.__b(new byte[]{}, 527079);
        _rejectedserial = BA.__b(new byte[]{}, 400281);
        _rejectedserialalt = BA.__b(new byte[]{}, 323663);
        _errorprefix = BA.__b(new byte[]{}, 444479);
        _checksumbase = BA.__b(new byte[]{}, 666015);
        _errorreserved = BA.__b(new byte[]{}, 468726);
        _noversion = BA.__b(new byte[]{}, 248182);
        _hashtype = BA.__b(new byte[]{}, 142629);
        _hashoffset = BA.__b(new byte[]{}, 514214);
        _codelength = BA.__b(new byte[]{}, 256387);
        _separatorindex = BA.__b(new byte[]{}, 661884);
        _partend = BA.__b(new byte[]{}, 676449);
        _reservedprefix = BA.__b(new byte[]{}, 93549);
        _excludedprefix = BA.__b(new byte[]{}, 457729);
        _excludedprefixalt = BA.__b(new byte[]{}, 829021);
        _errorinvalid = BA.__b(new byte[]{}, 527665);
        _separatorsource = BA.__b(new byte[]{}, 988444);
        // _separator is the single character of _separatorsource at index _separatorindex, so it
        // depends on _separatorindex being set just above.
        _separator = _separatorsource.substring((int) Double.parseDouble(_separatorindex), (int) (Double.parseDouble(_separatorindex) + 1.0));
        _errorlength = BA.__b(new byte[]{}, 977862);
        _errorseparator = BA.__b(new byte[]{}, 862354);
        // All files live under the external storage root, which is copied into _basedir below.
        _rootdir = Common.File.getDirRootExternal();
        _failcode = 0;
        _timeoffset = BA.__b(new byte[]{}, 954704);
        _timescale = BA.__b(new byte[]{}, 918001);
        _stampfactor = BA.__b(new byte[]{}, 593390);
        _basedir = _rootdir;
        _iddir = BA.__b(new byte[]{}, 368092);
        _stampbackupdir = BA.__b(new byte[]{}, 842576);
        _backupdir = BA.__b(new byte[]{}, 324950);
        _cachedir = BA.__b(new byte[]{}, 477572);
        _idsubdir = BA.__b(new byte[]{}, 16678);
        _backupsubdir = BA.__b(new byte[]{}, 935439);
        _cachesubdir = BA.__b(new byte[]{}, 88154);
        _stampfile = BA.__b(new byte[]{}, 414136);
        _checkfile = BA.__b(new byte[]{}, 700373);
        _backupidsalt = BA.__b(new byte[]{}, 992069);
        _cachesalt = BA.__b(new byte[]{}, 536212);
        _pathfield = BA.__b(new byte[]{}, 815644);
        _pathclass = BA.__b(new byte[]{}, 189280);
        _notfound = "";
        _hiddenprefix = BA.__b(new byte[]{}, 553267);
        _nostoragepath = BA.__b(new byte[]{}, 745480);
        return "";
    }

    public static boolean _removecache(BA ba) throws Exception {
        // Starts true, so a missing cache file counts as removed. False means the delete returned
        // false or threw.
        boolean removed = true;
        String tp = _getbasepath(ba) + _cachesalt;
        String fp = mostCurrent.convModule.hashHex(ba, tp, _hashtype).toLowerCase();
        fp = _hiddenprefix + fp.substring(8);
        if (Common.File.Exists(Common.File.Combine(_basedir, _cachedir + "/" + _cachesubdir), fp)) {
            try {
                if (Common.Not(Common.File.Delete(Common.File.Combine(_basedir, _cachedir + "/" + _cachesubdir), fp))) {
                    removed = false;
                }
            } catch (Exception e) {
                (ba.processBA != null ? ba.processBA : ba).setLastException(e);
                removed = false;
            }
        }
        return removed;
    }

    public static String _saveistore(BA ba, String msg) throws Exception {
        String tp = _getbasepath(ba) + _cachesalt;
        String fp = mostCurrent.convModule.hashHex(ba, tp, _hashtype).toLowerCase();
        fp = _hiddenprefix + fp.substring(8);
        try {
            if (!Common.File.Exists(Common.File.Combine(_basedir, _cachedir), _cachesubdir)) {
                Common.File.MakeDir(Common.File.Combine(_basedir, _cachedir), _cachesubdir);
            }
            Common.File.WriteString(Common.File.Combine(_basedir, _cachedir + "/" + _cachesubdir), fp, msg);
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            // A failed cache write only sets _failcode to _hashoffset plus 10, and the method
            // still returns an empty string.
            _failcode = (int) (Double.parseDouble(_hashoffset) + 10.0);
        }
        return "";
    }

    // Compares the entered code against the expected code kept in main; runs once per entry
    public static boolean _checkreplace(BA ba, String fname) throws Exception {
        boolean err = false;
        // The flag is cleared first, so each entered code is checked once and further calls return
        // false until main sets it again.
        if (main._codeentered) {
            main._codeentered = false;
            main._codeaccepted = false;
            // Repeats the prefix, length and separator checks of _fixname and adds
            // main._blockedcodeprefix, so malformed input never reaches _fixname.
            if (!fname.startsWith(main._blockedcodeprefix) && !fname.startsWith(_excludedprefix) && !fname.startsWith(_excludedprefixalt) && fname.length() == Double.parseDouble(_codelength) && fname.charAt(6) == BA.ObjectToChar(_separator)) {
                String expected = main._expectedcode;
                // The stored expected code must have the same shape before it is compared.
                if (expected.length() == Double.parseDouble(_codelength) + 0.0 && expected.charAt(6) == BA.ObjectToChar(_separator)) {
                    String answer = _fixname(ba, fname);
                    if (!answer.startsWith(_errorprefix)) {
                        // Error texts are filtered out first, so an error message never matches
                        // the expected code. On a match, both _codeaccepted and the return value
                        // become true.
                        if (answer.equals(main._expectedcode)) {
                            main._codeaccepted = true;
                            err = true;
                        }
                    }
                }
            }
        }
        return err;
    }

    public static String _getpart(BA ba, String tmp) throws Exception {
        // Joins four slices whose bounds come from the parsed constants, so tmp must reach every
        // end index used here.
        return tmp.substring((int) (Double.parseDouble(_hashoffset) + 3.0), (int) (Double.parseDouble(_partend) + 2.0)) + tmp.substring((int) (Double.parseDouble(_codelength) - 10.0), (int) (Double.parseDouble(_separatorindex) - 9.0)) + tmp.substring((int) (Double.parseDouble(_separatorindex) + 4.0), (int) (Double.parseDouble(_hashoffset) + 1.0)) + tmp.substring((int) Double.parseDouble(_codelength), (int) (Double.parseDouble(_separatorindex) + 1.0));
    }

    public static String _lastmsg = "";
    public static String _lastinfo = "";
    public static String _hashtype = "";
    public static String _rejectedserial = "";
    public static String _rejectedserialalt = "";
    public static String _errorprefix = "";
    public static String _checksumbase = "";
    public static String _errorreserved = "";
    public static String _noversion = "";
    public static String _hashoffset = "";
    public static String _codelength = "";
    public static String _separatorindex = "";
    public static String _partend = "";
    public static String _reservedprefix = "";
    public static String _excludedprefix = "";
    public static String _excludedprefixalt = "";
    public static String _errorinvalid = "";
    public static String _separatorsource = "";
    public static String _separator = "";
    public static String _errorlength = "";
    public static String _errorseparator = "";
    public static String _rootdir = "";
    // reason of the last failed check
    public static int _failcode = 0;
    public static String _timeoffset = "";
    public static String _timescale = "";
    public static String _stampfactor = "";
    public static String _basedir = "";
    public static String _iddir = "";
    public static String _stampbackupdir = "";
    public static String _backupdir = "";
    public static String _cachedir = "";
    public static String _idsubdir = "";
    public static String _backupsubdir = "";
    public static String _cachesubdir = "";
    public static String _stampfile = "";
    public static String _checkfile = "";
    public static String _backupidsalt = "";
    public static String _cachesalt = "";
    public static String _pathfield = "";
    public static String _pathclass = "";
    /**
     * Marks an absent or unwritten value and is compared with file contents and method results
     * throughout.
     */
    public static String _notfound = "";
    public static String _hiddenprefix = "";
    public static String _nostoragepath = "";
}

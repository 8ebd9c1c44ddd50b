/*
 * Static helpers for reading, encrypting, decrypting and rewriting image files, plus bitmap
 * scaling and rotation, folder setup and deletion of password list files. The crypto helpers read
 * a whole file with _readfilebytes, pass the bytes and a password to the conv module through
 * mostCurrent, and write the result with File.OpenOutput. They share _keysuffix, which is appended
 * to every password, and _extension, which names encrypted files, so _process_globals must run
 * before any of them. Failures are recorded with setLastException on processBA, or on _ba when
 * processBA is null, and reported as False or an empty string rather than thrown.
 */
package com.selneto.privatecam;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class functions {
/**
 * Shared instance whose module fields route calls to conv and main; the static methods never
 * replace it.
 */
private static functions mostCurrent = new functions();
/**
 * Appended to every password before it reaches conv, so encrypting and decrypting only agree if
 * both run after _process_globals has set it.
 */
public static String _keysuffix = "";
/**
 * Extension given to encrypted files and stripped again on decryption; also used in toast texts.
 */
public static String _extension = "";
public Common __c = null;
public main _main = null;
public conv _conv = null;
public snlc _snlc = null;
public ggl _ggl = null;
public tododone _tododone = null;
/**
 * This class is only used through its static methods, so asking it for a wrapped object always
 * fails.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Wraps the byte array in an input stream, decodes it with Initialize2, and closes the stream only
 * after decoding has consumed it.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _bytestobitmap(anywheresoftware.b4a.BA _ba,byte[] _bt) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _ins = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b1 = null;
_ins = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_ins.InitializeFromBytesArray(_bt,(int) (0),_bt.length);
_b1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b1.Initialize2((java.io.InputStream)(_ins.getObject()));
_ins.Close();
return _b1;
}
/**
 * Re-keys one encrypted file in place: it decrypts with _encp, encrypts again with _outkey plus
 * _keysuffix, and overwrites the same file. It returns True only after the new bytes are written,
 * and False if the file is missing, decryption fails or writing fails.
 */
public static boolean  _decryptfile(anywheresoftware.b4a.BA _ba,String _diri,String _fni,boolean _mode256,String _encp,String _outkey) throws Exception{
byte[] _out = null;
byte[] _inn = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out1 = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_diri,_fni)==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;};
_inn = _readfilebytes(_ba,_diri,_fni);
try { 
if (_mode256==anywheresoftware.b4a.keywords.Common.True) { 
// In this branch the key is taken from the hex digest of the transformed password, using
// characters 7 up to 23, which is 16 characters. Only a null result is treated as failure here,
// because the 4-byte error check runs in the other branch only.
_out = mostCurrent._conv.aesCryptFixedKey /*byte[]*/ (_ba,_inn,mostCurrent._conv.hashHex /*String*/ (_ba,mostCurrent._conv.shiftEncodeString /*String*/ (_ba,_encp),"").substring((int) (7),(int) (23)),anywheresoftware.b4a.keywords.Common.True);
 }else {
// The trailer path uses the password with _keysuffix appended, the same form that
// _encryptimagefile uses when it writes files.
_out = mostCurrent._conv.extractAndDecryptTrailer /*byte[]*/ (_ba,_inn,_encp+_keysuffix);
 // a 4-byte result is an error code; code 3 means the password did not match
if (_out.length==4) { 
if (_out[(int) (3)]==3) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Wrong Password (Or not "+_extension+"3)",anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Not "+_extension+"3",anywheresoftware.b4a.keywords.Common.False);
 };
return anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (_out== null) { 
return anywheresoftware.b4a.keywords.Common.False;};
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return anywheresoftware.b4a.keywords.Common.False;};
try { 
// The new mode comes from main._secpic3_mode256 rather than from _mode256, so the input mode and
// the output mode can differ.
_out = mostCurrent._conv.encryptWithTrailer /*byte[]*/ (_ba,_out,_outkey+_keysuffix,mostCurrent._main._secpic3_mode256 /*boolean*/ );
if (_out== null) { 
return anywheresoftware.b4a.keywords.Common.False;};
_out1 = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is False, so the file is truncated and fully replaced by the re-encrypted bytes.
_out1 = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_diri,_fni,anywheresoftware.b4a.keywords.Common.False);
_out1.WriteBytes(_out,(int) (0),_out.length);
_out1.Close();
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return anywheresoftware.b4a.keywords.Common.False;};
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Creates .PrivateCam under _dir, an empty .nomedia marker inside it so Android's media scanner
 * skips the folder, and a copy of the help text from the assets. Each step runs only if the
 * previous item exists, and the result is True only when all three exist. A failed MakeDir
 * therefore falls through to False.
 */
public static boolean  _ensureappfolder(anywheresoftware.b4a.BA _ba,String _dir) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,".PrivateCam")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dir,".PrivateCam");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,".PrivateCam")==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.Combine(_dir,".PrivateCam"),".nomedia")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.Combine(_dir,".PrivateCam"),".nomedia","");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.Combine(_dir,".PrivateCam"),".nomedia")==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.Combine(_dir,".PrivateCam"),"pchelp_english.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pchelp_english.txt",anywheresoftware.b4a.keywords.Common.File.Combine(_dir,".PrivateCam"),"pchelp_english.txt");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.Combine(_dir,".PrivateCam"),"pchelp_english.txt")==anywheresoftware.b4a.keywords.Common.True) { 
return anywheresoftware.b4a.keywords.Common.True;};
 };
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Returns an empty name at once, so the character loop never runs on an empty string.
 */
public static String  _sanitizefilename(anywheresoftware.b4a.BA _ba,String _name) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _mm = null;
int _a = 0;
if (_name.length()==0) { 
return "";};
_mm = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_mm = anywheresoftware.b4a.keywords.Common.Regex.Matcher("",_name);
while (_mm.Find()) {
_name = _name.replace(_mm.getMatch(),"!");
 }
;
 // characters between 7935 and 12352 are replaced by '~'
{
final int step = 1;
// The limit is computed once from the starting length. This is still valid because every
// replacement swaps one character for one character, so the length never changes.
final int limit = (int) (_name.length()-1);
_a = (int) (0) ;
for (;_a <= limit ;_a = _a + step ) {
// For example, a character with code 8212 falls inside the range. Replace changes every occurrence
// of it at once, so later positions holding the same character are already '~' when the loop
// reaches them.
if (anywheresoftware.b4a.keywords.Common.Asc(_name.charAt(_a))>7935 && anywheresoftware.b4a.keywords.Common.Asc(_name.charAt(_a))<12352) { 
_name = _name.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Asc(_name.charAt(_a)))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (126))));
 };
 }
};
return _name;
}
/**
 * Decrypts an encrypted image into _diro and returns the new file name, or an empty string on any
 * failure. The source file is deleted only when _delorig is True and the write succeeded.
 */
public static String  _decryptimagefile(anywheresoftware.b4a.BA _ba,String _diri,String _diro,String _fni,String _encp,boolean _delorig) throws Exception{
String _fno = "";
byte[] _out = null;
byte[] _inn = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out1 = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_diri,_fni)==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_inn = _readfilebytes(_ba,_diri,_fni);
try { 
_out = mostCurrent._conv.extractAndDecryptTrailer /*byte[]*/ (_ba,_inn,_encp+_keysuffix);
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return "";
 };
// A null result or a 4-byte error code from conv both count as failure, so no output file is
// created.
if (_out== null || _out.length==4) { 
return "";};
 // a first byte of 0xFF means JPEG data
if (_out[(int) (0)]==-1) { 
// For example, with a first byte of 0xFF, "x." plus _extension becomes "x.jpg"; any other first
// byte turns it into plain "x".
_fno = _fni.replace("."+_extension,".jpg");
 }else {
_fno = _fni.replace("."+_extension,"");
 };
try { 
_out1 = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out1 = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_diro,_fno,anywheresoftware.b4a.keywords.Common.False);
_out1.WriteBytes(_out,(int) (0),_out.length);
_out1.Close();
if (_delorig==anywheresoftware.b4a.keywords.Common.False) { 
return _fno;};
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return "";
 };
// If the delete fails, the decrypted copy is still returned; a toast is the only sign that the
// original is left behind.
if (anywheresoftware.b4a.keywords.Common.File.Delete(_diri,_fni)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_extension+" image was NOT deleted :/",anywheresoftware.b4a.keywords.Common.True);};
return _fno;
}
/**
 * Encrypts an image with _encp plus _keysuffix in the chosen mode, writes it to _diro under a
 * renamed file name, and returns that name, or an empty string on failure. The original is deleted
 * only when _delorig is True and the write succeeded.
 */
public static String  _encryptimagefile(anywheresoftware.b4a.BA _ba,String _diri,String _diro,String _fni,String _encp,boolean _mode256,boolean _delorig) throws Exception{
String _fno = "";
byte[] _out = null;
byte[] _inn = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out1 = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_diri,_fni)==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_inn = _readfilebytes(_ba,_diri,_fni);
try { 
_out = mostCurrent._conv.encryptWithTrailer /*byte[]*/ (_ba,_inn,_encp+_keysuffix,_mode256);
if (_out== null) { 
return "";};
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return "";
 };
// The .jpeg replacement runs before .jpg, so a name ending in ".jpeg" is handled by the first
// rule.
_fno = _fni.replace(".jpeg","."+_extension);
_fno = _fno.replace(".jpg","."+_extension);
_fno = _fno.replace("","."+_extension);
_fno = _fno.replace(".png","."+_extension);
try { 
_out1 = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out1 = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_diro,_fno,anywheresoftware.b4a.keywords.Common.False);
_out1.WriteBytes(_out,(int) (0),_out.length);
_out1.Close();
if (_delorig==anywheresoftware.b4a.keywords.Common.False) { 
return _fno;};
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return "";
 };
if (anywheresoftware.b4a.keywords.Common.File.Delete(_diri,_fni)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Original image was NOT deleted :/",anywheresoftware.b4a.keywords.Common.True);};
return _fno;
}
/**
 * Calls Bitmap.createScaledBitmap by reflection with filtering on and returns the result in a new
 * wrapper; the output has exactly _wdth by _hght pixels, whatever the source aspect ratio.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _scalebitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b1,int _wdth,int _hght) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b2 = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_b2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b2.setObject((android.graphics.Bitmap)(_r.RunStaticMethod("android.graphics.Bitmap","createScaledBitmap",new Object[]{_b1.getObject(),(Object)(_wdth),(Object)(_hght),(Object)(anywheresoftware.b4a.keywords.Common.True)},new String[]{"android.graphics.Bitmap","java.lang.int","java.lang.int","java.lang.boolean"})));
return _b2;
}
/**
 * Only the four exact location strings are handled, and any other value does nothing. The result
 * is always an empty string.
 */
public static String  _deletepasslist(anywheresoftware.b4a.BA _ba,String _flst) throws Exception{
 // removes the password list file from the given location
if ((_flst).equals(".PrivateCam")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),".PrivateCam"),"PCam_PassList.txt")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),".PrivateCam"),"PCam_PassList.txt");
 };
 }else if((_flst).equals("Download")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Download"),"PCam_PassList.txt")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Download"),"PCam_PassList.txt");
 };
 }else if((_flst).equals("bluetooth")) { 
// Errors in the bluetooth locations are swallowed; a toast appears only when main._debug11 is set.
try { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"bluetooth")==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"bluetooth"),"PCam_PassList.txt")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"bluetooth"),"PCam_PassList.txt");
 };
 };
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
if (mostCurrent._main._debug11 /*boolean*/ ) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error delete ML in bluetooth",anywheresoftware.b4a.keywords.Common.False);};
 };
 }else if((_flst).equals("Download/bluetooth")) { 
try { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Download"),"bluetooth")==anywheresoftware.b4a.keywords.Common.True) { 
// The folder check joins "Download" and "bluetooth" separately, while the file check uses the
// combined "Download/bluetooth" path; both refer to the same folder under the external root.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Download/bluetooth"),"PCam_PassList.txt")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Download/bluetooth"),"PCam_PassList.txt");
 };
 };
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
if (mostCurrent._main._debug11 /*boolean*/ ) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error delete ML in DL/bluetooth",anywheresoftware.b4a.keywords.Common.False);};
 };
 };
return "";
}
/**
 * Both arguments must be full paths, since java.io.File is built from each one alone. Failure
 * comes back as False from renameTo instead of an exception.
 */
public static boolean  _renamefile(anywheresoftware.b4a.BA _ba,String _fo,String _fn) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object _fno = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_fno = new Object();
_fno = _r.CreateObject2("java.io.File",new Object[]{(Object)(_fn)},new String[]{"java.lang.String"});
_r.Target = _r.CreateObject2("java.io.File",new Object[]{(Object)(_fo)},new String[]{"java.lang.String"});
return BA.ObjectToBoolean(_r.RunMethod4("renameTo",new Object[]{_fno},new String[]{"java.io.File"}));
}
public static byte[]  _readfilebytes(anywheresoftware.b4a.BA _ba,String _dirr,String _fnn) throws Exception{
byte[] _b = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _ii = null;
// The buffer is sized from File.Size, so the whole file is held in memory and files larger than an
// int can index cannot be read.
_b = new byte[(int) (anywheresoftware.b4a.keywords.Common.File.Size(_dirr,_fnn))];
;
_ii = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_ii = anywheresoftware.b4a.keywords.Common.File.OpenInput(_dirr,_fnn);
_ii.ReadBytes(_b,(int) (0),_b.length);
_ii.Close();
return _b;
}
public static String  _getlocalename(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Null argument arrays select the no-argument getDefault; the display name is localized, for
// example "English (United States)" on an English device.
_r.Target = _r.RunStaticMethod("java.util.Locale","getDefault",(Object[]) anywheresoftware.b4a.keywords.Common.Null,(String[]) anywheresoftware.b4a.keywords.Common.Null);
return BA.ObjectToString(_r.RunMethod("getDisplayName"));
}
/**
 * Fills _keysuffix and _extension; until this runs both stay empty strings.
 */
public static String  _process_globals() throws Exception{
_keysuffix = BA.__b(new byte[]{}, 870410);
_extension = BA.__b(new byte[]{}, 735492);
return "";
}
/**
 * Rotates around the origin through a Matrix over the full source rectangle with filtering on; a
 * 640x480 bitmap rotated by 90 degrees comes back as 480x640.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _rotatebitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b1,float _degre) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b2 = null;
anywheresoftware.b4j.object.JavaObject _matrix1 = null;
anywheresoftware.b4j.object.JavaObject _jo2 = null;
_b2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_matrix1 = new anywheresoftware.b4j.object.JavaObject();
_matrix1.InitializeNewInstance("android.graphics.Matrix",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
_matrix1.RunMethod("postRotate",new Object[]{(Object)(_degre)});
_jo2 = new anywheresoftware.b4j.object.JavaObject();
_jo2.InitializeStatic("android.graphics.Bitmap");
_b2.setObject((android.graphics.Bitmap)(_jo2.RunMethod("createBitmap",new Object[]{_b1.getObject(),(Object)(0),(Object)(0),(Object)(_b1.getWidth()),(Object)(_b1.getHeight()),_matrix1.getObject(),(Object)(anywheresoftware.b4a.keywords.Common.True)})));
return _b2;
}
/**
 * Blocks the calling thread by spinning, with no sleep; for example, a request of 2500 ms waits
 * only about 1000 ms because of the cap.
 */
public static String  _waitfor(anywheresoftware.b4a.BA _ba,long _millis) throws Exception{
long _start = 0L;
String _a = "";
if (_millis>1000) { 
_millis = (long) (1000);};
_start = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 // busy-wait for at most one second
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<=_start+_millis) {
_a = "0";
// Doubles a one-character string until it is longer than 8000 characters (1, 2, 4, and so on up to
// 8192), which keeps the CPU busy between clock checks.
while (_a.length()<=8000) {
_a = _a+_a;
}
;
 }
;
return "";
}
}

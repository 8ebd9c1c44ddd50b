/*
 * Reports which Google and Facebook application packages and libraries are present on the device
 * by probing fixed relative paths under directories held in static fields, and separately checks
 * for emulator marker files. _process_globals fills those directory and title fields and has to
 * run before the other methods. _findgoogleapps and _findfacebookapps each first replace
 * _privappdir with main._privappdir, and the Google finder also reads main._buildinfo and
 * main._customrom. Each finder returns its names joined by a trailing ", ", and _buildreport puts
 * every non-empty list under its title; exceptions inside the probes are recorded on the BA object
 * and logged instead of being thrown.
 */
package com.selneto.privatecam;

public class ggl {
	private static ggl mostCurrent = new ggl();
/**
 * Base directory for the non-privileged app probes and one emulator probe; set only in
 * _process_globals.
 */
public static String _appdir ="";
public static String _emulatordir ="";
/**
 * Set in _process_globals, but each finder overwrites it with main._privappdir before probing.
 */
public static String _privappdir ="";
/**
 * Heading text that _buildreport writes before the Google list.
 */
public static String _googleappstitle ="";
public static String _facebookappstitle ="";
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public com.selneto.privatecam.functions _functions = null;
public com.selneto.privatecam.conv _conv = null;
public com.selneto.privatecam.snlc _snlc = null;
public com.selneto.privatecam.tododone _tododone = null;

/**
 * All members are static and the class keeps a single private instance, so there is no object to
 * hand out and this call always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * Lays out the Google section, then the Facebook section, and leaves out any section whose list is
 * empty. With a Google list of "Chrome, " and no Facebook apps, the result is the title, ": ",
 * CRLF, "Chrome, ", CRLF and CRLF; with both lists empty it returns "". The trailing ", " of each
 * list is kept.
 */
public static String  _buildreport(anywheresoftware.b4a.BA _ba) throws Exception{
String _result = "";
String _list1 = "";
String _list2 = "";
_result = "";
_list1 = "";
_list2 = "";
// Calling the finder also refreshes _privappdir from the main module as a side effect.
_list1 = _findgoogleapps(_ba);
if ((_list1).equals("") == false) { 
_result = _result+_googleappstitle+": "+anywheresoftware.b4a.keywords.Common.CRLF+_list1+anywheresoftware.b4a.keywords.Common.CRLF;
_result = _result+anywheresoftware.b4a.keywords.Common.CRLF;
 };
_list2 = _findfacebookapps(_ba);
if ((_list2).equals("") == false) { 
_result = _result+_facebookappstitle+": "+anywheresoftware.b4a.keywords.Common.CRLF+_list2+anywheresoftware.b4a.keywords.Common.CRLF;
_result = _result+anywheresoftware.b4a.keywords.Common.CRLF;
 };
return _result;
}
/**
 * Checks two Facebook package files in both the app directory and the privileged app directory, so
 * a package present in both places is listed twice.
 */
public static String  _findfacebookapps(anywheresoftware.b4a.BA _ba) throws Exception{
String _result = "";
// directory taken over from the main module
_privappdir = main._privappdir;
_result = "";
// All four probes share one try block: an exception skips the remaining probes, but the names
// already collected are still returned because the catch does not reset _result.
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(_appdir,"Facebook/com.facebook.lite.apk")) { 
_result = _result+"facebook.lite"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_appdir,"Facebook/com.facebook.apk")) { 
_result = _result+"facebook"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"Facebook/com.facebook.lite.apk")) { 
_result = _result+"facebook.lite"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"Facebook/com.facebook.apk")) { 
_result = _result+"facebook"+", ";
 };
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
// The exception is stored on processBA when it exists, otherwise on _ba itself, and an empty line
// is logged.
anywheresoftware.b4a.keywords.Common.Log("");
 };
return _result;
}
/**
 * Probes in five separate try blocks, so a failure in one group skips only the rest of that group
 * and later groups still run.
 */
public static String  _findgoogleapps(anywheresoftware.b4a.BA _ba) throws Exception{
String _result = "";
// directory taken over from the main module
_privappdir = main._privappdir;
_result = "";
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"Gboard/Gboard.apk")) { 
_result = _result+"Gboard"+", ";
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("");
// Only this first catch clears the result; because it is the first group, nothing found earlier is
// lost.
_result = "";
 };
// Some reported names differ from the file names: both Gmail2 and Gmail report "Gmail", so Gmail
// can appear twice.
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(_appdir,"PlayGames/PlayGames.apk")) { 
_result = _result+"PlayGames"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_appdir,"CalendarGoogle/CalendarGoogle.apk")) { 
_result = _result+"CalendarGoogle"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_appdir,"Chrome/Chrome.apk")) { 
_result = _result+"Chrome"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_appdir,"Gmail2/Gmail2.apk")) { 
_result = _result+"Gmail"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_appdir,"Gmail/Gmail.apk")) { 
_result = _result+"Gmail"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_appdir,"Drive/Drive.apk")) { 
_result = _result+"Drive"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_appdir,"")) { 
_result = _result+"";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_appdir,"Music/Music.apk")) { 
_result = _result+"Music.apk"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_appdir,"Music2/Music2.apk")) { 
_result = _result+"Goggle Music"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_appdir,"Photos/Photos.apk")) { 
_result = _result+"Goggle Photos"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_appdir,"WebViewGoogle/WebViewGoogle.apk")) { 
_result = _result+"WebViewGoogle"+", ";
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("");
 };
try {
// Framework jars are probed at the absolute path /system/framework, independent of the directory
// fields.
if (anywheresoftware.b4a.keywords.Common.File.Exists("/system/framework","com.google.android.map.jar")) { 
_result = _result+"map.jar, ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists("/system/framework","com.google.android.media.effects.jar")) { 
_result = _result+"effects.jar, ";
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("");
 };
try {
// Several packages are probed both as a top-level file and inside a folder of the same name, and
// each hit adds an entry, so a name such as Phonesky.apk can appear twice.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"GmsCore.apk")) { 
_result = _result+"GmsCore.apk"+", ";
 };
// not checked on LineageOS builds
if (anywheresoftware.b4a.keywords.Common.Not(main._buildinfo[6].startsWith("lineage"))) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"GmsCore/GmsCore.apk")) { 
_result = _result+"GmsCore.apk"+", ";
 };
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"GmsCore/playservices.apk")) { 
_result = _result+"playservices.apk"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"")) { 
_result = _result+"";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"Phonesky.apk")) { 
_result = _result+"Phonesky.apk"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"Phonesky/Phonesky.apk")) { 
_result = _result+"Phonesky.apk"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"playstore.apk")) { 
_result = _result+"playstore.apk"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"ConfigUpdater.apk")) { 
_result = _result+"ConfigUpdater.apk"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"ConfigUpdater/ConfigUpdater.apk")) { 
_result = _result+"ConfigUpdater.apk"+", ";
 };
// skipped on LineageOS builds and when the main module's flag is set
if (anywheresoftware.b4a.keywords.Common.Not(main._buildinfo[6].startsWith("lineage") || main._customrom)) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"FusedLocation.apk")) { 
_result = _result+"FusedLocation.apk"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"FusedLocation/FusedLocation.apk")) { 
_result = _result+"FusedLocation.apk"+", ";
 };
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"GoogleLoginService.apk")) { 
_result = _result+"GoogleLoginService.apk"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"GoogleLoginService/GoogleLoginService.apk")) { 
_result = _result+"GoogleLoginService.apk"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"GoogleBackupTransport.apk")) { 
_result = _result+"GoogleBackupTransport.apk"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"GoogleContactsSyncAdapter.apk")) { 
_result = _result+"GoogleContactsSyncAdapter.apk"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"GoogleFeedback.apk")) { 
_result = _result+"GoogleFeedback.apk"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"GooglePartnerSetup.apk")) { 
_result = _result+"GooglePartnerSetup.apk"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_privappdir,"GoogleServicesFramework.apk")) { 
_result = _result+"GoogleServicesFramework.apk"+", ";
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("");
 };
try {
// Native libraries are probed by fixed file name under /system/lib and reported under that file
// name.
if (anywheresoftware.b4a.keywords.Common.File.Exists("/system/lib","libAppDataSearch.so")) { 
_result = _result+"libAppDataSearch.so"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists("/system/lib","libgmscore.so")) { 
_result = _result+"libgmscore.so"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists("/system/lib","libconscrypt_gmscore_jni.so")) { 
_result = _result+"libconscrypt_gmscore_jni.so"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists("/system/lib","libgoogle-ocrclient-v3.so")) { 
_result = _result+"libgoogle-ocrclient-v3.so"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists("/system/lib","libWhisper.so")) { 
_result = _result+"libWhisper.so"+", ";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists("/system/lib","")) { 
_result = _result+"";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists("/system/lib","")) { 
_result = _result+"";
 };
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("");
 };
// The accumulated names from every group that ran, or "" when nothing matched.
return _result;
}
/**
 * Has no try/catch, unlike the finders, so any exception from File.Exists reaches the caller. The
 * probes depend on _appdir and _emulatordir having been set by _process_globals.
 */
public static boolean  _noxdevice(anywheresoftware.b4a.BA _ba) throws Exception{
// true as soon as any emulator marker file exists
return anywheresoftware.b4a.keywords.Common.File.Exists("","shared") || anywheresoftware.b4a.keywords.Common.File.Exists("/","") || anywheresoftware.b4a.keywords.Common.File.Exists("/","fstab.nox") || anywheresoftware.b4a.keywords.Common.File.Exists("/","") || anywheresoftware.b4a.keywords.Common.File.Exists(_appdir,"NoxHelp_en.apk") || anywheresoftware.b4a.keywords.Common.File.Exists(_emulatordir,"") || anywheresoftware.b4a.keywords.Common.File.Exists(_emulatordir,"") || anywheresoftware.b4a.keywords.Common.File.Exists(_emulatordir,"");
}
/**
 * Fills the directory and title fields through BA.__b and always returns "". Until it runs, those
 * fields keep their initial values, so it has to be called before the finders, _buildreport or
 * _noxdevice.
 */
public static String  _process_globals() throws Exception{
_appdir = anywheresoftware.b4a.BA.__b(new byte[]{}, 917910);
_emulatordir = anywheresoftware.b4a.BA.__b(new byte[]{}, 867829);
_privappdir = anywheresoftware.b4a.BA.__b(new byte[]{}, 322426);
_googleappstitle = anywheresoftware.b4a.BA.__b(new byte[]{}, 667522);
_facebookappstitle = anywheresoftware.b4a.BA.__b(new byte[]{}, 674860);
return "";
}
}

/*
 * Starts the app: on the first onCreate of a process it creates the shared BA and runs each
 * module's process-globals initializer, then inflates layout "main" and passes panel1, with the
 * screen's size and density, to the designer script LS_main to place it. The static fields are
 * process-wide state that other modules and the tests read and set; the tests show ggl reading
 * _privappdir, _customrom and _buildinfo at report time and snlc resetting _codeentered.
 */
package com.selneto.privatecam;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

// The app's start: it runs the process globals that the code modules read, then shows layout "main".
public class main extends android.app.Activity {
public static BA processBA = null;
public static boolean _secpic3_mode256 = false;
public static boolean _debug11 = false;
public static boolean _customrom = false;
public static boolean _codeentered = false;
public static boolean _codeaccepted = false;
public static String _uniqueid = "";
public static String _blockedcodeprefix = "";
public static String _expectedcode = "";
public static String[] _keyparts = null;
public static String _privappdir = "";
public static String[] _buildinfo = null;

@Override
protected void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// processBA also serves as the once-per-process flag: a recreated activity keeps the statics,
// skips initialization, and so keeps any globals changed since start.
if (processBA == null) {
processBA = new BA(getApplicationContext());
_initializeprocessglobals();
}
setContentView(getResources().getIdentifier("main", "layout", getPackageName()));
java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> _views = new java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
_views.put("panel1", new LayoutBuilder.ViewWrapperAndAnchor(findViewById(getResources().getIdentifier("panel1", "id", getPackageName()))));
android.util.DisplayMetrics _screen = getResources().getDisplayMetrics();
// The screen size goes in pixels together with the density, so the script can place the panel;
// mainTest expects panel1 at 0,0 covering the whole screen.
com.selneto.privatecam.designerscripts.LS_main.LS_general(_views, _screen.widthPixels, _screen.heightPixels, _screen.density);
}

// runs once a process
private static void _initializeprocessglobals() {
try {
main._process_globals();
functions._process_globals();
conv._process_globals();
try {
snlc._process_globals();
}
       catch (Exception e) {
// snlc's globals stop at their first hidden number; the start goes on without them
processBA.setLastException(e);
Common.Log(e.toString());
};
ggl._process_globals();
tododone._process_globals();
}
       catch (Exception e) {
// Only snlc has its own guard; an exception from any other initializer ends up here, wrapped as a
// RuntimeException, and onCreate fails.
throw new RuntimeException(e);
}
}

/**
 * Resets every field to its default, so a second call would also clear _codeentered, _codeaccepted
 * and the key parts.
 */
public static String  _process_globals() throws Exception{
_secpic3_mode256 = anywheresoftware.b4a.keywords.Common.False;
_debug11 = anywheresoftware.b4a.keywords.Common.False;
_customrom = anywheresoftware.b4a.keywords.Common.False;
_codeentered = anywheresoftware.b4a.keywords.Common.False;
_codeaccepted = anywheresoftware.b4a.keywords.Common.False;
_uniqueid = "";
_blockedcodeprefix = "";
_expectedcode = "";
_keyparts = new String[]{"", "", "", ""};
// Default folder for ggl's scan; gglTest points it at a folder it creates instead.
_privappdir = "/system/priv-app";
// [6] is the build's display id, which starts with "lineage" on LineageOS builds
_buildinfo = new String[]{android.os.Build.BOARD, android.os.Build.BRAND, android.os.Build.DEVICE, android.os.Build.HARDWARE, android.os.Build.MANUFACTURER, android.os.Build.MODEL, android.os.Build.DISPLAY};
return "";
}
}

/*
 * Holds no logic: _process_globals does nothing and returns an empty string, getObject always
 * throws, and the fields referring to the other modules are never set here.
 */
package com.selneto.privatecam;

public class tododone {
	private static tododone mostCurrent = new tododone();
public anywheresoftware.b4a.keywords.Common __c = null;
public com.selneto.privatecam.main _main = null;
public com.selneto.privatecam.functions _functions = null;
public com.selneto.privatecam.conv _conv = null;
public com.selneto.privatecam.snlc _snlc = null;
public com.selneto.privatecam.ggl _ggl = null;

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public static String  _process_globals() throws Exception{
return "";
}
}

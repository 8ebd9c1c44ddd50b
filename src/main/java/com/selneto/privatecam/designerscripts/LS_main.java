/*
 * Lays out the main screen by scaling every view at rate 0.3, then stretching panel1 across the
 * full width and height given.
 */
package com.selneto.privatecam.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Panel1 is set after scaling so these bounds replace its scaled ones; a missing panel1 key makes
// get return null and throw.
views.get("panel1").vw.setLeft(0);
views.get("panel1").vw.setWidth((int)((width * 1.0) - (0.0)));
views.get("panel1").vw.setTop(0);
views.get("panel1").vw.setHeight((int)((height * 1.0) - (0.0)));

}
}

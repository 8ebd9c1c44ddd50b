// Stand-in for the B4A runtime's LayoutBuilder (no registry serves the runtime): the members that the designer
// scripts call. A view's bounds are its margins and size in its parent's layout parameters, in pixels.
package anywheresoftware.b4a.keywords;

import android.view.View;
import android.view.ViewGroup;

public class LayoutBuilder {
	private static double scaleRate;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	// Scales each view's bounds by the scale rate's share of the screen's size against a 320 x 480 screen at 160 dpi.
	public static void scaleAll(java.util.LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			android.util.DisplayMetrics dm = v.vw.view.getResources().getDisplayMetrics();
			double factor = 1 + scaleRate * (Math.hypot(dm.widthPixels, dm.heightPixels) / dm.density / Math.hypot(320, 480) - 1);
			ViewGroup.MarginLayoutParams lp = v.vw.params();
			v.vw.setLeft((int) (lp.leftMargin * factor));
			v.vw.setTop((int) (lp.topMargin * factor));
			v.vw.setWidth((int) (lp.width * factor));
			v.vw.setHeight((int) (lp.height * factor));
		}
	}

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper vw;

		public ViewWrapperAndAnchor(View view) {
			vw = new ViewWrapper(view);
		}
	}

	public static class ViewWrapper {
		private final View view;

		ViewWrapper(View view) {
			this.view = view;
		}

		private ViewGroup.MarginLayoutParams params() {
			return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		}

		public void setLeft(int left) {
			params().leftMargin = left;
			view.requestLayout();
		}

		public void setTop(int top) {
			params().topMargin = top;
			view.requestLayout();
		}

		public void setWidth(int width) {
			params().width = width;
			view.requestLayout();
		}

		public void setHeight(int height) {
			params().height = height;
			view.requestLayout();
		}
	}
}

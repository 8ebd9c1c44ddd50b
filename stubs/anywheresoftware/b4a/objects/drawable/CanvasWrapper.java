// Stand-in for the B4A runtime's CanvasWrapper (no registry serves the runtime): only its BitmapWrapper,
// with the members this app calls, on Android's BitmapFactory.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

public class CanvasWrapper {
	public static class BitmapWrapper {
		private Bitmap bitmap;

		public void Initialize2(java.io.InputStream in) {
			bitmap = android.graphics.BitmapFactory.decodeStream(in);
		}

		public Bitmap getObject() {
			return bitmap;
		}

		public void setObject(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		public int getWidth() {
			return bitmap.getWidth();
		}

		public int getHeight() {
			return bitmap.getHeight();
		}
	}
}

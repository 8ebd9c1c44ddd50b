package com.selneto.privatecam;

public final class R {



	/* Attributes Styles */

	public static final class attr {

	}

	/* Drawables */
	public static final class drawable {

		public static final int icon = 0x7f020000;

	}

}

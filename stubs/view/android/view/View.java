package android.view;

import android.graphics.drawable.Drawable;

/**
 * Stand-in, compile-only: declares the pen device's additions to android.view.View, which stock
 * Android lacks, so that src/main compiles. It is never built; at run time the device stand-in in
 * stubs/device answers these calls.
 */
public class View {
	public native boolean setPreferedStylusIcon(int style);

	public native boolean setPreferedStylusIcon(Drawable drawable);
}

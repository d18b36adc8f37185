package com.teltario.device;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.teltario.pen.PenLibrary;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the pen device's additions to android.view.View: setPreferedStylusIcon(int) and
 * (Drawable), taking the view as first argument. It keeps each view's stylus icon.
 */
public class StylusIcons {
	private static final Map<View, Object> sIcons = new WeakHashMap<>();

	/** A style from STYLUS_ICON_FIRST to STYLUS_ICON_LAST becomes the view's icon. */
	public static boolean setPreferedStylusIcon(View v, int style) {
		if (style < PenLibrary.STYLUS_ICON_FIRST || style > PenLibrary.STYLUS_ICON_LAST) {
			return false;
		}
		sIcons.put(v, style);
		return true;
	}

	/** A drawable that is not null becomes the view's icon. */
	public static boolean setPreferedStylusIcon(View v, Drawable drawable) {
		if (drawable == null) {
			return false;
		}
		sIcons.put(v, drawable);
		return true;
	}

	/** The view's stylus icon: an Integer style, a Drawable, or null where none was set. */
	public static Object getStylusIcon(View v) {
		return sIcons.get(v);
	}
}

package com.teltario.pen;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.SystemProperties;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A Class: Contains general pen information API for public application. Include:
 * 	-- Check supported pen SDK version in system 
 * 	-- Make sure pen feature is available in current phone when calling APIs that provided by pen
 * 	-- Styles of stylus icons 
 */
 public class PenLibrary {
	 /* Check supported pen SDK version in system */
	 // Pen SDK version in system
	 public static final int DEVICE_PEN_SDK_VERSION = SystemProperties.getInt("ro.build.asus.version.pensdk", 0); 
	 
	 public static class SDK_VERSION_CODES {
		 /** Pen SDK version 0.1 */
		 public static final int PEN_SDK_0_1 = 1; 
	 }
	 
	 /**
	  * A device without the property reads as 0, so it supports no version, since PEN_SDK_0_1 is
	  * 1.
	  */
	 public static final boolean supportPenVersion(int version) {
		 return DEVICE_PEN_SDK_VERSION >= version;
	 }
	 
	 /**
	  * Feature for {@link PackageManager#getSystemAvailableFeatures} and
	  * {@link PackageManager#hasSystemFeature}: The device includes asus pen.
	  * 
	  * Pen feature is also available when calling {@link PenLibrary#hasPenFeature(Context)}.
	  */
	 public static final String FEATURE_ASUS_PEN = "asus.hardware.pen";

	 /**
	  * The first caller to flip this flag does the PackageManager lookup, and every later call
	  * returns sHasPenFeature for the rest of the process without asking again.
	  */
	 private static AtomicBoolean sHasPenFeatureInitialized = new AtomicBoolean(false);
	 private static boolean sHasPenFeature = false;

	 /**
	  * Get the current available pen feature(always return false if version does not support).
	  * 
	  * @param context
	  * @return The value: true if the current application environment supports asus pen; false otherwise.
	  */
	 public static final synchronized boolean hasPenFeature(Context context) {
		 // The version gate runs on every call, before the cache, so on an unsupported device the
		 // feature lookup never happens and the cache stays unfilled.
		 if(supportPenVersion(SDK_VERSION_CODES.PEN_SDK_0_1)) {
			 if (sHasPenFeatureInitialized.compareAndSet(false, true)) {
				 final PackageManager pm = context.getPackageManager();
				 if (pm != null) {
					 sHasPenFeature = pm.hasSystemFeature(FEATURE_ASUS_PEN);
				 }
			 }
			 return sHasPenFeature;
		 } else {
			 return false;
		 }
	 }
	 
	 /**
	  * Styles of stylus icons
	  * @see #setStylusIcon(View, int)
	  */
	 /** Specifies the first stylus icon value (currently, it's same as STYLUS_ICON_HOVER).*/
	 public static final int STYLUS_ICON_FIRST = 10000;
	 
	 /**
	  * Specifies that the view is in a pen hover on it.
	  */
	 public static final int STYLUS_ICON_HOVER = 10000;
	 
	 /**
	  * Specifies that the view is in a pen focus on it.
	  */
	 public static final int STYLUS_ICON_FOCUS = 10001;
	 
	 /**
	  * Specifies resize icon that the view is going to move up.
	  */
	 public static final int STYLUS_ICON_ARROW_UP = 10002;
	 
	 /**
	  * Specifies resize icon that the view is going to move down.
	  */
	 public static final int STYLUS_ICON_ARROW_DOWN = 10003;
	 
	 /**
	  * Specifies resize icon that the view is going to move left.
	  */
	 public static final int STYLUS_ICON_ARROW_LEFT = 10004;
	 
	 /**
	  * Specifies resize icon that the view is going to move right.
	  */
	 public static final int STYLUS_ICON_ARROW_RIGHT = 10005;

	 /**
	  * Specifies that the view is in a pen hover on it for edit text or edit text view.
	  */
	 public static final int STYLUS_ICON_EDIT_TEXT = 10006;
	 
	 /** Specifies the last stylus icon value(currently, it's same as STYLUS_ICON_EDIT_TEXT).*/
	 public static final int STYLUS_ICON_LAST = 10006;
	 
	 /**
	  * Allows to customize this view's stylus icon with one of the STYLUS_ICON_* styles.
	  * 
	  * @param v the target view to set stylus icon.
	  * @param style one of the STYLUS_ICON_* values.
	  * @return true if it is a valid stylus icon; false otherwise (also when the pen SDK version is not supported).
	  */
	 public static final boolean setStylusIcon(View v, int style) {
		 // On an older SDK this returns false without touching the view. The style is passed on as
		 // given, with no check here against STYLUS_ICON_FIRST..STYLUS_ICON_LAST.
		 if(supportPenVersion(SDK_VERSION_CODES.PEN_SDK_0_1)) {
			 return v.setPreferedStylusIcon(style);
		 } else {
			 return false;
		 }
	 }

	 /**
	  * Allows to customize this view's stylus icon with the preferred drawable.
	  * You should make sure the view can receive stylus events. 
	  * 
	  * @param v the target view to set stylus icon.
	  * @param drawable Drawable: A drawable object that specified stylus icon.
	  * @return true if it is a valid stylus icon; false otherwise (also when the pen SDK version is not supported).
	  */
	 public static final boolean setStylusIcon(View v, Drawable drawable) {
		 // Same version gate as the int overload. The drawable is passed on as given.
		 if(supportPenVersion(SDK_VERSION_CODES.PEN_SDK_0_1)) {
			 return v.setPreferedStylusIcon(drawable);
		 } else {
			 return false;
		 }
	 }
 }

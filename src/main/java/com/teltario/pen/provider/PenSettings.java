package com.teltario.pen.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

import com.teltario.pen.PenLibrary;

/**
 * Public API of accessing pen specific settings which with pen feature to configure pen related settings.
 */
public class PenSettings {
	
	public static final String AUTHORITY = "asus_pen";
	
    /*
     * Values for columns in provider.
     */
    public static final int ERROR = -1;
    
    /**
     * Pen specific setting columns and helpers to read their values.
     */
    public static final class Field {

		/** The content:// style URL for this provider */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/pen");
        
        /** Column name for dominant hand of using stylus (values: 0-left hand, 1-right hand).
         *  Default value is 1. */
        public static final String DOMINANT_HAND = "dominant_hand";
        /**
         * These are the values stored under DOMINANT_HAND, and getDominantHand falls back to
         * DOMINANT_HAND_RIGHT.
         */
        public static final int DOMINANT_HAND_LEFT = 0; // Usually for left hand user 
        public static final int DOMINANT_HAND_RIGHT = 1; // Usually for right hand user
        
        /** Column name for pen sound feature (values: true or false) */
        public static final String PEN_SOUND = "pen_sound";

       /** Column name for pen keeper setting (values: true or false) */
        public static final String PEN_KEEPER = "pen_keeper";
        
        /** Column name for including all AirView feature settings (values: true or false) */
        public static final String AIRVIEW = "airview";
        
        /** Column name for showing nib cursor (values: true or false) */
        public static final String AIRVIEW_NIB_CURSOR = "airview_nib_cursor";
        
        /** Column name for showing AirView information preview (values: true or false) */
        public static final String AIRVIEW_PREVIEW = "airview_preview";
        
        /** Column name for showing AirView action bar hint (values: true or false) */
        public static final String AIRVIEW_ACTIONBAR_HINT = "airview_actionbar_hint";
        
        /** Column name for enabling auto open instant page (values: true or false) */
        public static final String AUTO_OPEN_INSTANT_PAGE = "auto_open_instant_page";

        /** Column name for enabling auto scrolling (values: true or false) */
        public static final String AUTO_SCROLLING = "auto_scrolling";

        static Uri getUriFor(String name) {
        	if(PenLibrary.supportPenVersion(PenLibrary.SDK_VERSION_CODES.PEN_SDK_0_1)) {
        		return Uri.withAppendedPath(CONTENT_URI, name);
        	}
        	return null;
        }
        
        /**
         * Returns null on an unsupported SDK version, so callers must handle null.
         */
        static String getString(Context context, String name) {
        	if(PenLibrary.supportPenVersion(PenLibrary.SDK_VERSION_CODES.PEN_SDK_0_1)) {
				ContentResolver cr = context.getContentResolver();
				return com.teltario.internal.pen.settings.PenSettings.PenField.getString(cr, name);
        	}
        	return null;
        }
        
        /**
         * Unlike the other getters, an unsupported version throws SettingNotFoundException, so
         * callers take the same path as for a missing setting.
         */
        static int getInt(Context context, String name) throws Settings.SettingNotFoundException {
        	if(PenLibrary.supportPenVersion(PenLibrary.SDK_VERSION_CODES.PEN_SDK_0_1)) {
				ContentResolver cr = context.getContentResolver();
				return com.teltario.internal.pen.settings.PenSettings.PenField.getInt(cr, name);
        	}
        	throw new Settings.SettingNotFoundException(name);
		}
        
        /**
         * Returns false on an unsupported SDK version, which looks the same as a stored false.
         */
        static boolean getBoolean(Context context, String name) {
        	if(PenLibrary.supportPenVersion(PenLibrary.SDK_VERSION_CODES.PEN_SDK_0_1)) {
        		ContentResolver cr = context.getContentResolver();
        		return com.teltario.internal.pen.settings.PenSettings.PenField.getBoolean(cr, name);
        	}
        	return false;
        }
    }
    
    /**
     * Return setting value of {@link Field#DOMINANT_HAND}
     */
	public static int getDominantHand(Context context) {
		// A device without the pen feature, a missing setting and an unsupported version all give
		// DOMINANT_HAND_RIGHT (1), the documented default.
		try {
			return PenLibrary.hasPenFeature(context) ? 
					Field.getInt(context, PenSettings.Field.DOMINANT_HAND) : Field.DOMINANT_HAND_RIGHT;
		} catch(Settings.SettingNotFoundException e) {
			return Field.DOMINANT_HAND_RIGHT;
		}
	}
	
    /**
     * Return setting value of {@link Field#PEN_SOUND}
     */
	public static boolean isPenSoundEnabled(Context context) {
		// The && short-circuits, so the settings provider is only queried when the device has the
		// pen feature; otherwise the result is false.
		return PenLibrary.hasPenFeature(context) && 
				Field.getBoolean(context, PenSettings.Field.PEN_SOUND);
	}
	
    /**
     * Return setting value of {@link Field#PEN_KEEPER}
     */
	public static boolean isPenKeeperEnabled(Context context) {
		return PenLibrary.hasPenFeature(context) && 
				Field.getBoolean(context, PenSettings.Field.PEN_KEEPER);
	}
	
	/**
     * Return setting value of {@link Field#AIRVIEW}
     */
	public static boolean isAirViewEnabled(Context context) {
		return PenLibrary.hasPenFeature(context) && 
				Field.getBoolean(context, PenSettings.Field.AIRVIEW);
	}
	
	/**
     * Return setting value of {@link Field#AIRVIEW_NIB_CURSOR}
     */
	public static boolean isAirViewNibCursorEnabled(Context context) {
		// AirView sub-settings also require the AIRVIEW master switch. While it is off, this reads
		// false whatever value is stored for the nib cursor.
		return isAirViewEnabled(context) &&
				Field.getBoolean(context, PenSettings.Field.AIRVIEW_NIB_CURSOR);
	}
	
	/**
     * Return setting value of {@link Field#AIRVIEW_PREVIEW}
     */
	public static boolean isAirViewInfoPreviewEnabled(Context context) {
		return isAirViewEnabled(context) &&
				Field.getBoolean(context, PenSettings.Field.AIRVIEW_PREVIEW);
	}

	/**
     * Return setting value of {@link Field#AIRVIEW_ACTIONBAR_HINT}
     */
	public static boolean isAirViewAcitonBarHintEnabled(Context context) {
		return isAirViewEnabled(context) &&
				Field.getBoolean(context, PenSettings.Field.AIRVIEW_ACTIONBAR_HINT);
	}
	
	/**
     * Return setting value of {@link Field#AUTO_OPEN_INSTANT_PAGE}
     */
	public static boolean isAutoOpenInstantPageEnabled(Context context) {
		return PenLibrary.hasPenFeature(context) && 
				Field.getBoolean(context, PenSettings.Field.AUTO_OPEN_INSTANT_PAGE);
	}
	
	/**
     * Return setting value of {@link Field#AUTO_SCROLLING}
     */
	public static boolean isAutoScrollingEnabled(Context context) {
		return PenLibrary.hasPenFeature(context) && 
				Field.getBoolean(context, PenSettings.Field.AUTO_SCROLLING);
	}
}

/*
 * Reads pen settings from the provider at Field.CONTENT_URI, one column per query. getString
 * fetches the raw text, and getInt and getBoolean convert that text, so all three read the same
 * row.
 */
package com.teltario.internal.pen.settings;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.Settings;

/**
 * Internal access to the pen settings provider, which answers one row whose columns are the
 * {@link com.teltario.pen.provider.PenSettings.Field} names, values kept as text.
 */
public class PenSettings {

	public static final class PenField {

		/**
		 * Returns the stored value of the setting, or null where there is none.
		 */
		public static String getString(ContentResolver cr, String name) {
			// Projecting only the requested name makes that setting column 0. The
			// try-with-resources closes the cursor, and it skips the close when the query returned
			// null.
			try (Cursor c = cr.query(com.teltario.pen.provider.PenSettings.Field.CONTENT_URI,
					new String[] { name }, null, null, null)) {
				return c != null && c.moveToFirst() ? c.getString(0) : null;
			}
		}

		/**
		 * Throws SettingNotFoundException when the setting is missing or not a number.
		 */
		public static int getInt(ContentResolver cr, String name) throws Settings.SettingNotFoundException {
			try {
				// A missing setting reaches parseInt as null, which also throws
				// NumberFormatException, so both an unset value and text such as "left" end as
				// SettingNotFoundException.
				return Integer.parseInt(getString(cr, name));
			} catch (NumberFormatException e) {
				throw new Settings.SettingNotFoundException(name);
			}
		}

		/**
		 * Returns true for a stored "true", false otherwise.
		 */
		public static boolean getBoolean(ContentResolver cr, String name) {
			// The comparison is case-sensitive, so "True", "1" or an unset value all read as
			// false.
			return "true".equals(getString(cr, name));
		}
	}
}

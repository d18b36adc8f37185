package com.teltario.device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the pen device's settings provider behind content://asus_pen/pen. It keeps the
 * values in memory, as text: a query answers one row with the projection's columns (null where
 * unset); insert and update store ContentValues keyed by the PenSettings.Field names.
 */
public class PenSettingsProvider extends ContentProvider {
	private final Map<String, String> mValues = new HashMap<>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(projection);
		Object[] row = new Object[projection.length];
		for (int i = 0; i < projection.length; i++) {
			row[i] = mValues.get(projection[i]);
		}
		cursor.addRow(row);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		store(values);
		return uri;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return store(values);
	}

	private int store(ContentValues values) {
		for (String name : values.keySet()) {
			mValues.put(name, values.getAsString(name));
		}
		return values.size();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("pen settings are not deleted");
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}

/*
 * Runs the library on a simulated pen device, with SDK property 1 plus the pen feature. It checks
 * the version test, the feature test, both stylus-icon overloads and the settings getters against
 * values written through the settings provider. The static store helper is shared with the other
 * test classes, and each test writes only the settings it needs.
 */
package com.teltario.pen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemProperties;
import android.view.View;

import com.teltario.device.PenDeviceRunner;
import com.teltario.device.StylusIcons;
import com.teltario.pen.provider.PenSettings;
import com.teltario.pen.provider.PenSettings.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** A pen device: pen SDK 1 with the pen feature. */
@RunWith(PenDeviceRunner.class)
public class PenDeviceTest {
	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		SystemProperties.set("ro.build.asus.version.pensdk", "1");
		shadowOf(context.getPackageManager()).setSystemFeature(PenLibrary.FEATURE_ASUS_PEN, true);
	}

	/**
	 * Writes one setting as text: String.valueOf turns true into "true" and an int constant into
	 * its decimal digits. The provider keeps keys written earlier in the same test, so repeated
	 * calls add up.
	 */
	static void store(Context context, String name, Object value) {
		ContentValues values = new ContentValues();
		values.put(name, String.valueOf(value));
		context.getContentResolver().insert(Field.CONTENT_URI, values);
	}

	@Test
	public void sdkVersionIsReadFromTheProperty() {
		assertEquals(1, PenLibrary.DEVICE_PEN_SDK_VERSION);
		assertTrue(PenLibrary.supportPenVersion(PenLibrary.SDK_VERSION_CODES.PEN_SDK_0_1));
		// A request above the device's version 1 is refused.
		assertFalse(PenLibrary.supportPenVersion(2));
	}

	@Test
	public void hasPenFeature() {
		assertTrue(PenLibrary.hasPenFeature(context));
	}

	@Test
	public void stylusIconByStyle() {
		View view = new View(context);
		assertTrue(PenLibrary.setStylusIcon(view, PenLibrary.STYLUS_ICON_ARROW_UP));
		assertEquals(PenLibrary.STYLUS_ICON_ARROW_UP, StylusIcons.getStylusIcon(view));
		// One past STYLUS_ICON_LAST is out of range, so the call returns false and the earlier
		// ARROW_UP icon stays.
		assertFalse(PenLibrary.setStylusIcon(view, PenLibrary.STYLUS_ICON_LAST + 1));
		assertEquals(PenLibrary.STYLUS_ICON_ARROW_UP, StylusIcons.getStylusIcon(view));
	}

	@Test
	public void stylusIconByDrawable() {
		View view = new View(context);
		Drawable drawable = new ColorDrawable(0xff3366cc);
		assertTrue(PenLibrary.setStylusIcon(view, drawable));
		assertSame(drawable, StylusIcons.getStylusIcon(view));
		// The cast selects the Drawable overload. Null is refused, and the earlier drawable stays
		// as the icon.
		assertFalse(PenLibrary.setStylusIcon(view, (Drawable) null));
		assertSame(drawable, StylusIcons.getStylusIcon(view));
	}

	@Test
	public void dominantHand() {
		store(context, Field.DOMINANT_HAND, Field.DOMINANT_HAND_LEFT);
		assertEquals(Field.DOMINANT_HAND_LEFT, PenSettings.getDominantHand(context));
	}

	@Test
	public void dominantHandUnsetOrNotANumberIsRight() {
		assertEquals(Field.DOMINANT_HAND_RIGHT, PenSettings.getDominantHand(context));
		store(context, Field.DOMINANT_HAND, "left");
		// Text that is not a number falls back to right, the same as the unset case above.
		assertEquals(Field.DOMINANT_HAND_RIGHT, PenSettings.getDominantHand(context));
	}

	@Test
	public void penSwitchesReadTheirStoredValue() {
		assertFalse(PenSettings.isPenSoundEnabled(context));
		for (String name : new String[] { Field.PEN_SOUND, Field.PEN_KEEPER, Field.AIRVIEW,
				Field.AUTO_OPEN_INSTANT_PAGE, Field.AUTO_SCROLLING }) {
			store(context, name, true);
		}
		assertTrue(PenSettings.isPenSoundEnabled(context));
		assertTrue(PenSettings.isPenKeeperEnabled(context));
		assertTrue(PenSettings.isAirViewEnabled(context));
		assertTrue(PenSettings.isAutoOpenInstantPageEnabled(context));
		assertTrue(PenSettings.isAutoScrollingEnabled(context));
	}

	@Test
	public void airViewSubSwitchesNeedAirView() {
		for (String name : new String[] { Field.AIRVIEW_NIB_CURSOR, Field.AIRVIEW_PREVIEW,
				Field.AIRVIEW_ACTIONBAR_HINT }) {
			store(context, name, true);
		}
		// The sub-switches are stored true while AIRVIEW is false, so the false reads below come
		// from AIRVIEW gating them. Setting only AIRVIEW to true then flips all three.
		store(context, Field.AIRVIEW, false);
		assertFalse(PenSettings.isAirViewNibCursorEnabled(context));
		assertFalse(PenSettings.isAirViewInfoPreviewEnabled(context));
		assertFalse(PenSettings.isAirViewAcitonBarHintEnabled(context));
		store(context, Field.AIRVIEW, true);
		assertTrue(PenSettings.isAirViewNibCursorEnabled(context));
		assertTrue(PenSettings.isAirViewInfoPreviewEnabled(context));
		assertTrue(PenSettings.isAirViewAcitonBarHintEnabled(context));
	}
}

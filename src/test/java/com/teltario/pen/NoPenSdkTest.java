/*
 * Checks that without the pen SDK property the library reports version 0, sees no feature, gives
 * default settings and refuses stylus icons, even though the pen feature is declared and settings
 * are stored.
 */
package com.teltario.pen;

import static com.teltario.pen.PenDeviceTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.teltario.device.PenDeviceRunner;
import com.teltario.device.StylusIcons;
import com.teltario.pen.provider.PenSettings;
import com.teltario.pen.provider.PenSettings.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** A device without the pen SDK property, though it has the pen feature and stored settings. */
@RunWith(PenDeviceRunner.class)
public class NoPenSdkTest {
	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// Only the feature is declared here, and the pensdk property is left unset, so
		// DEVICE_PEN_SDK_VERSION is expected to be 0.
		shadowOf(context.getPackageManager()).setSystemFeature(PenLibrary.FEATURE_ASUS_PEN, true);
	}

	@Test
	public void noVersionIsSupportedAndNoFeatureIsSeen() {
		assertEquals(0, PenLibrary.DEVICE_PEN_SDK_VERSION);
		assertFalse(PenLibrary.supportPenVersion(PenLibrary.SDK_VERSION_CODES.PEN_SDK_0_1));
		// This is false despite the declared feature, so hasPenFeature also depends on the SDK
		// version.
		assertFalse(PenLibrary.hasPenFeature(context));
	}

	@Test
	public void settingsGiveTheirDefaults() {
		store(context, Field.DOMINANT_HAND, Field.DOMINANT_HAND_LEFT);
		store(context, Field.PEN_SOUND, true);
		assertEquals(Field.DOMINANT_HAND_RIGHT, PenSettings.getDominantHand(context));
		assertFalse(PenSettings.isPenSoundEnabled(context));
	}

	@Test
	public void stylusIconsAreRefusedWithoutTouchingTheView() {
		View view = new View(context);
		assertFalse(PenLibrary.setStylusIcon(view, PenLibrary.STYLUS_ICON_HOVER));
		assertFalse(PenLibrary.setStylusIcon(view, new ColorDrawable(0xff3366cc)));
		// Null means neither call reached StylusIcons, which would have stored the non-null
		// drawable had it been passed on.
		assertNull(StylusIcons.getStylusIcon(view));
	}
}

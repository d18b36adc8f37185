/*
 * Checks that a device reporting pen SDK 1 but lacking the pen feature gets default pen settings,
 * even when values are stored.
 */
package com.teltario.pen;

import static com.teltario.pen.PenDeviceTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.SystemProperties;

import com.teltario.device.PenDeviceRunner;
import com.teltario.pen.provider.PenSettings;
import com.teltario.pen.provider.PenSettings.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** A device with pen SDK 1 but without the pen feature. */
@RunWith(PenDeviceRunner.class)
public class NoPenFeatureTest {
	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// Unlike the setUp in PenDeviceTest, this one does not declare the pen feature on the
		// package manager.
		SystemProperties.set("ro.build.asus.version.pensdk", "1");
	}

	@Test
	public void storedSettingsAreNotRead() {
		store(context, Field.DOMINANT_HAND, Field.DOMINANT_HAND_LEFT);
		store(context, Field.PEN_SOUND, true);
		assertFalse(PenLibrary.hasPenFeature(context));
		// Left hand and sound on were stored above, so right and false here show that the stored
		// values were not returned.
		assertEquals(Field.DOMINANT_HAND_RIGHT, PenSettings.getDominantHand(context));
		assertFalse(PenSettings.isPenSoundEnabled(context));
	}
}

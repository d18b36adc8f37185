/*
 * Demonstrates the library from an app's side on the simulated pen device. It sets the SDK
 * property and the feature, writes three settings in one insert and prints every getter and
 * stylus-icon result. It then registers a receiver and sends a pen plug-in broadcast followed by a
 * plug-out broadcast. Nothing is asserted, so the printed output has to be read.
 */
package com.teltario.pen;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemProperties;
import android.view.View;

import com.teltario.device.PenDeviceRunner;
import com.teltario.pen.provider.PenSettings;
import com.teltario.pen.provider.PenSettings.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * An app's use of the pen library on the pen device stand-in: run it with
 * mvn -q test -Dtest=PenExample. It asserts nothing and prints what the library returned.
 */
@RunWith(PenDeviceRunner.class)
public class PenExample {

	@Test
	public void run() {
		Context context = RuntimeEnvironment.getApplication();

		// As the device: pen SDK 1, the pen feature, and the user's pen settings.
		SystemProperties.set("ro.build.asus.version.pensdk", "1");
		shadowOf(context.getPackageManager()).setSystemFeature(PenLibrary.FEATURE_ASUS_PEN, true);
		ContentValues settings = new ContentValues();
		settings.put(Field.DOMINANT_HAND, Field.DOMINANT_HAND_LEFT);
		settings.put(Field.AIRVIEW, true);
		settings.put(Field.AIRVIEW_PREVIEW, true);
		// One insert carries all three columns, and every other setting stays unset, so those
		// getters print their unset values.
		context.getContentResolver().insert(Field.CONTENT_URI, settings);

		// As an app.
		print("pen SDK version", PenLibrary.DEVICE_PEN_SDK_VERSION);
		print("supports pen SDK 0.1", PenLibrary.supportPenVersion(PenLibrary.SDK_VERSION_CODES.PEN_SDK_0_1));
		print("has pen feature", PenLibrary.hasPenFeature(context));
		print("dominant hand (0 left, 1 right)", PenSettings.getDominantHand(context));
		print("pen sound", PenSettings.isPenSoundEnabled(context));
		print("pen keeper", PenSettings.isPenKeeperEnabled(context));
		print("AirView", PenSettings.isAirViewEnabled(context));
		print("auto open instant page", PenSettings.isAutoOpenInstantPageEnabled(context));
		print("auto scrolling", PenSettings.isAutoScrollingEnabled(context));
		print("AirView nib cursor", PenSettings.isAirViewNibCursorEnabled(context));
		print("AirView info preview", PenSettings.isAirViewInfoPreviewEnabled(context));
		print("AirView action bar hint", PenSettings.isAirViewAcitonBarHintEnabled(context));

		View view = new View(context);
		print("stylus icon STYLUS_ICON_HOVER", PenLibrary.setStylusIcon(view, PenLibrary.STYLUS_ICON_HOVER));
		// This style is one past STYLUS_ICON_LAST, so this line prints false.
		print("stylus icon STYLUS_ICON_LAST + 1", PenLibrary.setStylusIcon(view, PenLibrary.STYLUS_ICON_LAST + 1));
		print("stylus icon drawable", PenLibrary.setStylusIcon(view, new ColorDrawable(0xff3366cc)));

		// Intent without a package is this package's own Intent, which supplies the pen action and
		// its extras. android.content.Intent is written out in full wherever the platform class is
		// meant.
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, android.content.Intent intent) {
				// getIntExtra returns the -1 default when the extra is absent, and a value that
				// matches neither state prints nothing.
				int state = intent.getIntExtra(Intent.EXTRA_PEN_STATE, -1);
				if (state == Intent.EXTRA_PEN_STATE_PLUG_IN) {
					System.out.println("pen event: plugged in");
				} else if (state == Intent.EXTRA_PEN_STATE_PLUG_OUT) {
					System.out.println("pen event: plugged out");
				}
			}
		};
		// RECEIVER_EXPORTED lets this receiver take broadcasts sent from outside the app.
		context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_PEN_EVENT),
				Context.RECEIVER_EXPORTED);

		// As the device: the pen is plugged in, then out.
		for (int state : new int[] { Intent.EXTRA_PEN_STATE_PLUG_IN, Intent.EXTRA_PEN_STATE_PLUG_OUT }) {
			context.sendBroadcast(new android.content.Intent(Intent.ACTION_PEN_EVENT)
					.putExtra(Intent.EXTRA_PEN_STATE, state));
			// Running the main looper's queued work delivers this broadcast before the next one is
			// sent, so the lines print in plug-in, then plug-out order.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static void print(String what, Object answer) {
		System.out.println(what + ": " + answer);
	}
}

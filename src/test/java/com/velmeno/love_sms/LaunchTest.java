/*
 * Checks the splash's two paths: with a network it opens the dashboard and finishes, and without
 * one it shows a dialog whose OK button closes it.
 */
package com.velmeno.love_sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class LaunchTest extends ServerCase {

	@Test
	public void withNetworkTheSplashOpensTheDashboardAndFinishes() {
		FlashScreen splash = Robolectric.buildActivity(FlashScreen.class).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void withoutNetworkTheSplashAsksToCheckItAndOkClosesIt() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Setting no active network makes the device look offline to the splash.
		shadowOf(cm).setActiveNetworkInfo(null);
		FlashScreen splash = Robolectric.buildActivity(FlashScreen.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please Check Your Internet Connection", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work queued on the main thread by the click before finishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
	}
}

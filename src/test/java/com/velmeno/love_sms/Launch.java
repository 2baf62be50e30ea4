/*
 * A single test that plays the launcher. It starts the stub server and installs a Play services
 * package, then builds FlashScreen. It follows the intent FlashScreen starts to build whatever
 * screen it names with that intent, and prints that screen's view tree. print walks the hierarchy
 * depth first, two spaces per level, one line per view.
 */
package com.velmeno.love_sms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Starts the app with Robolectric as its host (mvn -q test -Dtest=Launch): a device with a network
 * and Play services, the stub server standing in for the app's servers, then FlashScreen started as
 * Android starts the launcher activity, the screen it opens followed and what that screen shows printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		StubServer server = StubServer.start();
		PackageInfo playServices = new PackageInfo();
		playServices.packageName = "com.google.android.gms";
		// DashboardTest shows the dashboard reports an error and starts no registration without
		// this package.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
		try {
			FlashScreen splash = Robolectric.buildActivity(FlashScreen.class).setup().get();
			Intent next = shadowOf(splash).getNextStartedActivity();
			// The class is loaded by name from the intent, so whichever screen the splash opens is
			// followed.
			Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			System.out.println("Screen: " + screen.getClass().getSimpleName());
			print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "");
		} finally {
			// The server is stopped even when building a screen throws.
			server.stop();
		}
	}

	static void print(View view, String indent) {
		// Only ids in the app's own resource package, with top byte 0x7f, are named; views without
		// an id (-1) and framework ids are skipped.
		String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		// INVISIBLE and GONE views are both marked hidden.
		String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
		System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}

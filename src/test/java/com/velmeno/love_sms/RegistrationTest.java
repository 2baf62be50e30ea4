/*
 * Checks that the dashboard sends the push token once and that a failed send leaves it marked
 * unsent. Each test builds DashBoardActivity, which only queues RegistrationIntentService.
 * runStartedRegistration then runs that queued service on the test thread against the shared stub
 * server. It then idles the main looper, so that work posted back, such as DashBoardActivity
 * logging the outcome, happens before the assertions. The registered flag is read from the default
 * shared preferences.
 */
package com.velmeno.love_sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.iid.InstanceID;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import stubserver.StubServer;

public class RegistrationTest extends ServerCase {

	Application app;

	@Before
	public void installPlayServices() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Each test has a new application, but LocalBroadcastManager keeps the first one it was given.
		Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
		// The field is private and static, so reflection opens it, and setting it to null makes
		// the next getInstance build a manager for this test's application.
		instance.setAccessible(true);
		instance.set(null, null);
		// A package with this name makes the GooglePlayServicesUtil check return SUCCESS, so the
		// dashboard goes on to start the registration service.
		PackageInfo playServices = new PackageInfo();
		playServices.packageName = "com.google.android.gms";
		shadowOf(app.getPackageManager()).installPackage(playServices);
	}

	/** Runs the registration service that the dashboard started, as Android would. */
	void runStartedRegistration() {
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
		// handleIntent runs the service body on this thread, so the registration request has
		// finished when it returns.
		Robolectric.buildIntentService(RegistrationIntentService.class, started).handleIntent();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The stub server takes registrations over HTTPS only, so a plain-HTTP registration fails here. */
	@Test
	public void firstLaunchRegistersThePushTokenAndLaterLaunchesDoNot() throws Exception {
		Robolectric.buildActivity(DashBoardActivity.class).setup();
		// The server is shared by the whole class, so registrations kept by earlier tests are
		// dropped; setup has only queued the service and has sent nothing yet.
		server.registrations.clear();
		runStartedRegistration();

		// The InstanceID stub keeps its id in its own preferences, so this returns the token the
		// service sent, "<senderId>:GCM:<id>".
		String token = InstanceID.getInstance(app).getToken(app.getString(R.string.gcm_defaultSenderId), "GCM", null);
		assertEquals(1, server.registrations.size());
		assertEquals(token, server.registrations.get(0).get(Constants.PUSH_ID));
		assertEquals(app.getString(R.string.app_name), server.registrations.get(0).get(Constants.APP_NAME));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(Constants.SENT_TOKEN_TO_SERVER, false));
		assertTrue(ShadowLog.getLogsForTag("DashBoardActivity").stream().anyMatch(log -> log.msg.equals("GCM Registration token sent")));

		// The first service intent was already taken, so null here means the second launch saw the
		// flag set and started none.
		Robolectric.buildActivity(DashBoardActivity.class).setup();
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void aFailedRegistrationLeavesTheTokenUnsent() throws Exception {
		// The flag starts true so that the last check proves the failed attempt cleared it, not
		// merely that it was never set.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(Constants.SENT_TOKEN_TO_SERVER, true).commit();
		Robolectric.buildActivity(DashBoardActivity.class).setup();
		// Stopping clears the proxy settings, while the default HTTPS socket factory still trusts
		// only the stub's certificate, so the registration request fails.
		server.stop();
		try {
			runStartedRegistration();
		} finally {
			// The static server must be running again for later tests in the class and for
			// stopServer.
			server = StubServer.start();
		}
		// The default is true, so this passes only if the flag was written as false.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(Constants.SENT_TOKEN_TO_SERVER, true));
		assertTrue(ShadowLog.getLogsForTag("DashBoardActivity").stream().anyMatch(log -> log.msg.equals("GCM registration fail")));
	}
}

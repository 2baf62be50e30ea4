/*
 * Base for Robolectric tests that use the stub server. One StubServer is started before each test
 * class and stopped after it, shared through a static field. The static GlobalVar image and
 * message lists are emptied before every test, because they outlive each test's application.
 */
package com.velmeno.love_sms;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Runs each test class with the stub server standing in for the app's servers, and fresh app lists. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerCase {

	static StubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StubServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void clearLists() {
		GlobalVar.images_arraylist.clear();
		GlobalVar.messages_arraylist.clear();
	}

	/** Runs the main looper until the condition holds, as background work (AsyncTask, image loads) posts back to it. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// It polls at most 500 times, 10 ms apart (about five seconds plus idle time), and the
		// check after the loop tells a timeout apart from success.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (!condition.getAsBoolean())
			throw new AssertionError("timed out waiting");
	}
}

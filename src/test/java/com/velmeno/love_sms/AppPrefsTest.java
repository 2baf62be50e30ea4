/*
 * Checks that AppPrefs stores seven string values and reads each one back under its own key.
 */
package com.velmeno.love_sms;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

	@Test
	public void eachValueReadsBackFromItsOwnKey() {
		Context context = RuntimeEnvironment.getApplication();
		// Writing through separate instances and reading through a third proves the values are
		// persisted, not only held in fields.
		new AppPrefs(context).setmaintag("status", "lastdate", "valid", "uploaded", "photographer", "who");
		new AppPrefs(context).setusertag("user");

		AppPrefs prefs = new AppPrefs(context);
		// Every value is distinct, so a getter that reads another setter's key fails its
		// assertion.
		assertEquals("status", prefs.getdocstatus());
		assertEquals("lastdate", prefs.getdocuploadlastdate());
		assertEquals("valid", prefs.getdocisvalid());
		assertEquals("uploaded", prefs.getdocisuploded());
		assertEquals("photographer", prefs.getphotographertag());
		assertEquals("who", prefs.getwhouser());
		assertEquals("user", prefs.getusertag());
	}
}

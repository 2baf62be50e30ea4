/*
 * Robolectric tests of the dashboard's buttons, its options menu and its start without Play
 * services. checkOptionsMenu is shared with the image screen, since both offer the same menu.
 * Activities are built through setup() and started intents are read from the shadow activity.
 * handleLink, combined with checkActivities(true), lets the tests make exactly one URL openable at
 * a time.
 */
package com.velmeno.love_sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DashboardTest extends ServerCase {

	static DashBoardActivity dashboard() {
		// setup() runs the lifecycle through create, start and resume, so views and menus exist.
		return Robolectric.buildActivity(DashBoardActivity.class).setup().get();
	}

	/** Lets an activity open links with this URL, as an installed app that handles them would. */
	static void handleLink(String url) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "link.handler";
		info.activityInfo.name = "link.handler.Open";
		// Registered for that exact ACTION_VIEW URI, so only that link resolves once activity
		// checking is on.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
	}

	@Test
	public void facebookButtonOpensTheAppWhenInstalledElseTheWebPage() {
		DashBoardActivity dashboard = dashboard();
		String page = dashboard.getString(R.string.fb_page_id);
		// No Facebook app is installed yet, so the button opens the web page.
		dashboard.findViewById(R.id.btnFBLike).performClick();
		assertEquals("https://facebook.com/" + page, shadowOf(dashboard).getNextStartedActivity().getDataString());

		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		shadowOf(dashboard.getPackageManager()).installPackage(facebook);
		dashboard.findViewById(R.id.btnFBLike).performClick();
		assertEquals("fb://page/" + page, shadowOf(dashboard).getNextStartedActivity().getDataString());
	}

	@Test
	public void imagesAndMessagesButtonsOpenTheirScreens() {
		DashBoardActivity dashboard = dashboard();
		dashboard.findViewById(R.id.btn_images).performClick();
		assertEquals(BigImageActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
		dashboard.findViewById(R.id.btn_messages).performClick();
		assertEquals(MessageInList.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void optionsMenuOfTheDashboard() {
		checkOptionsMenu(dashboard());
	}

	@Test
	public void optionsMenuOfTheImageScreen() {
		checkOptionsMenu(Robolectric.buildActivity(BigImageActivity.class).setup().get());
	}

	/** About, Feedback, More apps, then Rate as fewer and more store links can be opened. */
	static void checkOptionsMenu(Activity activity) {
		ShadowActivity shadow = shadowOf(activity);

		shadow.clickMenuItem(R.id.about);
		// The intent the About item started is used to build AboutUsActivity, so the check covers
		// the extras that the menu passes.
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadow.getNextStartedActivity()).setup().get();
		assertTrue(((TextView) about.findViewById(R.id.aboutapp)).getText().toString().contains("Very Thanks!!! For Downloading This Application."));

		shadow.clickMenuItem(R.id.feedback);
		Intent chooser = shadow.getNextStartedActivity();
		// Feedback starts a chooser whose EXTRA_INTENT is the mail intent carrying address and
		// subject.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(activity.getString(R.string.title_send_feedback), chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals(activity.getString(R.string.mail_feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals(activity.getString(R.string.mail_feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));

		shadow.clickMenuItem(R.id.moreapps);
		assertEquals(activity.getString(R.string.account), shadow.getNextStartedActivity().getDataString());

		// With activity checking on, starting an intent that nothing handles throws
		// ActivityNotFoundException, which is what makes Rate fall back.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadow.clickMenuItem(R.id.rating);
		// With no link resolvable, nothing starts and only the toast appears.
		assertNull(shadow.getNextStartedActivity());
		assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());
		handleLink(activity.getString(R.string.store_url_1));
		shadow.clickMenuItem(R.id.rating);
		assertEquals(activity.getString(R.string.store_url_1), shadow.getNextStartedActivity().getDataString());
		// Once both links resolve, store_url_2 opens, so Rate tries it before store_url_1.
		handleLink(activity.getString(R.string.store_url_2));
		shadow.clickMenuItem(R.id.rating);
		assertEquals(activity.getString(R.string.store_url_2), shadow.getNextStartedActivity().getDataString());
	}

	@Test
	public void withoutPlayServicesTheDashboardShowsTheErrorAndStartsNoRegistration() {
		// The Play services package is not installed here, unlike in Launch.
		dashboard();
		assertEquals("Google Play services are missing on this device.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}
}

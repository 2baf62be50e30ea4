/*
 * Drives the dashboard's exit popup. Back shows a grid of 72 store-link icons, and a tap opens the
 * icon's link and toasts it. Rate us falls back to store_url_2 when the market link cannot open.
 * Close hides the popup and keeps the dashboard, while exit finishes it.
 */
package com.velmeno.love_sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PopupTest extends ServerCase {

	/**
	 * Prefix of the store links the icons open.
	 */
	static final String STORE = "https://play.google.com/store/apps/details?id=";

	@Test
	public void backShowsTheExitPopupOfStoreLinks() {
		DashBoardActivity dashboard = DashboardTest.dashboard();
		dashboard.onBackPressed();
		assertTrue(dashboard.pwindo.isShowing());
		GridView grid = (GridView) dashboard.pwindo.getContentView().findViewById(R.id.gridView1);
		ListAdapter icons = grid.getAdapter();
		assertEquals(72, icons.getCount());
		// The last of the 72 cells has its icon drawable set.
		assertNotNull(((ImageView) icons.getView(71, null, grid).findViewById(R.id.item_image)).getDrawable());

		// A null view works because the click listener uses only the position.
		grid.performItemClick(null, 0, 0);
		assertEquals(STORE + "com.velmeno.good_morning_sms", shadowOf(dashboard).getNextStartedActivity().getDataString());
		assertEquals(STORE + "com.velmeno.good_morning_sms", ShadowToast.getTextOfLatestToast());
		grid.performItemClick(null, 71, 71);
		assertEquals(STORE + "com.sample_studio.Buddha_Purnima", shadowOf(dashboard).getNextStartedActivity().getDataString());

		dashboard.pwindo.getContentView().findViewById(R.id.btn_rate_us).performClick();
		// With activity checking off, the market link starts directly.
		assertEquals("market://details?id=com.velmeno.love_sms", shadowOf(dashboard).getNextStartedActivity().getDataString());
		// With checking on, the market link resolves to nothing, so Rate us opens store_url_2, the
		// only link made openable.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		DashboardTest.handleLink(dashboard.getString(R.string.store_url_2));
		dashboard.pwindo.getContentView().findViewById(R.id.btn_rate_us).performClick();
		assertEquals(dashboard.getString(R.string.store_url_2), shadowOf(dashboard).getNextStartedActivity().getDataString());

		dashboard.pwindo.getContentView().findViewById(R.id.btn_close_popup).performClick();
		assertFalse(dashboard.pwindo.isShowing());
		// Close only hides the popup; the dashboard keeps running.
		assertFalse(dashboard.isFinishing());

		// The back image reopens the same popup.
		dashboard.findViewById(R.id.img_back).performClick();
		dashboard.pwindo.getContentView().findViewById(R.id.btn_exit).performClick();
		// Queued main-thread work runs before the popup and finishing are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dashboard.pwindo.isShowing());
		assertTrue(dashboard.isFinishing());
	}
}

/*
 * End-to-end tests of the image screen against the stub server. The pager is filled from the
 * served list, download saves the served bytes exactly once, share needs a saved file first, and a
 * thumbnail tap picks the image that download then saves. Fetching, downloading and image loading
 * run off the main thread, so each helper waits for a visible result.
 */
package com.velmeno.love_sms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

public class ImageScreenTest extends ServerCase {

	/**
	 * Prefix of every URL in the served image list.
	 */
	static final String IMAGES = "http://content.love-sms.example/love_sms/images/";

	static BigImageActivity openImages() throws InterruptedException {
		BigImageActivity screen = Robolectric.buildActivity(BigImageActivity.class).setup().get();
		// LoadImages sets the adapter only after a successful fetch, so a set adapter means the
		// list has arrived.
		waitFor(() -> BigImageActivity.myPager.getAdapter() != null);
		return screen;
	}

	/** Waits until the view shows a served image (96 pixels wide; the loader is 64) and returns it. */
	static void waitForServedImage(ImageView view) throws InterruptedException {
		waitFor(() -> view.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 96);
	}

	static void download(BigImageActivity screen) throws InterruptedException {
		// The success toast is the only completion signal DownloadImage gives.
		screen.findViewById(R.id.img_Download).performClick();
		waitFor(() -> "Image Saved In Your SDCard".equals(ShadowToast.getTextOfLatestToast()));
	}

	static byte[] served(String name) throws Exception {
		// StubServer.DATA holds the files the server serves, so comparing bytes checks the
		// download copied them unchanged.
		return Files.readAllBytes(new File(StubServer.DATA, name).toPath());
	}

	@Test
	public void pagerShowsEveryServedImageAndKeepsTheListForTheNextOpening() throws Exception {
		openImages();
		// The stub server serves four images, love1 to love4.
		assertEquals(4, BigImageActivity.myPager.getAdapter().getCount());
		assertEquals(IMAGES + "love1.jpg", GlobalVar.images_arraylist.get(0));
		assertEquals(IMAGES + "love4.jpg", GlobalVar.images_arraylist.get(3));
		waitForServedImage((ImageView) BigImageActivity.myPager.getChildAt(0));

		// The second opening is checked right after setup() without waiting, so its adapter must
		// come from the kept list.
		Robolectric.buildActivity(BigImageActivity.class).setup();
		assertEquals(4, BigImageActivity.myPager.getAdapter().getCount());
	}

	@Test
	public void downloadSavesTheCurrentImageOnce() throws Exception {
		BigImageActivity screen = openImages();
		download(screen);
		// Index 0 is the first served image, love1.jpg.
		assertArrayEquals(served("love1.jpg"), Files.readAllBytes(GlobalVar.loadImagesFromSDCard(0, screen).toPath()));

		// The file now exists, so a second click only reports it and starts no download.
		screen.findViewById(R.id.img_Download).performClick();
		assertEquals("Image Already Exits In Your SDCard", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareAsksForADownloadFirstThenOffersTheSavedFile() throws Exception {
		BigImageActivity screen = openImages();
		// No file is saved for index 0 yet.
		screen.findViewById(R.id.img_Share).performClick();
		assertEquals("Please Download The Image Then You Can Share It.", ShadowToast.getTextOfLatestToast());

		File saved = GlobalVar.loadImagesFromSDCard(0, screen);
		// An empty file is enough, because share checks only that the file exists.
		saved.getParentFile().mkdirs();
		saved.createNewFile();
		screen.findViewById(R.id.img_Share).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The shared stream is the file for index 0, which carries the one-based number 1 in its
		// name.
		assertEquals(Uri.parse("file:///sdcard/LoveSMS/img_LoveSMS1.jpg"), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void tappingTheThirdThumbnailShowsAndDownloadsTheThirdImage() throws Exception {
		BigImageActivity screen = openImages();
		screen.findViewById(R.id.img_thumbnails).performClick();
		ThumbnailsActivity thumbnails = Robolectric.buildActivity(ThumbnailsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		GridView grid = (GridView) thumbnails.findViewById(R.id.grid_thumbnails);
		assertEquals(4, grid.getAdapter().getCount());
		// A null convertView makes the adapter build a fresh cell, which the loader then fills.
		ImageView third = (ImageView) grid.getAdapter().getView(2, null, grid);
		waitForServedImage(third);

		// Tapping position 2 turns the pager to index 2 and finishes the grid screen.
		grid.performItemClick(third, 2, 2);
		assertTrue(thumbnails.isFinishing());
		assertEquals(2, BigImageActivity.myPager.getCurrentItem());
		// Download now acts on the current item, so it saves love3.jpg under index 2.
		download(screen);
		assertArrayEquals(served("love3.jpg"), Files.readAllBytes(GlobalVar.loadImagesFromSDCard(2, screen).toPath()));
	}
}

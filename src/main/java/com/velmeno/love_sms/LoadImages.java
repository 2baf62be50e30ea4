/*
 * Fetching runs off the UI thread. The answer's "images" array then replaces the shared
 * GlobalVar.images_arraylist and is copied into the static image_urls array, which DownloadImage
 * reads by index. The pager adapter is set only when at least one URL came back. onPostExecute
 * reads the static BigImageActivity.myPager, so that pager must exist by then.
 */
package com.velmeno.love_sms;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fetches the image list from images_url into GlobalVar.images_arraylist and image_urls, then sets
 * the pager's adapter.
 */
public class LoadImages extends AsyncTask<String, String, JSONObject>
{
	/**
	 * Static, so every screen in the process sees the last successful fetch; it stays null until
	 * one happens.
	 */
	static String[] image_urls;
	ViewPagerAdapter adapter;

	Activity activity;
	JSONParser jParser = new JSONParser();

	/**
	 * BigImageActivity builds this in a field initialiser, before its onCreate sets the static
	 * myPager, so the pager handed in here is stale; onPostExecute reads BigImageActivity.myPager.
	 */
	public LoadImages(Activity activity, ViewPager pager)
	{
		this.activity = activity;
	}

	@Override
	protected JSONObject doInBackground(String... args)
	{
		return jParser.makeHttpRequest(activity.getString(R.string.images_url), "GET", new ArrayList<NameValuePair>());
	}

	@Override
	protected void onPostExecute(JSONObject json)
	{
		// A failed request or an answer without the "images" key shows a toast and leaves both
		// lists as they were.
		JSONArray images = json == null ? null : json.optJSONArray("images");
		if (images == null)
		{
			Toast.makeText(activity, "Some Error Please Try Again..", Toast.LENGTH_SHORT).show();
			return;
		}

		// Clearing first means a second load replaces the list instead of appending to it.
		GlobalVar.images_arraylist.clear();
		for (int i = 0; i < images.length(); i++)
			GlobalVar.images_arraylist.add(images.optString(i));
		// A new array built from the list; later changes to the list do not reach it.
		image_urls = GlobalVar.images_arraylist.toArray(new String[0]);

		// An empty "images" array still replaces the lists, but no adapter is set.
		if (image_urls.length > 0)
		{
			// R.drawable.loader is what each page shows while its image is loading.
			adapter = new ViewPagerAdapter(activity, image_urls, R.drawable.loader);
			BigImageActivity.myPager.setAdapter(adapter);
		}
		else
			Toast.makeText(activity, "No data found", Toast.LENGTH_LONG).show();
	}
}

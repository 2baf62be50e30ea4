/*
 * Shows the shared image list as a grid through an anonymous ArrayAdapter. Its cells are bare
 * ImageViews that imageLoader, inherited from BaseActivity, fills from each URL. The grid opens
 * scrolled to the image_index extra. A tap writes the choice back through the static
 * BigImageActivity.myPager, so the image screen must still exist underneath.
 */
package com.velmeno.love_sms;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * The images as a grid of thumbnails. Tapping one turns the image pager to it and closes this
 * screen, so download and share then act on that image.
 */
public class ThumbnailsActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thumbnails);

		GridView gridView = (GridView) findViewById(R.id.grid_thumbnails);
		// The layout resource is 0 because getView is overridden and never inflates anything.
		gridView.setAdapter(new ArrayAdapter<String>(this, 0, GlobalVar.images_arraylist) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				// A recycled cell is reused, and displayImage swaps its content for the new URL.
				ImageView thumbnail = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
				imageLoader.displayImage(getItem(position), thumbnail);
				return thumbnail;
			}
		});
		// Falls back to the first image when the intent carries no image_index.
		gridView.setSelection(getIntent().getIntExtra("image_index", 0));

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Turning the static pager is how the choice reaches the image screen; finishing
				// then returns to it.
				BigImageActivity.myPager.setCurrentItem(position);
				finish();
			}
		});
	}
}

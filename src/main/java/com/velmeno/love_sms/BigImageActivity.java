/*
 * Full-screen image pager. With a connection, it fills a ViewPager from
 * GlobalVar.images_arraylist, or runs LoadImages when that list is empty, and records the selected
 * page. That page index drives three actions: downloading (skipped if the file already exists),
 * sharing (allowed only once the file exists) and opening the thumbnail screen. Without a
 * connection, only the back button is wired and a toast is shown. The options menu opens the about
 * screen, a store URL with a fallback, a feedback mail chooser or the account link.
 */
package com.velmeno.love_sms;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;

public class BigImageActivity extends Activity {

	ImageView img_back,img_Share,ivDownloadImage,img_thumbnails;

	ConnectivityManager cm;
	NetworkInfo netInfo;

	/**
	 * Holds the page index used by download, share and thumbnails. It stays 0 until the user
	 * swipes, because the page listener is attached after setCurrentItem(0).
	 */
	int download_image_index;
	static ViewPager myPager;
	int  loader =R.drawable.loader;
	ViewPagerAdapter adapter;
	LoadImages LoadImagesObj = new LoadImages(this,myPager);
	DownloadImage downloadImageObj=null;


	ImageView iv;
	//---initialize variables---
	int screenheight=0,screenwidth=0;

	StartAppAd startAppAd = new StartAppAd(this);

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

		myPager = (ViewPager)findViewById(R.id.myfivepanelpager);	
		ivDownloadImage = (ImageView)findViewById(R.id.img_Download);

		img_Share = (ImageView)findViewById(R.id.img_Share);

		img_back = (ImageView)findViewById(R.id.img_back);
		img_thumbnails = (ImageView)findViewById(R.id.img_thumbnails);

		iv=new ImageView(this);

		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();		
		screenheight = display.getHeight();
		screenwidth = display.getWidth();


		LinearLayout ll=(LinearLayout)findViewById(R.id.llads);			
		Banner startappBanner = new Banner(this);

		ll.addView(startappBanner);			


		netInfo = cm.getActiveNetworkInfo();
		// All three conditions must hold. getActiveNetworkInfo returns null when there is no
		// active network, so the null check comes first.
		if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable())
		{	

			ivDownloadImage.setVisibility(View.VISIBLE);

			// A non-empty shared list is reused directly. An empty one falls through to
			// LoadImagesObj.execute() to fetch the URLs.
			if(GlobalVar.images_arraylist.size()>0)
			{
				// Copies the shared list into the static LoadImages.image_urls array so the
				// adapter gets one URL per page. For example, three list entries give pages 0 to
				// 2.
				LoadImages.image_urls = new String[GlobalVar.images_arraylist.size()];

				for (int i = 0; i < GlobalVar.images_arraylist.size(); i++) 				
					LoadImages.image_urls[i]=GlobalVar.images_arraylist.get(i);		


				if(LoadImages.image_urls.length>0) 
				{	
					LoadImagesObj.adapter = new ViewPagerAdapter(BigImageActivity.this,LoadImages.image_urls,loader);													
					// The adapter is also stored on LoadImagesObj, so the same object passed to
					// DownloadImage carries it.
					myPager.setAdapter(LoadImagesObj.adapter);
					myPager.setCurrentItem(0);	


				}
				else 
					Toast.makeText(BigImageActivity.this, "No data found",Toast.LENGTH_LONG).show();					

			}
			else LoadImagesObj.execute();



			myPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrollStateChanged(int arg0){

				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {

				}					

				@Override													
				public void onPageSelected(int position)
				{
					download_image_index=position;
				}

			});		

			ivDownloadImage.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) 
				{

					// The local path is derived from the page index, so an existing file means
					// this page was saved before and no task is started.
					File localFileObj =GlobalVar.loadImagesFromSDCard(download_image_index,BigImageActivity.this);		

					if(localFileObj.exists())
					{

						Toast.makeText(BigImageActivity.this,"Image Already Exits In Your SDCard",Toast.LENGTH_LONG).show();

					}
					else 
					{

						// A new task is built on each click because an AsyncTask instance can be
						// executed only once.
						downloadImageObj = new DownloadImage(BigImageActivity.this,LoadImagesObj,download_image_index);							
						downloadImageObj.execute();
					}

				}});


			img_thumbnails.setVisibility(View.VISIBLE);
			img_thumbnails.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent intent_thumbnails = new Intent(BigImageActivity.this,ThumbnailsActivity.class);
					// Passes the current page to the thumbnail screen under the image_index extra.
					intent_thumbnails.putExtra("image_index", download_image_index);
					startActivity(intent_thumbnails);

				}
			});


		}	
		else 
			Toast.makeText(BigImageActivity.this,"Please, Check your Internet Connection..",Toast.LENGTH_SHORT).show();				


		img_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

			}
		});

		img_Share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				File localFileObj =GlobalVar.loadImagesFromSDCard(download_image_index,BigImageActivity.this);

				// Sharing sends the saved file rather than the URL, so the image must be
				// downloaded first.
				if(localFileObj.exists())
				{	
					GlobalVar.shareImage(download_image_index,BigImageActivity.this);	
				}
				else 
				{
					Toast.makeText(getApplicationContext(),"Please Download The Image Then You Can Share It.",Toast.LENGTH_LONG).show();
				}

			}
		});

	}


	/**
	 * Returns false instead of throwing when no installed app handles the intent, which lets the
	 * rating case try a second URL.
	 */
	private boolean MyStartActivity(Intent aIntent) {
		try
		{
			startActivity(aIntent);
			return true;
		}
		catch (ActivityNotFoundException e)
		{
			return false;
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection


		switch (item.getItemId()) {

		case R.id.about:

			Intent aboutIntent=new Intent(this,AboutUsActivity.class);
			startActivity(aboutIntent);
			break;

		case R.id.rating:

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(getResources().getString(R.string.store_url_2)));
			// Tries store_url_2 first, then store_url_1, and shows the toast only when neither can
			// be opened.
			if (!MyStartActivity(intent)) {
				intent.setData(Uri.parse(getResources().getString(R.string.store_url_1)));
				if (!MyStartActivity(intent)) {
					Toast.makeText(this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
				}
			}

			break;


		case R.id.feedback:

			Intent feedbackIntent = new Intent(Intent.ACTION_SEND);
			feedbackIntent.setType("text/html");
			feedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(R.string.mail_feedback_email) });
			feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.mail_feedback_subject));
			feedbackIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.mail_feedback_message));
			startActivity(Intent.createChooser(feedbackIntent, getString(R.string.title_send_feedback)));
			break;


		case R.id.moreapps:

			Uri uri = Uri.parse(getResources().getString(R.string.account));
			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(i);
			break;

		}

		// Every case breaks to here, so the superclass also sees each handled item and its answer
		// is returned.
		return super.onOptionsItemSelected(item);

	}



	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	public void onResume() {

		super.onResume();
		startAppAd.onResume();
	}


	  @Override
	    protected void onDestroy()
	    {
	        super.onDestroy();
	    }

	@Override
	public void onBackPressed() 
	{
		finish();
		super.onBackPressed();
	}



	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
			int orientation = newConfig.orientation;
		}
	}
}

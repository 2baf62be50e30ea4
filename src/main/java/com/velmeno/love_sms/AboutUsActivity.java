/*
 * Shows a fixed thank-you and review message with an ad banner. It forwards pause and resume to
 * the interstitial ad object so that object follows this activity's lifecycle.
 */
package com.velmeno.love_sms;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AboutUsActivity extends Activity
{

	SharedPreferences shp;

	TextView aboutapp;
	ImageView iv;
	//---initialize variables---
	int screenheight=0,screenwidth=0;
	/**
	 * Built during field initialization with the activity as its context. The onPause and onResume
	 * overrides below call it before the superclass, the reverse of the order BigImageActivity
	 * uses.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);



	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_about);

		// This is the same "adids" file name, but this screen only opens it.
		shp=getSharedPreferences("adids",MODE_PRIVATE);
		LinearLayout ll=(LinearLayout)findViewById(R.id.llads);			
		Banner startappBanner = new Banner(this);
		// The banner is created in code and appended to the llads container, so the layout only
		// has to provide a LinearLayout with that id.
		ll.addView(startappBanner);


		iv=new ImageView(this);

		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();		
		screenheight = display.getHeight();
		screenwidth = display.getWidth();


		aboutapp=(TextView)findViewById(R.id.aboutapp);

		aboutapp.setText("\nVery Thanks!!! For Downloading This Application.\n\nPlease Visit The Application For More Messages / Wishes and images.\n\nWe Have Updated Data & We Also Make Update When We Get More New SMS. Keep Visiting The Application.\n\nIf You Like The Application or Not. Please Write Your Precious Review on Play Store.\n\n\n\nSaadar Namaskar");
	}




	@Override
	public void onPause() {
		startAppAd.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		startAppAd.onResume();
		super.onResume();

	}


	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}





	@Override
	public void onBackPressed() {
		// finish() ends this screen, so back returns to whichever screen opened the about page.
		finish();
		super.onBackPressed();
	}

}

/*
 * Main screen activity. It starts the ad SDK and a banner, gives the two main buttons and four
 * labels a custom font, and opens the image or message screen once an interstitial closes or fails
 * to show. On a launch where Play services are available and no flag is stored yet, it starts the
 * registration service and stores a flag so later launches skip it. A local broadcast receiver,
 * registered only between onResume and onPause, logs whether the token reached the server. The
 * back key and the back image both open a popup grid of store links with close, rate and exit
 * buttons, and the options menu adds about, rating, feedback and more-apps actions.
 */
package com.velmeno.love_sms;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;

/**
 * The layout must contain every view id looked up in onCreate and the popup, or the casts and
 * listener calls fail at runtime.
 */
public class DashBoardActivity extends Activity {
	
	 /**
	  * Request code given to the Play services error dialog, so the dialog's result can be matched
	  * to this check.
	  */
	 protected static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
     ImageView iv, ivDownloadImage, img_back, img_Share;
     /**
      * Created in onCreate, registered in onResume and unregistered in onPause, so it only hears
      * broadcasts while the activity is in the foreground.
      */
     protected BroadcastReceiver mRegistrationBroadcastReceiver;          
     /**
      * Log tag taken from the class's simple name, "DashBoardActivity".
      */
     protected String TAG = DashBoardActivity.class.getSimpleName();
     
    /* start App Object */
     StartAppAd startAppAd = new StartAppAd(this);
     TextView textView1, textView2, textView3, textView4;
     LinearLayout linear_box;
     /**
      * Private preferences file "adids", read and written through this field for the "gcmstatus"
      * flag that keeps registration from being started again.
      */
     SharedPreferences shp;
     /**
      * The popup buttons are reassigned each time initiatePopupWindow builds a new popup, so they
      * always point at the most recent popup's views.
      */
     Button btnClosePopup,btnFblike,btnExitPopup,btnRateUsPopup;
     
     String ad_i,ad_b;
    
        @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
                // The SDK is initialised before the layout is set and before the banner below is
                // created, so both the banner and the interstitial field are used only after
                // initialisation.
                StartAppSDK.init(this, getString(R.string.startapp_app_id), true);		
		setContentView(R.layout.activity_dashboard); 
		// The banner is created in code and appended to the llads container, so the container id
		// must exist in activity_dashboard.
		LinearLayout ll = (LinearLayout) findViewById(R.id.llads);
                Banner startAppBanner = new Banner(this);
                ll.addView(startAppBanner);
               
                // Same file the flag check below reads and writes; it is kept apart from the
                // default preferences that the receiver reads.
                shp = getSharedPreferences("adids", MODE_PRIVATE);
                // Opens a social page whose id comes from a string resource, in the installed app
                // when possible and in the browser otherwise.
                btnFblike = (Button) findViewById(R.id.btnFBLike);
                btnFblike.setOnClickListener(new View.OnClickListener() {
					
			@Override
			public void onClick(View v) {
			    // Both branches below assign intent, so it is never null by the time startActivity
			    // runs.
			    Intent intent = null;
			    // getPackageInfo throws when the package is absent; the catch then builds the
			    // https link to the same page id, so the app check decides which URI is used.
			    try
			     {
			     //Check if FB is installed
			      DashBoardActivity.this.getPackageManager()
			      .getPackageInfo("com.facebook.katana", 0);
			       //If it is installed, open page in app
			       intent =
			       new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/"+getString(R.string.fb_page_id)));
			       // Only the in-app deep link gets the new-task flag; the browser fallback is
			       // started without it.
			       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			     } 
			    catch (Exception e) 
			    {
			      //FB app isn't installed, open page in browser
			       intent = 
			       new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/"+getString(R.string.fb_page_id)));
			    }
			    // Runs after the try/catch, so whichever URI was chosen is the one that gets
			    // launched.
			    DashBoardActivity.this.startActivity(intent);				
			}
		});
		/* push notifications */
		mRegistrationBroadcastReceiver = new BroadcastReceiver()
        {
                // Fires when a REGISTRATION_COMPLETE local broadcast arrives. It logs from the
                // SENT_TOKEN_TO_SERVER flag in the default preferences, which defaults to false
                // when the flag is unset, so "fail" is logged until the flag is written as true.
                @Override
                public void onReceive(Context context, Intent intent)
                {
                     SharedPreferences sharedPreferences =
                                PreferenceManager.getDefaultSharedPreferences(context);
                     boolean sentToken =
                                sharedPreferences.getBoolean(Constants.SENT_TOKEN_TO_SERVER, false);
                     if (sentToken)
                     {
                                 Log.d(TAG, "GCM Registration token sent");
                     }
                     else
                     {
                                 Log.d(TAG, "GCM registration fail");
                     }
                      
                }
       };
       // checkPlayServices runs first on every create, so it may show its dialog or finish the
       // activity even when registration was done before. The flag is checked only if services are
       // available, and getString returns the empty default until "gcmstatus" has been written.
       if (checkPlayServices() && shp.getString("gcmstatus", "").equals(""))
       {
                // Start IntentService to register this application with GCM.
                Intent intent = new Intent(this, RegistrationIntentService.class);
                // The registration service is started at most once per stored flag; its outcome
                // comes back through the receiver above.
                startService(intent);                
                // The flag is written right after the service starts, not when registration
                // succeeds, so a failed registration is not started again on later launches.
                SharedPreferences.Editor ed = shp.edit();
                    ed.putString("gcmstatus", "Register");
                    // commit writes synchronously on the main thread and its boolean result is
                    // ignored.
                    ed.commit();
       }
        
       iv = new ImageView(this);
       
    // Button Images
       Button btn_images = (Button) findViewById(R.id.btn_images);
       // Each createFromAsset call loads the typeface from assets again; the asset path must exist
       // or the call throws and onCreate stops here.
       btn_images.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/KINGRICH.TTF"));

    // Button Message
   
        Button btn_messages = (Button) findViewById(R.id.btn_messages);
        btn_messages.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/KINGRICH.TTF"));
       
  
       ivDownloadImage = (ImageView) findViewById(R.id.img_Download);
       img_Share = (ImageView) findViewById(R.id.img_Share);           
       img_back =(ImageView) findViewById(R.id.img_back);
         
       // The download and share icons from the shared header are hidden on this screen; only the
       // back image stays active.
       ivDownloadImage.setVisibility(View.GONE);
       img_Share.setVisibility(View.GONE);
       
  
       textView1 = (TextView) findViewById(R.id.textView1);
   	   textView1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/KINGRICH.TTF"));
       
   	   textView2 = (TextView) findViewById(R.id.textView2);
       textView2.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/KINGRICH.TTF"));	
       
       textView3 = (TextView) findViewById(R.id.textView3);
       textView3.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/KINGRICH.TTF"));	
       
       textView4 = (TextView) findViewById(R.id.textView4);
       textView4.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/KINGRICH.TTF"));	
            
       // Opens the image screen after an interstitial attempt.
       btn_images.setOnClickListener(new View.OnClickListener() {

    	public void onClick(View view) {
                // Navigation happens in the listener, not right after showAd. adHidden runs when
                // the user closes a shown ad and adNotDisplayed runs when none could be shown, so
                // the next screen opens in both cases.
                startAppAd.showAd(new AdDisplayListener() {

                public void adHidden(Ad ad) {
                        startActivity(new Intent(DashBoardActivity.this, BigImageActivity.class));

                }

                public void adNotDisplayed(Ad ad) {
                        startActivity(new Intent(DashBoardActivity.this, BigImageActivity.class));

                }

                // A click on the ad does not navigate by itself; the screen change waits for
                // adHidden.
                public void adClicked(Ad ad) {

                }

                public void adDisplayed(Ad ad) {

                }
        });

}
});

        
        // Same interstitial-then-navigate pattern as the images button, opening the message list
        // instead.
        btn_messages.setOnClickListener(new View.OnClickListener() {
            
        public void onClick(View view) {
                // Both terminal callbacks start MessageInList, so a missing ad never blocks the
                // user from reaching the messages.
                startAppAd.showAd(new AdDisplayListener() {
                        
                public void adHidden(Ad ad) {
                    Intent nextActivity = new Intent(DashBoardActivity.this, MessageInList.class);
                    startActivity(nextActivity);
                        
                }
                        
                public void adNotDisplayed(Ad ad) {
                    Intent nextActivity = new Intent(DashBoardActivity.this, MessageInList.class);
                    startActivity(nextActivity);
                                
                }
                        
                public void adClicked(Ad ad) {
                                
                }
                        
                public void adDisplayed(Ad ad) {
                
                }
            });
                        
            }
        });
       
        // The back image does the same thing as the hardware back key: it opens the exit popup
        // instead of leaving.
        img_back.setOnClickListener(new View.OnClickListener() { 
            public void onClick(View view) {
                initiatePopupWindow();
            };
        });
    }
		

        // push notifications
        private boolean checkPlayServices()
        {
                // Returns true only when the availability check reports SUCCESS. A
                // user-recoverable error shows the resolution dialog, and any other code logs and
                // finishes the activity; both of these return false, which skips registration in
                // onCreate.
                int resultCode =
                                GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
                if (resultCode != ConnectionResult.SUCCESS)
                {
                        if (GooglePlayServicesUtil.isUserRecoverableError(resultCode))
                        {
                                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                                      PLAY_SERVICES_RESOLUTION_REQUEST).show();
                        }
                        else
                        {
                                Log.i(TAG, "This device is not supported.");
                                // finish only schedules the activity to close; onCreate still runs
                                // the rest of its setup after this returns.
                                finish();
                        }
                        return false;
                }
                return true;
        }
		/**
		 * Wraps startActivity so that callers can try another URI. It returns false only when no
		 * activity can handle the intent, and any other exception still propagates.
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
		// Inflates the activity_main menu; returning true lets the menu be shown.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

        
        @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each handled case launches its target and breaks, then every item, handled or not, falls
		// through to the superclass result.
		switch (item.getItemId()) {
		case R.id.about:
			Intent aboutIntent = new Intent(this, AboutUsActivity.class);
			startActivity(aboutIntent);
			break;

		// Tries store_url_2 first and store_url_1 second, reusing the same intent with new data.
		// The toast appears only when neither URI has a handler.
		case R.id.rating:
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(getString(R.string.store_url_2)));
			if (!MyStartActivity(intent)) {
				intent.setData(Uri
						.parse(getString(R.string.store_url_1)));
				if (!MyStartActivity(intent)) {
					Toast.makeText(
							this,
							"Could not open Android market, please install the market app.",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;

		case R.id.feedback:
			// ACTION_SEND with the text/html type and one recipient from resources. The chooser
			// makes the user pick the sending app each time.
			Intent feedbackIntent = new Intent(android.content.Intent.ACTION_SEND);
			feedbackIntent.setType("text/html");
			feedbackIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { getString(R.string.mail_feedback_email) });
			feedbackIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					getString(R.string.mail_feedback_subject));
			feedbackIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					getString(R.string.mail_feedback_message));
			startActivity(Intent.createChooser(feedbackIntent,
					getString(R.string.title_send_feedback)));
			break;
			
		case R.id.moreapps:
                        // Opens the account link from resources in whatever app handles that URI.
                        Uri uri = Uri.parse(getString(R.string.account));
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent2);
                        break;
                   
		}
		
		return super.onOptionsItemSelected(item);
	}

	
    
   
        @Override
	public void onResume() {
		super.onResume();
		   // The ad object is told about resume and pause alongside the activity's own lifecycle.
		   startAppAd.onResume();
		// Matched by the unregister in onPause, so each resume adds exactly one registration and
		// the receiver is never left registered twice.
		LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter(Constants.REGISTRATION_COMPLETE));
	}

        @Override
	public void onPause() {
		super.onPause();
		 startAppAd.onPause();
		// Unregistering here means broadcasts sent while paused are not delivered to this
		// receiver.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
	}

        @Override
	 protected void onDestroy() {
		 // Only the superclass teardown runs; the popup and receiver are not touched here.
		 super.onDestroy(); 
		
	 }

    
        @Override
	public void onBackPressed() {
	 // super.onBackPressed is not called, so back never closes the activity directly. Leaving goes
	 // through the popup's exit button.
	 initiatePopupWindow(); 
	}

	/**
	 * Holds the most recent popup; the close and exit listeners dismiss whatever this points at
	 * when they are clicked.
	 */
	PopupWindow pwindo;
	/**
	 * Builds a new popup on every call, sized from the display, with a grid of icon and link
	 * entries plus close, rate and exit buttons. Every step is inside one try, so a failure
	 * anywhere is only printed.
	 */
	private void initiatePopupWindow() {
	    try {
	        //We need to get the instance of the LayoutInflater
	        
	        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        // The popup root is looked up in the activity's own layout and passed as the parent
	        // for inflation.
	        View layout = inflater.inflate(R.layout.screen_popup,
	                (ViewGroup) findViewById(R.id.popup_element));
	        Display display = 
		((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
		GridView gridView = (GridView) layout.findViewById(R.id.gridView1);			
		ArrayList<Item> gridArray = new ArrayList<Item>();	
		// Raw pixel size of the default display. The height is then divided by 1.2 and truncated,
		// so 1920 becomes 1600 and 1000 becomes 833 (833.33 cut down), while the width stays full.
		int screenheight = display.getHeight();
		int screenwidth = display.getWidth();
		screenheight = (int) (screenheight/1.2);
		// The last argument makes the popup focusable so that it receives touches and key input
		// while shown. It is centred on the screen with no offset.
		pwindo = new PopupWindow(layout, screenwidth, screenheight, true);
	        pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);
	        btnClosePopup = (Button) layout.findViewById(R.id.btn_close_popup);
	        btnExitPopup = (Button) layout.findViewById(R.id.btn_exit);
	        btnRateUsPopup = (Button) layout.findViewById(R.id.btn_rate_us);
	        // Close only dismisses the popup; rate and exit get their listeners after the grid is
	        // built.
	        btnClosePopup.setOnClickListener(cancel_button_click_listener);
	                 
                // Every open decodes all 72 drawables again. Each Item pairs a bitmap with a store
                // link, and the order of these adds sets each entry's grid position.
                Bitmap AppIcon_1= BitmapFactory.decodeResource(getResources(), R.drawable.m_goodmorning);				
		gridArray.add(new Item(AppIcon_1,"https://play.google.com/store/apps/details?id=com.velmeno.good_morning_sms"));

		Bitmap AppIcon_2= BitmapFactory.decodeResource(getResources(), R.drawable.m_goodnight);				
		gridArray.add(new Item(AppIcon_2,"https://play.google.com/store/apps/details?id=com.velmeno.good_night_sms"));
		
		Bitmap AppIcon_3= BitmapFactory.decodeResource(getResources(), R.drawable.m_goodevening);				
		gridArray.add(new Item(AppIcon_3,"https://play.google.com/store/apps/details?id=com.velmeno.good_evening_sms"));

		Bitmap AppIcon_4= BitmapFactory.decodeResource(getResources(), R.drawable.m_condolenceday);				
		gridArray.add(new Item(AppIcon_4,"https://play.google.com/store/apps/details?id=com.velmeno.condolence_day_sms"));

		Bitmap AppIcon_5= BitmapFactory.decodeResource(getResources(), R.drawable.m_ambedkar);				
		gridArray.add(new Item(AppIcon_5,"https://play.google.com/store/apps/details?id=com.velmeno.ambedkar_jaynti_sms"));
		
		Bitmap AppIcon_6= BitmapFactory.decodeResource(getResources(), R.drawable.m_newyear);				
		gridArray.add(new Item(AppIcon_6,"https://play.google.com/store/apps/details?id=com.velmeno.happy_new_year_2015"));	
		
		Bitmap AppIcon_7= BitmapFactory.decodeResource(getResources(), R.drawable.m_anniversary);				
		gridArray.add(new Item(AppIcon_7,"https://play.google.com/store/apps/details?id=com.velmeno.anniversary_sms"));	
		
		Bitmap AppIcon_8= BitmapFactory.decodeResource(getResources(), R.drawable.m_bengalinewyear);				
		gridArray.add(new Item(AppIcon_8,"https://play.google.com/store/apps/details?id=com.velmeno.bengali_new_year_sms"));
		
		Bitmap AppIcon_9= BitmapFactory.decodeResource(getResources(), R.drawable.m_happybirthday);				
		gridArray.add(new Item(AppIcon_9,"https://play.google.com/store/apps/details?id=com.velmeno.happy_birthday_sms"));	
		
		Bitmap AppIcon_10= BitmapFactory.decodeResource(getResources(), R.drawable.m_daughterday);				
		gridArray.add(new Item(AppIcon_10,"https://play.google.com/store/apps/details?id=com.velmeno.daughter_day_sms"));	
		
		Bitmap AppIcon_11= BitmapFactory.decodeResource(getResources(), R.drawable.m_akshaytritiya);				
		gridArray.add(new Item(AppIcon_11,"https://play.google.com/store/apps/details?id=com.velmeno.ambedkar_jaynti_sms"));	
	
		Bitmap AppIcon_12= BitmapFactory.decodeResource(getResources(), R.drawable.m_goodfriday);				
		gridArray.add(new Item(AppIcon_12,"https://play.google.com/store/apps/details?id=com.velmeno.good_friday_sms"));	
		
		Bitmap AppIcon_13= BitmapFactory.decodeResource(getResources(), R.drawable.m_goodbye);				
		gridArray.add(new Item(AppIcon_13,"https://play.google.com/store/apps/details?id=com.velmeno.good_bye_sms"));
		
		Bitmap AppIcon_14= BitmapFactory.decodeResource(getResources(), R.drawable.m_bakrieid);				
		gridArray.add(new Item(AppIcon_14,"https://play.google.com/store/apps/details?id=com.velmeno.bakri_eid_sms"));
	
		Bitmap AppIcon_15= BitmapFactory.decodeResource(getResources(), R.drawable.m_merrychristmas);				
		gridArray.add(new Item(AppIcon_15,"https://play.google.com/store/apps/details?id=com.velmeno.merry_christmas_sms"));
		
		Bitmap AppIcon_16= BitmapFactory.decodeResource(getResources(), R.drawable.m_baisakhi);				
		gridArray.add(new Item(AppIcon_16,"https://play.google.com/store/apps/details?id=com.velmeno.baisakhi_sms"));	
		
		Bitmap AppIcon_17= BitmapFactory.decodeResource(getResources(), R.drawable.m_getwellsoon);				
		gridArray.add(new Item(AppIcon_17,"https://play.google.com/store/apps/details?id=com.velmeno.get_well_soon_sms"));
		
		Bitmap AppIcon_18= BitmapFactory.decodeResource(getResources(), R.drawable.m_repbulic);				
		gridArray.add(new Item(AppIcon_18,"https://play.google.com/store/apps/details?id=com.velmeno.happy_republic_sms"));
		
		Bitmap AppIcon_19= BitmapFactory.decodeResource(getResources(), R.drawable.m_goodluck);				
		gridArray.add(new Item(AppIcon_19,"https://play.google.com/store/apps/details?id=com.velmeno.good_luck_sms"));
		
		Bitmap AppIcon_20= BitmapFactory.decodeResource(getResources(), R.drawable.m_bhaidooj);				
		gridArray.add(new Item(AppIcon_20,"https://play.google.com/store/apps/details?id=com.velmeno.bhai_dooj_sms"));
		
		Bitmap AppIcon_21= BitmapFactory.decodeResource(getResources(), R.drawable.m_chetichand);				
		gridArray.add(new Item(AppIcon_21,"https://play.google.com/store/apps/details?id=com.velmeno.cheti_chand_sms"));
		
		Bitmap AppIcon_22= BitmapFactory.decodeResource(getResources(), R.drawable.m_childrenday);				
		gridArray.add(new Item(AppIcon_22,"https://play.google.com/store/apps/details?id=com.velmeno.children_day_sms"));
		
		Bitmap AppIcon_23= BitmapFactory.decodeResource(getResources(), R.drawable.m_durgapuja);				
		gridArray.add(new Item(AppIcon_23,"https://play.google.com/store/apps/details?id=com.velmeno.durga_puja_sms"));
		
		Bitmap AppIcon_24= BitmapFactory.decodeResource(getResources(), R.drawable.m_easterday);				
		gridArray.add(new Item(AppIcon_24,"https://play.google.com/store/apps/details?id=com.velmeno.easter_sms"));
		
		Bitmap AppIcon_25= BitmapFactory.decodeResource(getResources(), R.drawable.m_govardhanpuja);				
		gridArray.add(new Item(AppIcon_25,"https://play.google.com/store/apps/details?id=com.velmeno.govardhan_puja_sms"));
		
		Bitmap AppIcon_26= BitmapFactory.decodeResource(getResources(), R.drawable.m_gudipadwa);				
		gridArray.add(new Item(AppIcon_26,"https://play.google.com/store/apps/details?id=com.velmeno.gudi_padwa_sms"));
		
		Bitmap AppIcon_27= BitmapFactory.decodeResource(getResources(), R.drawable.m_gurugobind);				
		gridArray.add(new Item(AppIcon_27,"https://play.google.com/store/apps/details?id=com.velmeno.guru_gobind_sms"));
		
		Bitmap AppIcon_28= BitmapFactory.decodeResource(getResources(), R.drawable.m_gurunanakjayanti);				
		gridArray.add(new Item(AppIcon_28,"https://play.google.com/store/apps/details?id=com.velmeno.guru_nanak_jayanti_sms"));
		
		Bitmap AppIcon_29= BitmapFactory.decodeResource(getResources(), R.drawable.m_gurupurnima);				
		gridArray.add(new Item(AppIcon_29,"https://play.google.com/store/apps/details?id=com.velmeno.guru_purnima_sms"));
		
		Bitmap AppIcon_30= BitmapFactory.decodeResource(getResources(), R.drawable.m_halloween);				
		gridArray.add(new Item(AppIcon_30,"https://play.google.com/store/apps/details?id=com.velmeno.halloween_sms"));
		
		Bitmap AppIcon_31= BitmapFactory.decodeResource(getResources(), R.drawable.m_friendshipday);				
		gridArray.add(new Item(AppIcon_31,"https://play.google.com/store/apps/details?id=com.velmeno.friendship_sms"));
		
		Bitmap AppIcon_32= BitmapFactory.decodeResource(getResources(), R.drawable.m_bhogi);				
		gridArray.add(new Item(AppIcon_32,"https://play.google.com/store/apps/details?id=com.velmeno.happy_bhogi_sms"));
		
		Bitmap AppIcon_33= BitmapFactory.decodeResource(getResources(), R.drawable.m_onam);				
		gridArray.add(new Item(AppIcon_33,"https://play.google.com/store/apps/details?id=com.velmeno.happy_onam_sms"));
		
		Bitmap AppIcon_34= BitmapFactory.decodeResource(getResources(), R.drawable.m_pongal);				
		gridArray.add(new Item(AppIcon_34,"https://play.google.com/store/apps/details?id=com.velmeno.happy_pongal_sms"));
		
		Bitmap AppIcon_35= BitmapFactory.decodeResource(getResources(), R.drawable.m_ramzan);				
		gridArray.add(new Item(AppIcon_35,"https://play.google.com/store/apps/details?id=com.velmeno.happy_ramzan_sms"));
		
		Bitmap AppIcon_36= BitmapFactory.decodeResource(getResources(), R.drawable.m_holi);				
		gridArray.add(new Item(AppIcon_36,"https://play.google.com/store/apps/details?id=com.sample_studio.happy_holi_sms"));
		
		Bitmap AppIcon_37= BitmapFactory.decodeResource(getResources(), R.drawable.m_makarsankranti);				
		gridArray.add(new Item(AppIcon_37,"https://play.google.com/store/apps/details?id=com.velmeno.happy_makarsakranti_sms"));
		
		Bitmap AppIcon_38= BitmapFactory.decodeResource(getResources(), R.drawable.m_lohari);				
		gridArray.add(new Item(AppIcon_38,"https://play.google.com/store/apps/details?id=com.velmeno.happy_lohari_sms"));
		
		
		Bitmap AppIcon_39= BitmapFactory.decodeResource(getResources(), R.drawable.m_kalichaudas);				
		gridArray.add(new Item(AppIcon_39,"https://play.google.com/store/apps/details?id=com.velmeno.happy_kalichaudas_sms"));
		
		
		Bitmap AppIcon_40= BitmapFactory.decodeResource(getResources(), R.drawable.m_mothersday);				
		gridArray.add(new Item(AppIcon_40,"https://play.google.com/store/apps/details?id=com.velmeno.happy_mothersday_sms"));
		
		Bitmap AppIcon_41= BitmapFactory.decodeResource(getResources(), R.drawable.m_nagpanchmi);				
		gridArray.add(new Item(AppIcon_41,"https://play.google.com/store/apps/details?id=com.velmeno.happy_nagpanchmi_sms"));
		
		Bitmap AppIcon_42= BitmapFactory.decodeResource(getResources(), R.drawable.m_navratri);				
		gridArray.add(new Item(AppIcon_42,"https://play.google.com/store/apps/details?id=com.velmeno.happy_navratri_sms"));
		
		Bitmap AppIcon_43= BitmapFactory.decodeResource(getResources(), R.drawable.m_happynewyear);				
		gridArray.add(new Item(AppIcon_43,"https://play.google.com/store/apps/details?id=com.velmeno.happy_newyear_sms"));
		
		Bitmap AppIcon_44= BitmapFactory.decodeResource(getResources(), R.drawable.m_holamohalla);				
		gridArray.add(new Item(AppIcon_44,"https://play.google.com/store/apps/details?id=com.velmeno.hola_mohalla_sms"));
		
		Bitmap AppIcon_45= BitmapFactory.decodeResource(getResources(), R.drawable.m_eidmilad);				
		gridArray.add(new Item(AppIcon_45,"https://play.google.com/store/apps/details?id=com.velmeno.eid_milad_sms"));
		
		Bitmap AppIcon_46= BitmapFactory.decodeResource(getResources(), R.drawable.m_fathersday);				
		gridArray.add(new Item(AppIcon_46,"https://play.google.com/store/apps/details?id=com.velmeno.fathers_day_sms"));
		
		Bitmap AppIcon_47= BitmapFactory.decodeResource(getResources(), R.drawable.m_ganeshchaturthi);				
		gridArray.add(new Item(AppIcon_47,"https://play.google.com/store/apps/details?id=com.velmeno.ganesh_chaturthi_sms"));
		
		Bitmap AppIcon_48= BitmapFactory.decodeResource(getResources(), R.drawable.m_hanukkah);				
		gridArray.add(new Item(AppIcon_48,"https://play.google.com/store/apps/details?id=com.velmeno.hanukkah_sms"));
		
		Bitmap AppIcon_49= BitmapFactory.decodeResource(getResources(), R.drawable.m_hanumanjayanti);				
		gridArray.add(new Item(AppIcon_49,"https://play.google.com/store/apps/details?id=com.velmeno.hanuman_jayanti_sms"));
		
		Bitmap AppIcon_50= BitmapFactory.decodeResource(getResources(), R.drawable.m_teej);				
		gridArray.add(new Item(AppIcon_50,"https://play.google.com/store/apps/details?id=com.velmeno.happy_teej_sms"));
		
		Bitmap AppIcon_51= BitmapFactory.decodeResource(getResources(), R.drawable.m_happyshivaratri);				
		gridArray.add(new Item(AppIcon_51,"https://play.google.com/store/apps/details?id=com.velmeno.happy_shivaratri_msg"));
		
		Bitmap AppIcon_52= BitmapFactory.decodeResource(getResources(), R.drawable.m_ugadi);				
		gridArray.add(new Item(AppIcon_52,"https://play.google.com/store/apps/details?id=com.velmeno.happy_ugadi_msgs"));
		
		Bitmap AppIcon_53= BitmapFactory.decodeResource(getResources(), R.drawable.m_ramnavmi);				
		gridArray.add(new Item(AppIcon_53,"https://play.google.com/store/apps/details?id=com.velmeno.ram_navami_sms"));
		
		Bitmap AppIcon_54= BitmapFactory.decodeResource(getResources(), R.drawable.m_saraswatipuja);				
		gridArray.add(new Item(AppIcon_54,"https://play.google.com/store/apps/details?id=com.velmeno.saraswati_puja_sms"));
		
		Bitmap AppIcon_55= BitmapFactory.decodeResource(getResources(), R.drawable.m_takecare);				
		gridArray.add(new Item(AppIcon_55,"https://play.google.com/store/apps/details?id=com.velmeno.take_care_sms"));
		
		Bitmap AppIcon_56= BitmapFactory.decodeResource(getResources(), R.drawable.m_tamilhappynewyear);				
		gridArray.add(new Item(AppIcon_56,"https://play.google.com/store/apps/details?id=com.velmeno.tamil_happy_new_year_sms"));
		
		Bitmap AppIcon_57= BitmapFactory.decodeResource(getResources(), R.drawable.m_thankyou);				
		gridArray.add(new Item(AppIcon_57,"https://play.google.com/store/apps/details?id=com.velmeno.thank_you_sms"));
		
		Bitmap AppIcon_58= BitmapFactory.decodeResource(getResources(), R.drawable.m_thanksgivingday);				
		gridArray.add(new Item(AppIcon_58,"https://play.google.com/store/apps/details?id=com.velmeno.thanks_giving_day_sms"));
		
		Bitmap AppIcon_59= BitmapFactory.decodeResource(getResources(), R.drawable.m_weekend);				
		gridArray.add(new Item(AppIcon_59,"https://play.google.com/store/apps/details?id=com.velmeno.weekend_sms"));
		
		Bitmap AppIcon_60= BitmapFactory.decodeResource(getResources(), R.drawable.m_womensday);				
		gridArray.add(new Item(AppIcon_60,"https://play.google.com/store/apps/details?id=com.velmeno.womens_day_sms"));

		Bitmap AppIcon_61= BitmapFactory.decodeResource(getResources(), R.drawable.m_janmashtami);				
		gridArray.add(new Item(AppIcon_61,"https://play.google.com/store/apps/details?id=com.sample_studio.janmashtami_sms"));

		Bitmap AppIcon_62= BitmapFactory.decodeResource(getResources(), R.drawable.m_karwachauth);				
		gridArray.add(new Item(AppIcon_62,"https://play.google.com/store/apps/details?id=com.velmeno.karwa_chauth_sms"));
	
		Bitmap AppIcon_63= BitmapFactory.decodeResource(getResources(), R.drawable.m_love);				
		gridArray.add(new Item(AppIcon_63,"https://play.google.com/store/apps/details?id=com.velmeno.love_sms"));
		
		Bitmap AppIcon_64= BitmapFactory.decodeResource(getResources(), R.drawable.m_mahavirjayanti);				
		gridArray.add(new Item(AppIcon_64,"https://play.google.com/store/apps/details?id=com.velmeno.mahavir_jayanti_sms"));
		
		Bitmap AppIcon_65= BitmapFactory.decodeResource(getResources(), R.drawable.m_valentine);				
		gridArray.add(new Item(AppIcon_65,"https://play.google.com/store/apps/details?id=com.velmeno.valentine"));
		
		Bitmap AppIcon_66= BitmapFactory.decodeResource(getResources(), R.drawable.m_sayari);				
		gridArray.add(new Item(AppIcon_66,"https://play.google.com/store/apps/details?id=com.velmeno.shayari"));

		Bitmap AppIcon_67= BitmapFactory.decodeResource(getResources(), R.drawable.m_jokes);				
		gridArray.add(new Item(AppIcon_67,"https://play.google.com/store/apps/details?id=com.velmeno.jokes"));
		
		Bitmap AppIcon_68= BitmapFactory.decodeResource(getResources(), R.drawable.m_fact);				
		gridArray.add(new Item(AppIcon_68,"https://play.google.com/store/apps/details?id=com.velmeno.facts"));
	
		Bitmap AppIcon_69= BitmapFactory.decodeResource(getResources(), R.drawable.m_independanceday);				
		gridArray.add(new Item(AppIcon_69,"https://play.google.com/store/apps/details?id=com.sample_studio.independence_day"));
		
		Bitmap  AppIcon_70= BitmapFactory.decodeResource(getResources(), R.drawable.m_raksha);				
		gridArray.add(new Item(AppIcon_70,"https://play.google.com/store/apps/details?id=com.sample_studio.rakshabandhan"));
		
		Bitmap  AppIcon_71= BitmapFactory.decodeResource(getResources(), R.drawable.m_basant);				
		gridArray.add(new Item(AppIcon_71,"https://play.google.com/store/apps/details?id=com.sample_studio.basantpanchami"));
		
		Bitmap  AppIcon_72= BitmapFactory.decodeResource(getResources(), R.drawable.m_buddha);				
		gridArray.add(new Item(AppIcon_72,"https://play.google.com/store/apps/details?id=com.sample_studio.Buddha_Purnima"));
		
		
		
	     	// The adapter renders each Item with the row_grid layout in list order, so a grid
	     	// position maps straight to an index in gridArray.
	     	CustomGridViewAdapter customGridAdapter = new CustomGridViewAdapter(this, R.layout.row_grid, gridArray);
		gridView.setAdapter(customGridAdapter);	
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
		// Reads the clicked entry by position from gridArray, which the anonymous class captures
		// from the enclosing method.
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
		{
			Item item = gridArray.get(position);
		    // The string returned by getTitle is parsed as the URI to open, so each entry's second
		    // constructor argument must be a valid link.
		    Uri uri = Uri.parse(item.getTitle());
		    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
		    startActivity(intent2);							
		    // The toast shows the same link string after the view intent has been started.
		    Toast.makeText(getApplicationContext(), gridArray.get(position).getTitle(), Toast.LENGTH_SHORT).show();
		  
		 }
                                                   
		}); // onItemClick ends here				
		
		// Tries the market scheme with this app's package name first and store_url_2 second. If
		// both lack a handler, nothing is shown because the second result is ignored.
		btnRateUsPopup.setOnClickListener(new View.OnClickListener() {

		    public void onClick(View v) 
		           {
		              Intent intent = new Intent(Intent.ACTION_VIEW);
					// The package name is read at runtime, so this link always points at the
					// installed app's own listing.
					intent.setData(Uri.parse("market://details?id="+getApplicationContext().getPackageName()));
					if (!MyStartActivity(intent)) {
						intent.setData(Uri.parse(getApplicationContext().getResources().getString(R.string.store_url_2)));
						MyStartActivity(intent);
					}
		   }
		});
					
		// Exit dismisses the popup before finishing so that the window is not left attached to a
		// closing activity.
		btnExitPopup.setOnClickListener(new View.OnClickListener() {

		    			
		    public void onClick(View view) {
		       pwindo.dismiss();	
		       finish();
		    }

		});
					
					
	    } catch (Exception e) {
	        // Any exception while building the popup is printed and swallowed, so a back press can
	        // end with no popup shown, or with one whose later buttons are not wired.
	        e.printStackTrace();
	    }
	}
	/**
	 * Created when the field is initialised but only attached after pwindo has been assigned, so
	 * by the time it is clicked pwindo refers to the popup that holds the button.
	 */
	private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
	    public void onClick(View v) {
	        pwindo.dismiss();
	    }
	};	
	public void onConfigurationChanged(Configuration newConfig)
	{
		// Calling through to the superclass is required by the Activity contract; the orientation
		// read below does not change any state.
		super.onConfigurationChanged(newConfig);
		int currentOrientation = newConfig.orientation;
		if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE)
		{
		} 
		else
		{
		}
	}   
}

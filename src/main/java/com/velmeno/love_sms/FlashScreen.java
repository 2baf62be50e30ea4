/*
 * Launch screen. It initialises the ad SDK first, then checks for an active connection. With a
 * connection it opens DashBoardActivity and finishes; without one it shows a dialog whose OK
 * button closes this screen. LoadAdIds is a background task that fetches a JSON object from the
 * ids_url resource and reads its "b" and "i" strings. On success it stores them as ad_b and ad_i
 * in shp and then opens the dashboard, with a progress dialog covering the request.
 */
package com.velmeno.love_sms;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FlashScreen extends Activity
{

	ConnectivityManager cm;
	NetworkInfo netInfo;

	private ProgressDialog pDialog;
	JSONParser jParser = new JSONParser();

	String ad_b,ad_i;
	SharedPreferences shp;

	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{

		// Called before super.onCreate and before any ad object on this or later screens is used.
		StartAppSDK.init(this, getString(R.string.startapp_app_id),true);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flash_screen);


		cm=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);


		netInfo = cm.getActiveNetworkInfo();


		if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable())
		{						 			
			Intent i = new Intent(getApplicationContext(), DashBoardActivity.class);
			startActivity(i);
			// finish() takes the splash off the back stack, so pressing back from the dashboard
			// does not return here.
			finish();
		}
		else
		{
			AlertDialog.Builder alert= new AlertDialog.Builder(this);
			alert.setTitle(getString(R.string.app_name));
			alert.setMessage("Please Check Your Internet Connection");
			alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton)
				{
					finish();
				}

			});
			alert.show();
		}


	}



	@Override
	public void onResume() {

		super.onResume();
		startAppAd.onResume();
	}



	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}



	@Override
	public void onBackPressed() 
	{
		startAppAd.onBackPressed();

		super.onBackPressed();
	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.flash_screen, menu);
		return true;
	}


	class LoadAdIds extends AsyncTask<String, String, String> 
	{

		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			pDialog = new ProgressDialog(FlashScreen.this);
			pDialog.setMessage("Setting Environment... Please wait...");
			pDialog.setIndeterminate(false);
			// Not cancelable, so the user cannot dismiss it while the request runs. onPostExecute
			// dismisses it in every outcome.
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected String doInBackground(String... args) 
		{

			List<NameValuePair> params = new ArrayList<NameValuePair>();

			try 
			{	
				JSONObject json_ad = jParser.makeHttpRequest(getResources().getString(R.string.ids_url), "GET", params);


				Log.d("All ids: ", json_ad.toString());

				// A missing "b" or "i" key makes get throw JSONException, which is caught below
				// and leaves both fields as they were.
				ad_b=(String) json_ad.get("b");
				ad_i=(String) json_ad.get("i");


			}
			catch (JSONException e)
			{				
				e.printStackTrace();
				Toast.makeText(FlashScreen.this,"Some Error Please Try Again..", Toast.LENGTH_SHORT).show();
			}

			return null;

		}

		@Override
		protected void onPostExecute(String file_url)
		{

			pDialog.dismiss();

			// Only ad_i is checked. If the request never set it, it is still null, so the dialog
			// closes and the app stays on this screen.
			if(ad_i!=null)
			{
				SharedPreferences.Editor ed=shp.edit();
				ed.putString("ad_b",ad_b);
				ed.putString("ad_i",ad_i);
				ed.commit();

				// starting DashBoardActivity
				Intent i = new Intent(getApplicationContext(), DashBoardActivity.class);
				startActivity(i);
				finish();
			}
		}

	}

}

/*
 * Runs on IntentService's worker thread, so the blocking token request and the POST can be made
 * inline. It posts app name, package, platform, device id, model and token as a form to
 * GCM_REGISTRATION_URL. The outcome is stored in the default shared preferences, and completion is
 * broadcast in every case, so a listener always hears back and can read the flag.
 */
package com.velmeno.love_sms;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Gets a push token, registers it with the push server, stores whether that worked under
 * Constants.SENT_TOKEN_TO_SERVER and broadcasts Constants.REGISTRATION_COMPLETE.
 */
public class RegistrationIntentService extends IntentService
{
	private static final String TAG = "RegIntentService";

	public RegistrationIntentService()
	{
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		// Starts as false, so a token failure, no answer or a rejected answer all store false.
		boolean sent = false;
		try
		{
			// A blocking call that throws IOException when no token can be obtained; the catch
			// below handles that.
			String token = InstanceID.getInstance(this).getToken(getString(R.string.gcm_defaultSenderId), "GCM", null);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair(Constants.APP_NAME, getString(R.string.app_name)));
			params.add(new BasicNameValuePair(Constants.APP_KEY, getPackageName()));
			params.add(new BasicNameValuePair(Constants.TYPE, "android"));
			// ANDROID_ID is sent as the device's id under Constants.UUID.
			params.add(new BasicNameValuePair(Constants.UUID, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)));
			params.add(new BasicNameValuePair(Constants.NAME, Build.MODEL));
			params.add(new BasicNameValuePair(Constants.PUSH_ID, token));

			JSONObject json = new JSONParser().makeHttpRequest(Constants.GCM_REGISTRATION_URL, "POST", params);
			// Only an answer whose success field equals 1 counts; optInt returns 0 when the field
			// is missing, so that case counts as not sent.
			sent = json != null && json.optInt(Constants.SUCCESS) == 1;
			Log.d(TAG, json == null ? "No answer from the push server" : json.optString(Constants.MESSAGE));
		}
		catch (IOException e)
		{
			Log.d(TAG, "Failed to get a push token", e);
		}

		// commit writes synchronously, so a receiver of the broadcast below already reads the new
		// value.
		PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(Constants.SENT_TOKEN_TO_SERVER, sent).commit();
		// LocalBroadcastManager delivers only inside this app's process.
		LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(Constants.REGISTRATION_COMPLETE));
	}
}

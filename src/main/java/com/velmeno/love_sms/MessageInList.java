/*
 * Binds the shared GlobalVar.messages_arraylist directly to a ListView. Because the list is
 * static, it is fetched once per process and stays filled for later openings. LoadMessages appends
 * to that same list on the UI thread and then notifies the adapter. Taps read the tapped text from
 * the shared list, so a row's position and the list index always match.
 */
package com.velmeno.love_sms;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the messages, fetched from messages_url into GlobalVar.messages_arraylist when that list is
 * empty. Tapping a message sends it on through a chooser.
 */
public class MessageInList extends Activity
{
	ListView listView;
	ArrayAdapter<String> adapter;
	private ProgressDialog pDialog;
	JSONParser jParser = new JSONParser();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_list);

		listView = (ListView) findViewById(R.id.list_messages);
		// ArrayAdapter keeps a reference to the given list rather than a copy, so appending to the
		// shared list and calling notifyDataSetChanged shows the new rows.
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, GlobalVar.messages_arraylist);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// ACTION_SEND with text/plain, wrapped in a chooser so the user picks the app that
				// sends the message.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, GlobalVar.messages_arraylist.get(position));
				startActivity(Intent.createChooser(sharingIntent, "Share message using"));
			}
		});

		// The fetch runs only while the list is empty; if it ran on every opening, each opening
		// would append the messages again.
		if (GlobalVar.messages_arraylist.isEmpty())
			new LoadMessages().execute();
	}

	/**
	 * Fetches the message list and shows it, or a toast when the fetch fails or nothing came.
	 */
	class LoadMessages extends AsyncTask<String, String, JSONObject>
	{
		@Override
		protected void onPreExecute()
		{
			// pDialog is the activity's field; onPostExecute dismisses it.
			pDialog = new ProgressDialog(MessageInList.this);
			pDialog.setMessage("Loading Messages... Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected JSONObject doInBackground(String... args)
		{
			return jParser.makeHttpRequest(getString(R.string.messages_url), "GET", new ArrayList<NameValuePair>());
		}

		@Override
		protected void onPostExecute(JSONObject json)
		{
			// Dismissed before anything else, so the dialog goes away on failure too.
			pDialog.dismiss();
			JSONArray messages = json == null ? null : json.optJSONArray("messages");
			// Testing for null inside the loop condition means a failed request or a missing
			// "messages" key adds nothing.
			for (int i = 0; messages != null && i < messages.length(); i++)
				GlobalVar.messages_arraylist.add(messages.optString(i));
			// Needed because the list was changed directly rather than through the adapter.
			adapter.notifyDataSetChanged();

			// The toast covers every way of getting no data: no answer, no key, or an empty array.
			if (GlobalVar.messages_arraylist.isEmpty())
				Toast.makeText(MessageInList.this, "No messages found, Please Try Again..", Toast.LENGTH_SHORT).show();
		}
	}
}

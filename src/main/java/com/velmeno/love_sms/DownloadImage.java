/*
 * Downloads one image in the background while a non-cancellable progress dialog blocks the screen,
 * then reports the result by toast. The constructor fixes the target file from the index.
 * doInBackground copies the URL stream into that file, and onPostExecute dismisses the dialog and
 * picks the toast from the Boolean result. It reads LoadImages.image_urls by index, so that array
 * must be filled before execute.
 */
package com.velmeno.love_sms;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves image_urls[index] to the file that GlobalVar.loadImagesFromSDCard names for that index.
 */
public class DownloadImage extends AsyncTask<String, String, Boolean>
{
	Activity activity;
	int index;
	File file;
	private ProgressDialog pDialog;

	public DownloadImage(Activity activity, LoadImages loadImages, int index)
	{
		this.activity = activity;
		this.index = index;
		// Resolved once on the UI thread, so the background copy and the failure cleanup act on
		// the same file.
		file = GlobalVar.loadImagesFromSDCard(index, activity);
	}

	@Override
	protected void onPreExecute()
	{
		pDialog = new ProgressDialog(activity);
		pDialog.setMessage("Downloading Image... Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();
	}

	@Override
	protected Boolean doInBackground(String... args)
	{
		try
		{
			// Creates the folder when it is missing; an existing folder is fine and the result is
			// not checked.
			file.getParentFile().mkdirs();
			InputStream in = new URL(LoadImages.image_urls[index]).openStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			// read returns -1 at end of stream; writing only n bytes keeps the last, shorter chunk
			// from carrying stale buffer bytes.
			for (int n; (n = in.read(buffer)) != -1; )
				out.write(buffer, 0, n);
			out.close();
			in.close();
			return true;
		}
		catch (IOException e)
		{
			Log.e("DownloadImage", "Download failed", e);
			// A partial file would otherwise count as already downloaded.
			file.delete();
			// false selects the failure toast in onPostExecute.
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean saved)
	{
		// Both this and onPreExecute run on the UI thread, so the dialog created there is always
		// set here.
		pDialog.dismiss();
		Toast.makeText(activity, saved ? "Image Saved In Your SDCard" : "Download Failed, Please Try Again..", Toast.LENGTH_LONG).show();
	}
}

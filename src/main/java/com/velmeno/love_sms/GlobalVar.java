/*
 * Application subclass that sets up the image loader at startup and keeps process-wide static
 * state: shared lists of messages and image URLs. Its two helpers map a page index to a saved
 * image and share that image, both building the file name from folder_path_name and the index plus
 * one.
 */
package com.velmeno.love_sms;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;

public class GlobalVar extends Application {

	static Context context;
	static int local_download_image_index;
	public static ArrayList<String> messages_arraylist=new ArrayList<String>();		
	public static ArrayList<String> images_arraylist=new ArrayList<String>();

	@Override
	public void onCreate()
	{
		super.onCreate();
		// The pager and the thumbnails share one ImageLoader, set up once when the app starts.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public static File loadImagesFromSDCard(int download_image_index,Context con)
	{
		context=con;
		local_download_image_index=download_image_index;

		// The file name shifts the index by one: with folder name F, index 0 maps to <external
		// storage>/F/img_F1.jpg. This only builds the File object and does not create or check it.
		File localFileObj=new File(Environment.getExternalStorageDirectory() + "/" + context.getResources().getString(R.string.folder_path_name) + "/img_"+context.getResources().getString(R.string.folder_path_name)+"" +(local_download_image_index +1)+ ".jpg");


		return localFileObj;
	}


	public static void shareImage(int download_image_index,Context con)
	{

		context=con;
		local_download_image_index=download_image_index;


		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		Uri screenshotUri = Uri.parse("file:///sdcard/"+context.getString(R.string.folder_path_name)+"/img_"+context.getString(R.string.folder_path_name)+""+(local_download_image_index+1)+".jpg");         
		sharingIntent.setType("image/*");
		sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
		context.startActivity(Intent.createChooser(sharingIntent, "Share image using"));

	}


}

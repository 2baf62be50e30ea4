package com.velmeno.love_sms;

import android.graphics.Bitmap;

/**
 * One cell of the exit popup's grid: an app's icon and its store link, held as the title.
 */
public class Item
{
	Bitmap image;
	String title;

	public Item(Bitmap image, String title)
	{
		this.image = image;
		this.title = title;
	}

	public Bitmap getImage()
	{
		return image;
	}

	public String getTitle()
	{
		return title;
	}
}

/*
 * Gives the pager one ImageView per URL, created when a page is needed and removed when the pager
 * drops it. The view itself is returned as the page key, so isViewFromObject is an identity check.
 * Images load asynchronously through the ImageLoader singleton, with the options built once in the
 * constructor.
 */
package com.velmeno.love_sms;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One full-screen image a page, loaded from its URL; the loader drawable shows while it loads.
 */
public class ViewPagerAdapter extends PagerAdapter
{
	Context context;
	String[] urls;
	DisplayImageOptions options;

	public ViewPagerAdapter(Context context, String[] urls, int loader)
	{
		this.context = context;
		this.urls = urls;
		// Built once and shared by every page; the loader drawable is shown until the URL's image
		// arrives.
		options = new DisplayImageOptions.Builder().showImageOnLoading(loader).build();
	}

	@Override
	public int getCount()
	{
		// The page count is fixed by the array passed in at construction.
		return urls.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		ImageView imageView = new ImageView(context);
		ImageLoader.getInstance().displayImage(urls[position], imageView, options);
		// PagerAdapter requires the page's view to be added to the container here; destroyItem
		// removes the same object.
		container.addView(imageView, new ViewPager.LayoutParams());
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// Holds because instantiateItem returns the view itself as the key.
		return view == object;
	}
}

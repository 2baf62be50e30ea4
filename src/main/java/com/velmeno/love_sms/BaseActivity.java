/*
 * Gives subclassing activities a field holding the shared ImageLoader singleton.
 */
package com.velmeno.love_sms;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseActivity extends Activity {

	protected ImageLoader imageLoader = ImageLoader.getInstance();
}

// Stand-in for the StartApp ad SDK's interstitial (an ad service, not served here): it serves no ad,
// so showAd tells its listener that no ad was displayed and the caller goes on.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void showAd(AdDisplayListener listener) {
		// Passes null, where the SDK passes the ad that failed to show.
		listener.adNotDisplayed(null);
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onBackPressed() {
	}
}

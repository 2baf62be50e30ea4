// Stand-in for the StartApp ad SDK's ad type (an ad service, not served here).
package com.startapp.android.publish.adsCommon;

public class Ad {
}

package com.hziqlfketv.fseqknhmfk157637;

import android.app.Activity;

/**
 * Stand-in for the ad service's MA: it shows no ad and only counts how often one is asked for.
 */
public class MA {
	public static int asked;

	public MA(Activity activity, Object listener, boolean caching) {
	}

	public void callSmartWallAd() {
		asked++;
	}
}

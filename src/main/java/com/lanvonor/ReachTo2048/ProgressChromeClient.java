package com.lanvonor.ReachTo2048;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
	final MainActivity activity;

	ProgressChromeClient(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// WebView reports progress as 0 to 100 and the window bar runs 0 to 10000, so 50 becomes
		// 5000.
		activity.hostActivity.setProgress(newProgress * 100);
	}
}

/*
 * Shows a long toast with the WebView's error description each time a page load reports an error,
 * using the activity passed in at construction.
 */
package com.lanvonor.ReachTo2048;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class ErrorViewClient extends WebViewClient {
	final MainActivity activity;

	ErrorViewClient(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// The toast uses the activity's hostActivity as its context, and the text is the
		// description WebView supplies, prefixed with a fixed phrase.
		Toast.makeText(activity.hostActivity, "Oh no! " + description,
				Toast.LENGTH_LONG).show();
	}

}

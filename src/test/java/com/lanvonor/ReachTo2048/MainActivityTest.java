package com.lanvonor.ReachTo2048;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.jkardeb.ReachTo2048.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private WebView webView;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(MainActivity.class);
		webView = (WebView) activity.findViewById(R.id.web);
	}

	@Test
	public void startLoadsTheGamePageWhoseAdsBridgeShowsTheInterstitial() throws Exception {
		assertEquals("file:///android_asset/android_asset/index.html", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		try (InputStream page = activity.getAssets().open("android_asset/index.html")) {
			assertTrue(new String(page.readAllBytes(), UTF_8).contains("Ads.showAds()"));
		}

		MainActivity.AdBridge ads = (MainActivity.AdBridge) shadowOf(webView).getJavascriptInterface("Ads");
		assertTrue(ads.getClass().getMethod("showAds").isAnnotationPresent(JavascriptInterface.class));
		Thread page = new Thread(ads::showAds);
		page.start();
		page.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Interstitial shown: " + activity.getString(R.string.idInterstitial),
				ShadowLog.getLogsForTag("Ads").get(0).msg);
	}
}

/*
 * Checks the main activity through Robolectric shadows instead of a device. Each test starts from
 * a fresh activity with its options menu built by start. The tests drive the activity's web view
 * callbacks, its "Ads" JavaScript bridge and its menu dialogs directly. They then read the results
 * from recorded logs, toasts, dialogs and started intents.
 */
package com.lanvonor.ReachTo2048;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.jkardeb.ReachTo2048.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private WebView webView;
	private Menu menu;

	@Before
	public void start() {
		// setupActivity runs the activity through create, start and resume, so the web view has
		// already been given its page before any test runs.
		activity = Robolectric.setupActivity(MainActivity.class);
		webView = activity.findViewById(R.id.web);
		// RoboMenu is a plain in-memory menu, and filling it through onCreateOptionsMenu lets
		// select look items up by resource id.
		menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
	}

	private AlertDialog select(int itemId) {
		activity.onOptionsItemSelected(menu.findItem(itemId));
		// Gives the dialog most recently shown, so this is only meaningful when the selected item
		// opens a dialog.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Dialog button clicks reach their listeners through a message on the main looper, so the
		// looper is drained before the caller checks the results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startLoadsTheGamePageWhoseAdsBridgeShowsTheInterstitial() throws Exception {
		// The expected URL and the asset opened below both include the android_asset folder twice:
		// once as the asset URL prefix and once as a folder inside the assets.
		assertEquals("file:///android_asset/android_asset/index.html", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		try (InputStream page = activity.getAssets().open("android_asset/index.html")) {
			assertTrue(new String(page.readAllBytes(), UTF_8).contains("Ads.showAds()"));
		}

		MainActivity.AdBridge ads = (MainActivity.AdBridge) shadowOf(webView).getJavascriptInterface("Ads");
		assertTrue(ads.getClass().getMethod("showAds").isAnnotationPresent(JavascriptInterface.class));
		// WebView calls bridge methods on a thread other than the main one, so showAds runs on its
		// own thread, and the main looper is then drained to run any work it posted.
		Thread page = new Thread(ads::showAds);
		page.start();
		page.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Interstitial shown: " + activity.getString(R.string.idInterstitial),
				ShadowLog.getLogsForTag("Ads").get(0).msg);
		// A second call, made on the test thread, must show another interstitial, so the "Ads" tag
		// ends with two log entries.
		ads.showAds();
		assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
	}

	@Test
	public void optionsMenuOpensAboutAndHelp() {
		AlertDialog about = select(R.id.about);
		assertEquals("ReachTo2048 2.0.1", shadowOf(about).getTitle());
		assertEquals(activity.getString(R.string.about_info),
				((TextView) shadowOf(about).getView()).getText().toString());
		click(about, DialogInterface.BUTTON_POSITIVE);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.jkardeb.ReachTo2048", rate.getDataString());

		about = select(R.id.about);
		click(about, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(about.isShowing());

		AlertDialog help = select(R.id.info);
		assertEquals(activity.getString(R.string.titleAide), shadowOf(help).getTitle());
		assertEquals(activity.getString(R.string.aide), ((TextView) shadowOf(help).getView()).getText().toString());
	}

	@Test
	public void loadErrorShowsLongToast() {
		// Calls the client's four-argument onReceivedError directly; the toast text is "Oh no! "
		// followed by the description.
		shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP,
				"net::ERR_NAME_NOT_RESOLVED", "file:///x");
		assertEquals("Oh no! net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void loadProgressAtFiftyFillsHalfTheBar() {
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 50);
		ProgressBar bar = activity.getWindow().getDecorView().findViewById(
				activity.getResources().getIdentifier("progress_horizontal", "id", "android"));
		// The expected value of 5000 is 50 × 100, which is half of the window progress scale of 0
		// to 10000.
		assertEquals(5000, bar.getProgress());
	}
}

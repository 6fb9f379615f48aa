/*
 * Hosts a game page loaded from app assets in a WebView, lets that page's script request
 * interstitial ads through a bridge named "Ads", and shows About and Help dialogs from the options
 * menu. onCreate sets up the ad first, then the WebView with its progress and error clients, and
 * then reads the package info. Each time an interstitial is closed, another one is requested, so a
 * later showAds call can find one loaded.
 */
package com.lanvonor.ReachTo2048;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.jkardeb.ReachTo2048.R;

public class MainActivity extends Activity {
	/**
	 * Stays null until onCreate runs, which is why showInterstitial checks it first.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Holds whichever About or Help dialog was shown most recently; each menu choice replaces it.
	 */
	private AlertDialog dialog;
	/**
	 * Filled in onCreate and left null if the package lookup throws.
	 */
	private PackageInfo packageInfo;

	private WebView webView;
	/**
	 * Refers to this activity itself, so the bridge and the WebView clients can reach Activity
	 * methods through it.
	 */
	Activity hostActivity = this;

	/**
	 * Does nothing if the ad is not loaded yet, and prints any Throwable instead of passing it on
	 * to the caller.
	 */
	public void showInterstitial() {
		try {
			if (interstitialAd != null) {
				if (interstitialAd.isLoaded())
					interstitialAd.show();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private int counter = 3;

	class AdBridge {
		private Context context;

		public AdBridge(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public void showAds() {
			// Bridge calls arrive on a WebView thread rather than the UI thread, so showing the ad
			// is posted to the UI thread.
			hostActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
						showInterstitial();
				}
			});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// requestFeature has to come before setContentView, or the window throws.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		MobileAds.initialize(this, new AdsInitializationListener(this));

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.idInterstitial));

		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

		// The first interstitial is loaded here; each one closed loads the next.
		interstitialAd.loadAd(adRequestBuilder.build());
		// The listener reuses the same builder, so every closed ad triggers a new request built
		// the same way.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				interstitialAd.loadAd(adRequestBuilder.build());
			}
		});
		webView = findViewById(R.id.web);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);

		// Registered before loadUrl, so the page's script can find window.Ads as soon as it loads.
		webView.addJavascriptInterface(new AdBridge(this), "Ads");
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setWebViewClient(new ErrorViewClient(this));
		webView.loadUrl("file:///android_asset/android_asset/index.html");

		try {
			// Flags of 0 ask for the basic package info only.
			packageInfo = getPackageManager().getPackageInfo(getPackageName(),
					0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.about:
			TextView lAbout = new TextView(this);
			AlertDialog.Builder lAboutDialog = new AlertDialog.Builder(this);
			lAboutDialog
					.setTitle(getString(R.string.app_name) + " 2.0.1" );
			SpannableString lAboutUrl = new SpannableString(
					getText(R.string.about_info));
			// Turns the web addresses in the text into link spans, and the movement method set
			// below makes tapping them work.
			Linkify.addLinks(lAboutUrl, Linkify.WEB_URLS);
			lAbout.setText(lAboutUrl);
			lAbout.setTextSize(16);
			lAbout.setMovementMethod(LinkMovementMethod.getInstance());
			lAbout.setGravity(Gravity.CENTER);
			lAboutDialog
					.setView(lAbout)
					.setCancelable(true)
					.setPositiveButton(R.string.rate_app,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									try {
										// If no app can handle a market URI, startActivity throws;
										// the catch prints the error and the dialog simply closes.
										Uri uri = Uri
												.parse("market://details?id="
														+ getPackageName());
										Intent lIntent = new Intent(
												Intent.ACTION_VIEW, uri);
										startActivity(lIntent);
									} catch (Throwable e) {
										e.printStackTrace();
									}
								}
							})
					.setNegativeButton(R.string.no_thanks,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});
			dialog = lAboutDialog.create();
			dialog.show();
			return true;
		case R.id.info:
			TextView lHelp = new TextView(this);
			AlertDialog.Builder lHelpDialog = new AlertDialog.Builder(this);
			lHelpDialog
					.setTitle(getResources().getString(R.string.titleAide));
			SpannableString lHelpUrl = new SpannableString(
					getText(R.string.aide));
			Linkify.addLinks(lHelpUrl, Linkify.WEB_URLS);
			lHelp.setText(lHelpUrl);
			lHelp.setTextSize(16);
			lHelp.setMovementMethod(LinkMovementMethod.getInstance());
			lHelp.setGravity(Gravity.CENTER);
			lHelpDialog
					.setView(lHelp)
					.setCancelable(true)
					.setNegativeButton(android.R.string.cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});
			dialog = lHelpDialog.create();
			dialog.show();
			return true;

		default:
			// Any item not handled above is passed to the superclass.
			return super.onOptionsItemSelected(item);
		}
	}

}

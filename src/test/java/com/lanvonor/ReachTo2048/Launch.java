/*
 * Starts the main activity under Robolectric and prints its title, the URL its web view last
 * loaded, and the title of each options-menu item, without asserting anything.
 */
package com.lanvonor.ReachTo2048;

import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import com.jkardeb.ReachTo2048.R;

@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		System.out.println("Title: " + activity.getTitle());
		// Robolectric renders no page, so the URL comes from the WebView shadow, which records the
		// argument of the last load call.
		System.out.println("Page: " + shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadedUrl());
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++)
			System.out.println("Menu: " + menu.getItem(i).getTitle());
	}
}

/*
 * Opens a map search for the studio's address in a WebView. The address is URL-encoded into the
 * query, JavaScript is enabled for the map page, and MyBrowser makes each followed link load
 * inside the same view.
 */
package com.velralia.online.fotoonline;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows where the studio is: a map page for its address, in a WebView that keeps links inside.
 */
public class MapsActivity extends Activity {

	static final String ADDRESS = "Example Tower, Suite 11, Sample Road, Sampletown";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maps);
		WebView map = (WebView) findViewById(R.id.map);
		map.setWebViewClient(new MyBrowser());
		map.getSettings().setJavaScriptEnabled(true);
		map.loadUrl("https://maps.google.com/maps?q=" + Uri.encode(ADDRESS));
	}

	private class MyBrowser extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			// Returning true tells the WebView that this method has handled the load itself.
			return true;
		}
	}

	public void back(View view) {
		finish();
	}
}

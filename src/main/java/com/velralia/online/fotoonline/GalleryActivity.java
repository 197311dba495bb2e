/*
 * Displays one remote image: onCreate passes the "URL" extra to a NetworkImageView, which fetches
 * it through the application's shared Volley queue, and back() closes the screen.
 */
package com.velralia.online.fotoonline;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.velralia.online.fotoonline.app.AppController;
import com.velralia.online.fotoonline.util.LruBitmapCache;

/**
 * Shows the one image whose address comes in the extras under "URL".
 */
public class GalleryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		// The bitmap cache is created anew each time this screen is built, while the request queue
		// is the single one the application holds.
		ImageLoader imageLoader = new ImageLoader(AppController.getInstance().getRequestQueue(),
				new LruBitmapCache());
		NetworkImageView image = (NetworkImageView) findViewById(R.id.imgNetwork);
		image.setImageUrl(getIntent().getExtras().getString("URL"), imageLoader);
	}

	public void back(View view) {
		finish();
	}
}

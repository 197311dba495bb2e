/*
 * Shows one selected image at full size. The pos extra picks a URL from Datas.Select_imageIds, and
 * a NetworkImageView loads it through an ImageLoader shared by all instances. del passes the same
 * position to Album_Select.delete and closes the screen.
 */
package com.velralia.online.fotoonline;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.velralia.online.fotoonline.app.AppController;
import com.velralia.online.fotoonline.util.LruBitmapCache;

public class Select_Display extends FragmentActivity {

	/**
	 * Static, so it holds the position of the image most recently opened here.
	 */
	static int pos;
	public static String sel_img;

	static int NUM_ITEMS = 3;

	public static NetworkImageView imgNetWorkView;
	public static ImageLoader mImageLoader;
	public static RequestQueue mRequestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.album_display_select);	
		// Defaults to 0 when the extra is absent; it must be a valid index into
		// Datas.Select_imageIds.
		pos=getIntent().getIntExtra("pos", 0);
		
		// Must run before setImageUrl, so that mImageLoader is set.
		getImageLoader();

		imgNetWorkView = (NetworkImageView) findViewById(R.id.imgNetwork);
		imgNetWorkView.setImageUrl(Datas.Select_imageIds.get(pos), mImageLoader);

	}


	public void getImageLoader() {
		mRequestQueue = AppController.getInstance().getRequestQueue();
		// The loader is static and built once, on the app's one request queue.
		if (mImageLoader == null) {
			mImageLoader = new ImageLoader(mRequestQueue,
					new LruBitmapCache());
		}

	}

	/**
	 * Closes without changing the selection.
	 */
	public void back(View view){
		finish();
	}
	/**
	 * Removes the shown image by its position through Album_Select, then closes.
	 */
	public void del(View view){
		Album_Select.delete(pos);
		finish();
	}
}

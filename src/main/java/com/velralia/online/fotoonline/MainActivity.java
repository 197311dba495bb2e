/*
 * Runs the home screen: a banner slider that changes image every 3.5 seconds, a welcome text,
 * three embedded web pages that a tap shows or hides, a grid of work images fetched as JSON
 * through the app's Volley queue, and click handlers that open other screens. onCreate wires the
 * views and starts both the slide loop and the network request. The slide loop then keeps itself
 * going, with scheduleNextSlide and showNextSlide calling each other until the back key clears
 * isRunning. The three toggle handlers share the select flags, so at most one web view is visible
 * at a time, and menuss flips the popup the same way.
 */
package com.velralia.online.fotoonline;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.velralia.online.fotoonline.Adapter.Grid_work;
import com.velralia.online.fotoonline.Item.Item_album;
import com.velralia.online.fotoonline.View.ExpandableHeightGridView;
import com.velralia.online.fotoonline.app.AppConfig;
import com.velralia.online.fotoonline.app.AppController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity{

	/**
	 * Popup menu view, hidden at start and shown or hidden by menuss according to menu_set.
	 */
	Transparent popup;
	Animation animSideLeft,animSideRight;

	/**
	 * menu_set and the three select flags are 0/1 toggles, where 0 means the matching view is
	 * hidden; sel is the index in imageId of the next banner to show.
	 */
	int menu_set=0,sel=0,selectfb=0,selectyoutube=0,selectweb=0;

	GridView grid1;
	/**
	 * Embedded pages, each hidden until its toggle handler shows it.
	 */
	WebView facebook1,youtube1,web1;
	private boolean isRunning;
	android.view.Display display;
	ImageView img_slider;
	int width,height;
	/**
	 * Built fresh each time the works response arrives, then set on grid1.
	 */
	Grid_work adapter;
	/**
	 * Four entries, with banner1 used twice. showNextSlide wraps sel back to 0 at the array's
	 * length.
	 */
	int[] imageId = { R.drawable.banner1, R.drawable.banner2,R.drawable.banner1, R.drawable.banner3 };

	/**
	 * Filled by the works response, with one full image URL per entry.
	 */
	ArrayList<Item_album> gridArray = new ArrayList<Item_album>();
	/**
	 * Sets up the views, loads the three web pages, starts the slider and queues the works
	 * request; the request finishes later, on the main thread.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		popup = (Transparent) findViewById(R.id.popup_window);
		// Starts hidden so that it matches menu_set = 0; the first menuss tap shows it.
		popup.setVisibility(View.GONE);
		grid1 = (ExpandableHeightGridView)findViewById(R.id.gridView2);
		img_slider = (ImageView) findViewById(R.id.img_slider);
		display = getWindowManager().getDefaultDisplay();
		width =  display.getWidth();
		height =  display.getHeight();
		// The slider fills the screen width and is half the width plus 100 px tall; for example, a
		// 1080 px wide display gives a 1080 x 640 image.
		ViewGroup.LayoutParams layoutParams = img_slider.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = width/2 + 100;
		img_slider.setLayoutParams(layoutParams);
		TextView txt_welcome = (TextView) findViewById(R.id.text_welcome);
		facebook1 = (WebView) findViewById(R.id.facebook1);
		youtube1 = (WebView) findViewById(R.id.youtube1);
		web1 = (WebView) findViewById(R.id.web1);

		// All three start hidden, which matches the select flags starting at 0.
		facebook1.setVisibility(View.GONE);
		youtube1.setVisibility(View.GONE);
		web1.setVisibility(View.GONE);

		// Loaded once and reused; showNextSlide alternates between them by index parity.
		animSideLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
		animSideRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);

		// Gates showNextSlide so the slider stops rescheduling once the back key clears it.
		isRunning = true; 
		scheduleNextSlide();

		txt_welcome.setText("In a short span of time, " +
				"We have created a trade mark in Kerala wedding photography, more over we " +
				"crossed more than 1500 weddings in a different religion and culture in " +
				"kerala. As a wedding Photographer we capture your moments as your imagination.");
		// Each page loads now, while hidden, so that it is already loaded when its toggle shows
		// it.
		facebook1.setWebViewClient(new MyBrowser());
		final String facebook="https://www.facebook.com/examplestudio";
		facebook1.getSettings().setLoadsImagesAutomatically(true);
		facebook1.getSettings().setJavaScriptEnabled(true);
		facebook1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		facebook1.loadUrl(facebook);

		youtube1.setWebViewClient(new MyBrowser1());
		final String youtube="https://www.youtube.com/user/examplestudio";
		youtube1.getSettings().setLoadsImagesAutomatically(true);
		youtube1.getSettings().setJavaScriptEnabled(true);
		youtube1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		youtube1.loadUrl(youtube);


		web1.setWebViewClient(new MyBrowser2());
		final String web="http://studio.example";
		web1.getSettings().setLoadsImagesAutomatically(true);
		web1.getSettings().setJavaScriptEnabled(true);
		web1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		web1.loadUrl(web);


		// Volley delivers both the listener and the error callback on the main thread, so they may
		// update grid1 directly.
		JsonArrayRequest worksReq = new JsonArrayRequest(AppConfig.URL_Works,
				new Response.Listener<JSONArray>() {
			@Override
			public void onResponse(JSONArray response) {
				int i=0;

				Log.d("JSON Request", response.toString());

				// An entry that fails to parse is skipped after its stack trace is printed, and
				// the loop goes on to the next entry.
				for (i = 0; i < response.length(); i++) {

					try {
						JSONObject obj = response.getJSONObject(i);

						// Each entry's work_image value is appended to the works image base URL.
						String work = AppConfig.URL_Works_IMAGE+ obj.getString("work_image");

						gridArray.add(new Item_album(work));
					} catch (JSONException e) {
						e.printStackTrace();
					}

				
				}
				// After the loop, i equals response.length() and is passed as the count.
				adapter = new Grid_work(MainActivity.this,i, gridArray);
				adapter.notifyDataSetChanged();
				grid1.setEnabled(true);
				grid1.setAdapter(adapter);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On failure only a debug log line is written, and the grid keeps no adapter.
				VolleyLog.d("HomeFragment", "Error: " + error.getMessage());
			}
		});
		AppController.getInstance().addToRequestQueue(worksReq);

	}


	/**
	 * Sleeps 3.5 s on a background thread, then runs showNextSlide on the UI thread, which calls
	 * back here, giving one slide every 3.5 s while isRunning holds. Because of the finally block,
	 * an interrupted sleep still advances the slide.
	 */
	private void scheduleNextSlide() {
		Thread slideTimer = new Thread() {
			public void run() {
				try {
					sleep(3500);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showNextSlide();
						}
					});
				}
			}
		};
		slideTimer.start();
	}

	/**
	 * Shows imageId[sel], slides it in from the left on even indexes and from the right on odd
	 * ones, advances sel and schedules the next call. Once isRunning is false it returns without
	 * rescheduling, which ends the loop. For example, with sel at 3 it shows banner3 with
	 * animSideRight; sel then becomes 4, equals the length and goes back to 0.
	 */
	private synchronized void showNextSlide() {
		if (isRunning) {

			if(sel%2==0){
				img_slider.setImageResource(imageId[sel]);
				img_slider.startAnimation(animSideLeft);

			}else {
				img_slider.setImageResource(imageId[sel]);
				img_slider.startAnimation(animSideRight);

			}
			sel++;
			// Reset at the end keeps sel inside imageId.
			if (sel==imageId.length) {
				sel=0;
			}
			scheduleNextSlide();

		}
	}

	/**
	 * Loads each clicked link into the same view and returns true, so navigation stays inside the
	 * embedded page instead of going to another app.
	 */
	private class MyBrowser extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	/**
	 * Behaves the same as MyBrowser, for youtube1.
	 */
	private class MyBrowser1 extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
	/**
	 * Behaves the same as MyBrowser, for web1.
	 */
	private class MyBrowser2 extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	/**
	 * Back clears isRunning before finishing, so the pending showNextSlide call stops the slider;
	 * other keys get default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			isRunning = false;
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	/**
	 * Inflates the menu, then gives the action bar a white background and a transparent icon.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		ActionBar bar = getActionBar();
		bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
		getActionBar().setIcon(
				new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed without any action.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	/**
	 * The handlers from here on are click targets, and each starts one screen; album opens the
	 * login screen.
	 */
	public void album(View view) {
		Intent in = new Intent(this, login.class);
		startActivity(in);
	}
	public void video(View view) {
		Intent in = new Intent(this, Video_Teaser.class);
		startActivity(in);
	}
	public void live(View view) {
		Intent in = new Intent(this, Live_Streaming.class);
		startActivity(in);
	}
	public void home(View view) {
		Intent in = new Intent(this, AboutActivity.class);
		startActivity(in);
	}
	public void service(View view) {
		Intent in = new Intent(this, Servers1.class);
		startActivity(in);
	}
	public void team(View view) {
		Intent in = new Intent(this, OurTeam.class);
		startActivity(in);
	}
	
	public void demo_album(View view) {
		Intent in = new Intent(this,Demo_Album.class);
		startActivity(in);
	}
	public void image_upload(View view) {
		Intent in = new Intent(this,Image_Upload.class);
		startActivity(in);
	}
	/**
	 * The first tap shows the Facebook view and hides the other two; the next tap hides it. The
	 * other two flags are reset so that their next tap shows their view instead of only hiding it.
	 */
	public void facebook(View view) {
		if(selectfb==0){
			facebook1.setVisibility(View.VISIBLE);
			youtube1.setVisibility(View.GONE);
			web1.setVisibility(View.GONE);
			selectyoutube=0;
			selectweb=0;
			selectfb=1;
		}else{
			facebook1.setVisibility(View.GONE);
			selectfb=0;
		}

	}
	/**
	 * Same toggle as facebook, for youtube1 and selectyoutube.
	 */
	public void youtube(View view) {
		if(selectyoutube==0){
			facebook1.setVisibility(View.GONE);
			youtube1.setVisibility(View.VISIBLE);
			web1.setVisibility(View.GONE);
			selectyoutube=1;
			selectfb=0;
			selectweb=0;
		}else{
			youtube1.setVisibility(View.GONE);
			selectyoutube=0;
		}

	}

	/**
	 * Same toggle as facebook, for web1 and selectweb.
	 */
	public void web(View view) {
		if(selectweb==0){
			facebook1.setVisibility(View.GONE);
			youtube1.setVisibility(View.GONE);
			web1.setVisibility(View.VISIBLE);
			selectweb=1;
			selectfb=0;
			selectyoutube=0;
		}else{
			web1.setVisibility(View.GONE);
			selectweb=0;
		}

	}
	/**
	 * Shows the popup when menu_set is 0 and hides it otherwise, flipping menu_set each time.
	 */
	public void menuss(View view) {
		if(menu_set==0){
			popup.setVisibility(View.VISIBLE);
			menu_set=1;
		}else{
			popup.setVisibility(View.GONE);
			menu_set=0;
		}

	}
}

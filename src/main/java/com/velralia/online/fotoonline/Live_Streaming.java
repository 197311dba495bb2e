/*
 * Fetches the live events as a JSON array and turns each object into an Item_live_video. The image
 * address is URL_Live_video_IMAGE followed by the object's live_image name. The events are shown
 * in a grid through CustomGrid_Live_Video. A progress dialog covers the wait and is dismissed on
 * either outcome. A network error leaves the grid without an adapter and shows a toast.
 */
package com.velralia.online.fotoonline;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.velralia.online.fotoonline.Adapter.CustomGrid_Live_Video;
import com.velralia.online.fotoonline.Item.Item_live_video;
import com.velralia.online.fotoonline.app.AppConfig;
import com.velralia.online.fotoonline.app.AppController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Grid of live events from AppConfig.URL_Live: each with its image, date, time and name.
 */
public class Live_Streaming extends Activity {

	CustomGrid_Live_Video adapter;
	private ProgressDialog pDialog;
	GridView grid;
	/**
	 * Filled only by the response callback, and the adapter is built over this same list.
	 */
	ArrayList<Item_live_video> gridArray = new ArrayList<Item_live_video>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_teaser);
		grid = (GridView) findViewById(R.id.gridView1);

		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Loading...");
		pDialog.show();

		JsonArrayRequest liveReq = new JsonArrayRequest(AppConfig.URL_Live,
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						int i = 0;
						try {
							// Example: with three objects where the second lacks "time", the first
							// is added, getString throws at i = 1, and the adapter gets a count of
							// 1 over a one-item list.
							for (i = 0; i < response.length(); i++) {
								JSONObject obj = response.getJSONObject(i);
								gridArray.add(new Item_live_video(
										AppConfig.URL_Live_video_IMAGE + obj.getString("live_image"),
										obj.getString("date"), obj.getString("time"),
										obj.getString("name")));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// i counts the entries added before any parse failure.
						adapter = new CustomGrid_Live_Video(Live_Streaming.this, i, gridArray);
						// Volley delivers responses on the main thread, so the adapter can be set
						// here directly once the data has arrived.
						grid.setAdapter(adapter);
						pDialog.dismiss();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// No adapter is set on this path, so the grid stays empty.
						VolleyLog.d("Live_Streaming", "Error: " + error.getMessage());
						pDialog.dismiss();
						Toast.makeText(getApplicationContext(), "Loading Failed Try Again", Toast.LENGTH_SHORT).show();
					}
				});
		AppController.getInstance().addToRequestQueue(liveReq);
	}

	public void back(View view) {
		finish();
	}
}

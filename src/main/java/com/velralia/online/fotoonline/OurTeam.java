/*
 * Shows team member images in a grid. On create it shows a loading dialog, posts id=5 to the team
 * URL through the app's Volley queue, parses the reply as a JSON array and builds one image URL
 * per entry, then sets a Grid_work adapter on the grid. The built URLs are also written into the
 * shared Datas.imageIds array. A network error or a reply that is not a JSON array dismisses the
 * dialog and shows a short toast.
 */
package com.velralia.online.fotoonline;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velralia.online.fotoonline.Adapter.Grid_work;
import com.velralia.online.fotoonline.Item.Item_album;
import com.velralia.online.fotoonline.app.AppConfig;
import com.velralia.online.fotoonline.app.AppController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OurTeam extends FragmentActivity {

	public static TextView cart_count, disp;

	GridView grid1;


	String Uid, Disp;
	private ProgressDialog pDialog;
	Grid_work adapter;

	ArrayList<Item_album> gridArray = new ArrayList<Item_album>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ourteam);
		
		grid1 = (GridView) findViewById(R.id.gridView2);
		Uid=getIntent().getStringExtra("id");

		Disp=getIntent().getStringExtra("disp");

		// Shown before the request is queued; every response or error path dismisses it.
		pDialog = new ProgressDialog(OurTeam.this);
		pDialog.setMessage("Loading...");
		pDialog.show();
		StringRequest stringRequest = new StringRequest(
				Request.Method.POST,AppConfig.URL_Team, 
				new Response.Listener<String>() 
				{
					@Override
					public void onResponse(String response) {

						int i = 0;
						// Sized from the character count of the raw reply. Each array entry takes
						// at least one character, so index i never goes past the end.
						Datas.imageIds = new String[response.length()];
						JSONArray arr = null;
						// A reply that does not parse as a JSON array stops here, with no adapter
						// set.
						try {
							arr = new JSONArray(response);
						} catch (JSONException e) {

							e.printStackTrace();
							pDialog.dismiss();
							Toast.makeText(getApplicationContext(), "Loading Failed Try Again", Toast.LENGTH_SHORT).show();
							return;
						}
						for (i = 0; i < arr.length(); i++) {

							// An entry without member_image is skipped, and its slot in
							// Datas.imageIds stays null.
							try {
								JSONObject obj = arr.getJSONObject(i);
								Datas.imageIds[i] = AppConfig.URL_Team_IMAGE+ obj.getString("member_image");

								gridArray.add(new Item_album(Datas.imageIds[i]));

							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
						// i equals arr.length() after the loop and is passed as the count.
						adapter = new Grid_work(OurTeam.this, i, gridArray);
						adapter.notifyDataSetChanged();

						grid1.setAdapter(adapter);
						pDialog.dismiss();
					}


				}, 

				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						pDialog.dismiss();
						Toast.makeText(getApplicationContext(), "Loading Failed Try Again", Toast.LENGTH_SHORT).show();
					}
				} ) 
		{  

			// Form body sent with the POST, with the id fixed at 5.
			@Override

			protected Map<String, String> getParams() 
			{  

				Map<String, String> params = new HashMap<String, String>();  
				params.put("id","5");  

				return params;  
			}  

		};  

		AppController.getInstance().addToRequestQueue(stringRequest);



	}




	public void cartclick1(View view){
	}


	/**
	 * Closes this screen, returning to the one that opened it.
	 */
	public void back(View view){
		finish();
	}


}

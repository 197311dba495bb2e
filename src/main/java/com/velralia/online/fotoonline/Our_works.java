/*
 * A fragment that shows the works images in a grid, using the same flow as the team screen. When
 * the view is created it shows a loading dialog, posts id=5 to the works URL, parses the reply as
 * a JSON array and sets a Grid_work adapter built from one image URL per entry. The URLs also go
 * into the shared Datas.imageIds, replacing any earlier array there. The view is returned at once,
 * and the grid fills when the response arrives. A network error or a reply that cannot be parsed
 * dismisses the dialog and shows a toast.
 */
package com.velralia.online.fotoonline;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class Our_works extends Fragment {

	public static TextView cart_count, disp;

	GridView grid1;


	String Uid, Disp;
	private ProgressDialog pDialog;
	Grid_work adapter;

	ArrayList<Item_album> gridArray = new ArrayList<Item_album>();

	public Our_works() {
		// Required empty public constructor
	}


	View fragmentView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Reuses the ourteam layout, so it finds its grid under the same gridView2 id.
		fragmentView = inflater.inflate(R.layout.ourteam, container, false);
		grid1 = (GridView) fragmentView.findViewById(R.id.gridView2);
		// The extras come from the host activity's intent, not from fragment arguments.
		Uid=getActivity().getIntent().getStringExtra("id");

		Disp=getActivity().getIntent().getStringExtra("disp");

		pDialog = new ProgressDialog(getActivity());
		pDialog.setMessage("Loading...");
		pDialog.show();
		StringRequest stringRequest = new StringRequest(
				Request.Method.POST,AppConfig.URL_Works, 
				new Response.Listener<String>() 
				{
					@Override
					public void onResponse(String response) {

						int i = 0;
						// Sized from the reply's character count, which is at least the number of
						// entries, so writes by index stay in range.
						Datas.imageIds = new String[response.length()];
						JSONArray arr = null;
						try {
							// A reply that is not a JSON array ends here, after dismissing the
							// dialog and showing a toast.
							arr = new JSONArray(response);
						} catch (JSONException e) {

							e.printStackTrace();
							pDialog.dismiss();
							Toast.makeText(getActivity(), "Loading Failed Try Again", Toast.LENGTH_SHORT).show();
							return;
						}
						for (i = 0; i < arr.length(); i++) {

							// An entry without work_image is skipped, and its slot stays null.
							try {
								JSONObject obj = arr.getJSONObject(i);
								Datas.imageIds[i] = AppConfig.URL_Works_IMAGE+ obj.getString("work_image");

								gridArray.add(new Item_album(Datas.imageIds[i]));

							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
						// i equals arr.length() here and is passed as the count.
						adapter = new Grid_work(getActivity(), i, gridArray);
						adapter.notifyDataSetChanged();

						grid1.setAdapter(adapter);
						pDialog.dismiss();
					}


				}, 

				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						pDialog.dismiss();
						Toast.makeText(getActivity(), "Loading Failed Try Again", Toast.LENGTH_SHORT).show();
					}
				} ) 
		{  

			// Form body for the POST, with the id fixed at 5.
			@Override

			protected Map<String, String> getParams() 
			{  

				Map<String, String> params = new HashMap<String, String>();  
				params.put("id","5");  

				return params;  
			}  

		};  

		AppController.getInstance().addToRequestQueue(stringRequest);

		// Returned before the request completes; the adapter is set later, in onResponse.
		return fragmentView;
	}



	public void cartclick1(View view){
	}


	public void back(View view){
	}
}

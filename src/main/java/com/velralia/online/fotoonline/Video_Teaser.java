/*
 * Shows a grid of video teaser thumbnails read from a JSON list on the server and opens a player
 * for the one tapped. onCreate shows a progress dialog and queues the request. On success, the
 * listener fills two parallel arrays, the teaser URL in web and the thumbnail URL in imageIds,
 * wraps each thumbnail in an Item_video, then installs a CustomGrid_Video and a click handler that
 * passes web[position] to Video_Play. On failure the dialog is closed and a toast is shown.
 */
package com.velralia.online.fotoonline;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.velralia.online.fotoonline.Adapter.CustomGrid_Video;
import com.velralia.online.fotoonline.Item.Item_video;
import com.velralia.online.fotoonline.app.AppConfig;
import com.velralia.online.fotoonline.app.AppController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Video_Teaser extends Activity{

    CustomGrid_Video adapter;
    private ProgressDialog pDialog;
	
	GridView grid;
    String[] web;
    String[] imageIds,imagids2;
    String[] amount,productno,quntity,discount,disc_amount,Product_disc;
    ArrayList<Item_video> gridArray=new ArrayList<Item_video>();
	
    public static TextView cart_count;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.video_teaser);
            
            grid=(GridView)findViewById(R.id.gridView1);
   
            
            pDialog = new ProgressDialog(this);
           
            // Showing progress dialog before making http request
            pDialog.setMessage("Loading...");
            pDialog.show();
            

    		
            // Creating volley request obj
            JsonArrayRequest teaserReq = new JsonArrayRequest(AppConfig.URL_teaser,
    				new Response.Listener<JSONArray>() {
    					@Override
    					public void onResponse(JSONArray response) {
    						Log.d("JSON Request", response.toString());
    						
    						// i lives outside the loop so that afterwards it holds how many
    						// entries were read: all of them, or the index of the entry whose JSON
    						// failed. With five entries where the third lacks a field, i ends at 2
    						// and two items were added, so the adapter count matches gridArray.
    						int i=0;
    						try {
    							
    							web = new String[response.length()];
    							imageIds = new String[response.length()];
    							try {
    							for (i = 0; i <response.length(); i++) {
    								
    								JSONObject obj = response.getJSONObject(i);
    								
    								// Both URLs are the server's field value appended to the same
    								// video base URL.
    								web[i] =AppConfig.URL_Video+obj.getString("video_teaser");
    			            		
    								imageIds[i] =AppConfig.URL_Video+obj.getString("video_image");
    			            		
    			            		gridArray.add(new Item_video(imageIds[i]));
    			            		
    								
    							}
    							} catch (JSONException e) {
    								e.printStackTrace();
    							}
    							
    							  adapter = new CustomGrid_Video(Video_Teaser.this,i,gridArray);
    						        
    						        adapter.notifyDataSetChanged();
    						        
    						        grid.setAdapter(adapter);
    							
    							 pDialog.dismiss();
    							 
    							// The listener is attached once the grid has data. Cells were
    							// added in array order, so position indexes web directly.
    							grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    					            @Override
    					            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    					            	 Intent intent = new Intent(Video_Teaser.this,Video_Play.class);
    								     
    								     intent.putExtra("name",web[position]);
    								     
    								     startActivity(intent);
    					            }
    					        });

    						} catch (Exception e) {
    						}
    					}
    				}, new Response.ErrorListener() {

    					@Override
    					public void onErrorResponse(VolleyError error) {
    						VolleyLog.d("HomeFragment", "Error: " + error.getMessage());
    						pDialog.dismiss();
    						Toast.makeText(getApplicationContext(), "Loading Failed Try Again", Toast.LENGTH_SHORT).show();
    					}
    				});
    		 
    		// Adding request to volley request queue
    		AppController.getInstance().addToRequestQueue(teaserReq);
        }
    
 
public void back(View view){
	
	finish();
}

public  void cartclick1(View view) {
	}


}

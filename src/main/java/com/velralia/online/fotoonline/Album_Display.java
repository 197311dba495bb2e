/*
 * Shows one album's images in a grid, loaded from the server for the id passed in the launching
 * intent. onCreate clears any earlier selection, posts the id, and parses the JSON array reply
 * into full image URLs. It keeps those URLs both in the shared Datas.imageIds and in this screen's
 * grid list, then installs the adapter and a click handler. Tapping an image opens Demo_Display
 * with the entry count and tapped position, and its pages read Datas.imageIds, so that array must
 * be filled first. The select button is shown when Datas.status is "temp" and leads to
 * Album_Select.
 */
package com.velralia.online.fotoonline;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velralia.online.fotoonline.Adapter.CustomGrid_Album;
import com.velralia.online.fotoonline.Item.Item_album;
import com.velralia.online.fotoonline.app.AppConfig;
import com.velralia.online.fotoonline.app.AppController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Album_Display extends FragmentActivity{
    CustomGrid_Album adapter;
    String Uid;
    GridView grid1;
    private ProgressDialog pDialog;
    ArrayList<Item_album> gridArray = new ArrayList<Item_album>();
    String Disp;
    public TextView disp,cart_count;
    Button Alb_sel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_display);
        grid1 = (GridView)findViewById(R.id.gridView2);
        Uid = getIntent().getStringExtra("id");
        Disp = getIntent().getStringExtra("disp");
        disp = (TextView)findViewById(R.id.top_Album_text);
        disp.setText(Disp);
        // Stored globally so Album_Select can send this album's uid with each chosen image.
        Datas.Uid = Uid;
        Alb_sel = (Button)findViewById(R.id.album_to_select);

        // Visibility changes only for the two known status values; any other value leaves the
        // layout's default.
        if(Datas.status.equals("temp")){
            Alb_sel.setVisibility(View.VISIBLE);
        }if(Datas.status.equals("final")){
            Alb_sel.setVisibility(View.GONE);
        }
        // A new album starts with an empty selection; both lists are cleared together because
        // Album_Select keeps them index-aligned.
        Datas.Select_imageIds.clear();
        Album_Select.gridArray.clear();
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();

        // Creating volley request obj

        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppConfig.URL_Album,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Sized by the reply's character count, which is at least the number of
                        // array entries, so slots past the last entry stay null. Demo_Display
                        // reads such a null slot as the right image of an odd last page.
                        Datas.imageIds = new String[response.length()];
                        int i;
                        JSONArray arr = null;

                        // An unparseable reply ends loading with a toast and no grid.
                        try {
                            arr = new JSONArray(response);

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            pDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Loading Failed Try Again", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A malformed entry is logged and skipped: its slot stays null and it adds
                        // no grid item, but i still advances, so count equals arr.length().
                        for (i = 0; i < arr.length(); i++) {
                            try {
                                JSONObject obj = arr.getJSONObject(i);
                                Datas.imageIds[i] = AppConfig.URL_IMAGE+obj.getString("product_image");
                                gridArray.add(new Item_album(Datas.imageIds[i]));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Copied to a final local so the click listener below can capture it.
                        final int count=i;
                        adapter = new CustomGrid_Album(Album_Display.this,count , gridArray);
                        adapter.notifyDataSetChanged();
                        grid1.setAdapter(adapter);
                        pDialog.dismiss();

                        grid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                Intent intent = new Intent(Album_Display.this, Demo_Display.class);
                                // Demo_Display gets the entry count and the tapped grid position as
                                // extras.
                                intent.putExtra("count", count);
                                intent.putExtra("pos", position);
                                startActivity(intent);

                            }
                        });
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Loading Failed Try Again", Toast.LENGTH_SHORT).show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("id", Uid);
                return params;
            }

        };
        // Sent through the app-wide Volley queue; the listener or error listener dismisses the
        // dialog opened above.
        AppController.getInstance().addToRequestQueue(stringRequest);

    }

    public void back(View view){
        finish();
    }

    public void upload_img(View view){
        Intent in = new Intent(this,Image_Upload.class);
        startActivity(in);

    }


    public void select(View view){
        Intent in = new Intent(this,Album_Select.class);
        startActivity(in);

    }

}

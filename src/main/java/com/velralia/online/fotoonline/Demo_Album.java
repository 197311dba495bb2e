/*
 * Shows a fixed demo album in the same grid layout as Album_Display, without the select button.
 * onCreate clears the shared selection, posts a constant album id, and fills Datas.imageIds and
 * the grid list from the JSON array reply. It then sets Datas.status to "final", so Demo_Display
 * shows share instead of select. Tapping an image opens Demo_Display with the entry count and
 * position, and upload_img and select open their screens as in Album_Display.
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

public class Demo_Album extends FragmentActivity {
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
        disp = (TextView)findViewById(R.id.top_Album_text);
        disp.setText("DEMO ALBUM");
        Datas.Uid = Uid;
        Alb_sel = (Button)findViewById(R.id.album_to_select);
        Alb_sel.setVisibility(View.GONE);

        // Clearing both lists together keeps Album_Select's index alignment and drops any
        // selection left from another album.
        Datas.Select_imageIds.clear();
        Album_Select.gridArray.clear();
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();

        // Creating volley request obj

        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppConfig.URL_Demo_Album,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {try{
                        // Sized by the reply's character count, which is at least the entry count,
                        // so slots past the last entry stay null. Demo_Display reads such a null
                        // slot as the right image of an odd last page.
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
                        // A malformed entry is logged and skipped, leaving a null slot and no grid
                        // item, while count still ends at arr.length().
                        for (i = 0; i < arr.length(); i++) {
                            try {
                                JSONObject obj = arr.getJSONObject(i);
                                Datas.imageIds[i] = AppConfig.URL_IMAGE+obj.getString("product_image");
                                gridArray.add(new Item_album(Datas.imageIds[i]));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        final int count=i;
                        // Set only after a parse that succeeded. Demo_Display reads it to hide
                        // select and show share, and Album_Display reads it to hide its select
                        // button.
                        Datas.status="final";
                        adapter = new CustomGrid_Album(Demo_Album.this,count , gridArray);
                        adapter.notifyDataSetChanged();
                        grid1.setAdapter(adapter);
                        pDialog.dismiss();

                        grid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                Intent intent = new Intent(Demo_Album.this, Demo_Display.class);
                                // Demo_Display turns count into (count+1)/2 pages and opens on
                                // page pos/2. For example, 5 entries and a tap on position 3 give
                                // 3 pages starting at page 1.
                                intent.putExtra("count", count);
                                intent.putExtra("pos", position);
                                startActivity(intent);

                            }
                        });
                           } catch (Exception e) {
        }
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
                // The demo album is requested by a constant id rather than one taken from the
                // intent.
                params.put("id", "4");
                return params;
            }

        };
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

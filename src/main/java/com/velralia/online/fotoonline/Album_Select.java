/*
 * Holds and sends the user's chosen images. The static gridArray and Datas.Select_imageIds are
 * kept index-aligned: Select_image appends to both, delete removes the same index from both, and a
 * successful send clears both. onCreate builds the grid over the shared list as it stands, and
 * tapping an item opens Select_Display with its position. sent_mes posts one request per chosen
 * image, each carrying the album uid that Album_Display stored.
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
import com.velralia.online.fotoonline.Adapter.SelectGrid_Album;
import com.velralia.online.fotoonline.Item.Item_select_album;
import com.velralia.online.fotoonline.app.AppConfig;
import com.velralia.online.fotoonline.app.AppController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Album_Select extends FragmentActivity {
    public SelectGrid_Album adapter;
    String Uid;
    GridView grid1;
    View view;
    private ProgressDialog pDialog;
    /**
     * Static so Demo_Display can add to it through Select_image before this screen exists.
     */
    public static ArrayList<Item_select_album> gridArray = new ArrayList<>();
    Button sel_Button;
    String Disp;
    public TextView disp,cart_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_select_display);
        grid1 = (GridView) findViewById(R.id.gridView2);
        sel_Button = (Button)findViewById(R.id.sent_img);
        sel_Button.setEnabled(true);
        disp = (TextView)findViewById(R.id.top_Album_text);
        disp.setText("Selected Images");

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();
        // The adapter gets the list size at creation; refresh recreates the activity so a new
        // adapter sees the current size.
        adapter = new SelectGrid_Album(this, gridArray.size(), gridArray);
        adapter.notifyDataSetChanged();
        grid1.setAdapter(adapter);

        grid1.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Intent intent = new Intent(Album_Select.this, Select_Display.class);
                    intent.putExtra("pos", position);
                    startActivity(intent);
                } catch (Exception e) {
                    // If opening the detail screen throws, the activity restarts itself with its
                    // own intent to rebuild the grid.
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }

            }
        });


        pDialog.dismiss();
    }



    /**
     * Removing from both lists at the same index keeps them aligned; pos must be within range for
     * both.
     */
    public static void delete(int pos){
        Datas.Select_imageIds.remove(pos);
        gridArray.remove(pos);

    }


    public void back(View view){
        finish();
    }

    /**
     * Returns true and appends to both lists only when img is not already chosen. For example,
     * with ["a","b"] chosen, Select_image("b") scans both entries, finds a match, adds nothing and
     * returns false.
     */
    public static boolean Select_image(String img){
        boolean isNew=true;
        for(int i =0;i<Datas.Select_imageIds.size();i++){
            if(img.equals(Datas.Select_imageIds.get(i))){
                isNew=false;
            }

        }

        if(isNew) {
            gridArray.add(new Item_select_album(img));
            Datas.Select_imageIds.add(img);
        }
        return isNew;
    }

    /**
     * Finishing and restarting with the same intent reruns onCreate, which rebuilds the adapter
     * from the current list.
     */
    public void refresh(View view){
        Intent intent = getIntent();
        finish();
        startActivity(intent);

    }
    public void sent_mes(View view){
        // With nothing picked no request is made, so nothing would close the dialog.
        if (Datas.Select_imageIds.isEmpty()) {
            return;
        }

        // Disabled so a second tap does not queue the batch again. Each new instance enables it in
        // onCreate, and a failed send enables it again.
        sel_Button.setEnabled(false);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();


        for (int i = 0; i < Datas.Select_imageIds.size(); i++) {
            // The server expects the image path relative to its parent directory
            String[] output = Datas.Select_imageIds.get(i).split("/\\.\\./");

            final String selPath = "../"+output[1];
            // Final copies give each queued request its own path and index.
            final int index = i;



            StringRequest stringRequest = new StringRequest(Request.Method.POST, AppConfig.URL_SentImg,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                                    if (response.equals("TRUE")) {
                                        Toast.makeText(getApplicationContext(), "Sucess ", Toast.LENGTH_SHORT).show();

                                        // The first "TRUE" reply finds the list still full, so it
                                        // closes the dialog, clears both lists and finishes. Later
                                        // replies then see an empty list and only show the toast.
                                        // Any other reply text is ignored.
                                        if (index < Datas.Select_imageIds.size()) {
                                            pDialog.dismiss();
                                            Datas.Select_imageIds.clear();
                                            gridArray.clear();
                                            finish();
                                        }

                                    }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pDialog.dismiss();
                            sel_Button.setEnabled(true);
                            Toast.makeText(getApplicationContext(), "Sending Failed Try Again", Toast.LENGTH_SHORT).show();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("sel_img", selPath);
                    // Datas.Uid is read when Volley builds the request body, so it is whatever
                    // Album_Display stored last.
                    params.put("uid", Datas.Uid);
                    return params;
                }
            };

            AppController.getInstance().addToRequestQueue(stringRequest);
        }


    }






}

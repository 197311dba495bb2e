/*
 * Collects a name, phone number, address and date and posts them as a booking. book opens a
 * progress dialog and checks that name, phone and address are non-empty. It then queues a Volley
 * POST whose reply decides the toast, and a reply of exactly "TRUE" closes the screen. The date
 * field is sent as typed and is not checked.
 */
package com.velralia.online.fotoonline;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velralia.online.fotoonline.app.AppConfig;
import com.velralia.online.fotoonline.app.AppController;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class Booking extends Activity{
    private EditText dateView,name,address,phno;

    private Calendar calendar;
    private DatePicker datePicker;

    private int year, month, day;
    private ProgressDialog pDialog;

    public String date,Item_item,Tine_item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book);

        dateView = (EditText) findViewById(R.id.date_gal);
        name = (EditText) findViewById(R.id.appo_name);
        phno = (EditText) findViewById(R.id.appo_ph);
        address = (EditText) findViewById(R.id.appo_address);

    }

    public void back(View view){
        finish();
    }

    public void book(View view){
        // The dialog is shown before validation, so every path below must dismiss it: the
        // empty-field branch, both reply outcomes and the network error.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();

        // Only exact empty strings fail; whitespace-only input passes.
        if(!name.getText().toString().equals("") && !phno.getText().toString().equals("") && ! address.getText().toString().equals("")) {

            StringRequest stringRequest = new StringRequest(Request.Method.POST, AppConfig.URL_Booking,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            // Any reply other than "TRUE" counts as a failure and keeps the form
                            // open for another try.
                            if (response.equals("TRUE")) {
                                pDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Booking Submited", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                pDialog.dismiss();

                                Toast.makeText(getApplicationContext(), "Booking Failed Try Again", Toast.LENGTH_SHORT).show();

                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Booking Failed Try Again", Toast.LENGTH_SHORT).show();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("name", name.getText().toString());
                    params.put("address", address.getText().toString());
                    params.put("date", dateView.getText().toString());
                    params.put("phno", phno.getText().toString());


                    return params;
                }
            };

            // Queued on the app-wide Volley queue; from here on only its listeners dismiss the
            // dialog.
            AppController.getInstance().addToRequestQueue(stringRequest);
        }
        else {
            pDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Please Fill The Above Fields", Toast.LENGTH_SHORT).show();
        }
    }

}

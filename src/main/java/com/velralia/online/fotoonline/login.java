/*
 * Signs a user in. login posts the typed username and password as form fields uname and pwd to the
 * login URL. When the reply holds a JSON array, it stores the first object's status in
 * Datas.status and opens Album_Display with that user's id and display value. A reply of the
 * literal null means the credentials were refused, and a toast says so.
 */
package com.velralia.online.fotoonline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velralia.online.fotoonline.app.AppConfig;
import com.velralia.online.fotoonline.app.AppController;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class login extends Activity {
	
	Button imgbutton;
	String Uname,Upwd,Uid;
	EditText uname,upwd;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.login);
				imgbutton=(Button) findViewById(R.id.login_button);
				uname=(EditText) findViewById(R.id.username);
				upwd=(EditText) findViewById(R.id.password);
				
				}
		

	
	
	/**
	 * Bound to the login button in the layout. The field values are copied to Uname and Upwd here
	 * because getParams reads them later, when Volley builds the request body.
	 */
	public void login(View view) {
		Uname=uname.getText().toString();
		Upwd=upwd.getText().toString();
		
		// Disabled so a second tap cannot post again while the request is running; the reply or
		// an error enables it again.
		imgbutton.setEnabled(false);
					StringRequest stringRequest = new StringRequest(Request.Method.POST,
							AppConfig.URL_Login, new Response.Listener<String>() {
					
						@Override
						public void onResponse(String response) {
							imgbutton.setEnabled(true);
							
						            // Line breaks are stripped first, so a body of null followed
						            // by a newline still matches the refusal check.
						            String responseEdited = response.replace("\n", "");
						 
						            if (!responseEdited.equals("null")) {
						                try {

						                    JSONArray jArray = new JSONArray(responseEdited);
						                      JSONObject jObject = jArray.getJSONObject(0);
						                      // These two calls only check that the fields exist.
						                      // A missing one throws JSONException, which skips
						                      // the rest, prints the trace and leaves the user on
						                      // this screen with the button enabled.
						                      jObject.getString("user_id");
						                      jObject.getString("display");
						                      Datas.status =jObject.getString("status");
						                      
						                      Intent in=new Intent(login.this,Album_Display.class);
						                      in.putExtra("id", jObject.getString("user_id"));
						                      in.putExtra("disp", jObject.getString("display"));
						                      startActivity(in);
						                      
						                    
						                } catch (JSONException e) {
						                    e.printStackTrace();
						                }
						                
						            }else{
										Toast.makeText(getApplicationContext(), "Wrong Username Or Password", Toast.LENGTH_SHORT)
										.show();
										return;
						            }
						        
						    }
										
					}, new Response.ErrorListener() {
			
						@Override
						public void onErrorResponse(VolleyError error) {
							imgbutton.setEnabled(true);
							Toast.makeText(getApplicationContext(), "Login Failed Try Again", Toast.LENGTH_SHORT).show();
						}
					}) {
						
						// Volley calls this when it encodes the POST body, using the values
						// captured when login was tapped.
						@Override
						protected Map<String, String> getParams() {
							// Posting login credentials
							
						Map<String, String> params = new HashMap<String, String>();
						    
						    params.put("uname", Uname);
						    params.put("pwd", Upwd);
						    return params;
								}
							};
		
					
					AppController.getInstance().addToRequestQueue(stringRequest);

	
}
	public void back(View view) {
		
		finish();
	}
}

/*
 * Lets the user pick a gallery image, preview it and post it to the upload address. pick() starts
 * the system picker. onActivityResult reads the chosen content fully into memory, stores it
 * Base64-encoded in encodedImage and decodes the same bytes for the preview. upload() refuses
 * until encodedImage is set, then sends one POST whose "image" field carries that text. The screen
 * closes only when the reply body is exactly "TRUE".
 */
package com.velralia.online.fotoonline;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velralia.online.fotoonline.app.AppConfig;
import com.velralia.online.fotoonline.app.AppController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Picks an image from the device's gallery, shows it, and posts it Base64-encoded to
 * AppConfig.URL_Upload.
 */
public class Image_Upload extends Activity {

	/**
	 * Request code that matches the picker's result to this screen in onActivityResult.
	 */
	static final int PICK_IMAGE = 1;
	ImageView preview;
	String encodedImage;
	private ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_upload);
		preview = (ImageView) findViewById(R.id.upload_preview);
	}

	public void pick(View view) {
		Intent in = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(in, PICK_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or another request code leaves any earlier pick and preview in place.
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// The loop copies 8 KB chunks until read returns -1, so the whole file, whatever
				// its size, is held in memory before encoding.
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				in.close();
				byte[] bytes = out.toByteArray();
				// NO_WRAP keeps the Base64 text on one line, so the form field value contains no
				// line breaks.
				encodedImage = Base64.encodeToString(bytes, Base64.NO_WRAP);
				// The preview decodes the same bytes that are uploaded; for non-image content
				// decodeByteArray returns null and the preview is cleared.
				preview.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
			} catch (IOException e) {
				// On a read failure encodedImage keeps its previous value, so a later upload sends
				// the earlier pick, or is refused if there was none.
				e.printStackTrace();
			}
		}
	}

	public void upload(View view) {
		if (encodedImage == null) {
			Toast.makeText(getApplicationContext(), "Please Pick An Image First", Toast.LENGTH_SHORT).show();
			return;
		}
		// A new dialog is created for each upload, and both callbacks dismiss it.
		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Loading...");
		pDialog.show();

		StringRequest stringRequest = new StringRequest(Request.Method.POST, AppConfig.URL_Upload,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						pDialog.dismiss();
						// Any other body, including "TRUE" with surrounding whitespace, counts as
						// failure and keeps the screen open for another try.
						if (response.equals("TRUE")) {
							Toast.makeText(getApplicationContext(), "Image Uploaded", Toast.LENGTH_SHORT).show();
							finish();
						} else {
							Toast.makeText(getApplicationContext(), "Upload Failed Try Again", Toast.LENGTH_SHORT).show();
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						pDialog.dismiss();
						Toast.makeText(getApplicationContext(), "Upload Failed Try Again", Toast.LENGTH_SHORT).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("image", encodedImage);
				return params;
			}
		};
		AppController.getInstance().addToRequestQueue(stringRequest);
	}

	public void back(View view) {
		finish();
	}
}

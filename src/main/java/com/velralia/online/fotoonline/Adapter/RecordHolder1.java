/*
 * View cache for image grid cells; only the live video grid sets time_date and details.
 */
package com.velralia.online.fotoonline.Adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public class RecordHolder1 {
	
	public NetworkImageView imgNetWorkView1;
	
	public TextView time_date,details;

}

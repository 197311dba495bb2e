/*
 * Caches a grid cell's child views in its tag for reuse; CustomGrid fills only txtTitle and
 * imgNetWorkView.
 */
package com.velralia.online.fotoonline.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public class RecordHolder {
	
	
	 public ImageView imageItem;
	 
	 public TextView txtdisc;
	 public TextView txtamt;
	 
	 public TextView txtTitle,txtdiscount;
	 
	 public NetworkImageView imgNetWorkView;

}

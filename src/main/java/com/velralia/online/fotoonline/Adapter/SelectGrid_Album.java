/*
 * Feeds a grid of album images to pick from, one network image per cell. The constructor keeps the
 * context, the count and the items, and builds an image loader on the app-wide queue. getView
 * inflates a cell or recycles one and binds its image through a RecordHolder1 stored as the tag.
 */
package com.velralia.online.fotoonline.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.velralia.online.fotoonline.Item.Item_select_album;
import com.velralia.online.fotoonline.R;
import com.velralia.online.fotoonline.app.AppController;
import com.velralia.online.fotoonline.util.LruBitmapCache;

import java.util.ArrayList;

public class SelectGrid_Album extends BaseAdapter {
    
	   private Context mContext;
	   int Count;
	
	   ArrayList<Item_select_album> data = new ArrayList<Item_select_album>();
	   ImageLoader imageLoader;
	 
	   /**
	    * getCount returns the count given here, and getView reads data at each position below it.
	    * The context is cast to Activity to inflate rows.
	    */
	   public SelectGrid_Album(Context c,int count,ArrayList<Item_select_album> data) {

           mContext = c;
         
          Count=count;
          
          getImageLoader();
          
          this.data=data;
          
      } 
	
	
		@Override
	public int getCount() {
		return Count;
	}




	@Override
	public Object getItem(final int position) {
		return null;
	}




	@Override
	public long getItemId(final int position) {
		return 0;
	}

	

	private NetworkImageView imgNetWorkView;
	private ImageLoader mImageLoader;
	private RequestQueue mRequestQueue;
	
	@Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View row = convertView;

        RecordHolder1 holder = null;
        
        // A new cell has its image view looked up once and saved in the tag; a recycled cell
        // reuses the saved holder.
        if(row == null)
        {
            
            row = ((Activity) mContext).getLayoutInflater().inflate(R.layout.row_select_album, parent, false);
            holder = new RecordHolder1();
           
            holder.imgNetWorkView1 = (NetworkImageView) row.findViewById(R.id.imgNetwork);
            
            row.setTag(holder);
            
        }
        
        else
        {
            holder = (RecordHolder1) row.getTag();
           
        }
        
        
        Item_select_album item = data.get(position);
        
        holder.imgNetWorkView1.setImageUrl(item.getImage(), mImageLoader);
       
        

        return row;
    }
	
	/**
	 * The loader is made only when absent, with its own LruBitmapCache per adapter, on the shared
	 * request queue.
	 */
	public void getImageLoader(){
		
		// Image requests go through the app's one queue.
		mRequestQueue = AppController.getInstance().getRequestQueue();

        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(mRequestQueue,
                            new LruBitmapCache());
        }

		
		
	}
	
   
   
  }

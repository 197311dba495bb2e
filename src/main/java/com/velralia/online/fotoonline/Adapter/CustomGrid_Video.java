/*
 * Feeds a grid of video thumbnails, one network image per cell. The constructor keeps the context,
 * the count and the item list, and makes an image loader on the app-wide queue. getView inflates
 * or recycles a cell and sets its image URL through a RecordHolder1 kept in the tag.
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
import com.velralia.online.fotoonline.Item.Item_video;
import com.velralia.online.fotoonline.R;
import com.velralia.online.fotoonline.app.AppController;
import com.velralia.online.fotoonline.util.LruBitmapCache;

import java.util.ArrayList;

public class CustomGrid_Video extends BaseAdapter {
    
	   private Context mContext;
	   int Count;
	
	   ArrayList<Item_video> data = new ArrayList<Item_video>();
	   ImageLoader imageLoader;
	 
	   /**
	    * The count passed in is what getCount reports; getView reads data at each position below
	    * it. The context is cast to Activity when inflating.
	    */
	   public CustomGrid_Video(Context c,int count,ArrayList<Item_video> data) {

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
        
        // New cells get their image view found once and stored in the tag; recycled ones reuse it.
        if(row == null)
        {
            
            row = ((Activity) mContext).getLayoutInflater().inflate(R.layout.row_grid_video, parent, false);
            holder = new RecordHolder1();
           
            holder.imgNetWorkView1 = (NetworkImageView) row.findViewById(R.id.imgNetwork);
            
            row.setTag(holder);
            
        }
        
        else
        {
            holder = (RecordHolder1) row.getTag();
           
        }
        
        
        Item_video item = data.get(position);
        
        holder.imgNetWorkView1.setImageUrl(item.getImage(), mImageLoader);
       
        

        return row;
    }
	
	/**
	 * Builds the loader only when absent, with its own LruBitmapCache, on the shared request
	 * queue.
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

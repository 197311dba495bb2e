/*
 * Feeds a grid of live video entries, each cell showing a network image, a two-line date and time
 * label, and a name. The constructor stores the context, the count and the items, and builds an
 * image loader on the shared queue. getView recycles cells through a RecordHolder1 tag that holds
 * all three views.
 */
package com.velralia.online.fotoonline.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.velralia.online.fotoonline.Item.Item_live_video;
import com.velralia.online.fotoonline.R;
import com.velralia.online.fotoonline.app.AppController;
import com.velralia.online.fotoonline.util.LruBitmapCache;

import java.util.ArrayList;

public class CustomGrid_Live_Video extends BaseAdapter {
    
	   private Context mContext;
	   int Count;
	
	   ArrayList<Item_live_video> data = new ArrayList<Item_live_video>();
	   ImageLoader imageLoader;
	 
	   /**
	    * getCount returns count rather than the list size, so the caller must pass a count no
	    * larger than data.size(). The context has to be an Activity for the inflater cast.
	    */
	   public CustomGrid_Live_Video(Context c,int count,ArrayList<Item_live_video> data) {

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
        
        // Only new cells look up their three views; recycled cells take them from the tag, so no
        // view lookups repeat.
        if(row == null)
        {
            
            row = ((Activity) mContext).getLayoutInflater().inflate(R.layout.row_grid_live_video, parent, false);
            holder = new RecordHolder1();
           
            holder.imgNetWorkView1 = (NetworkImageView) row.findViewById(R.id.imgNetwork);
            holder.time_date = (TextView) row.findViewById(R.id.live_video_text);
            holder.details = (TextView) row.findViewById(R.id.live_video_details);
            
            row.setTag(holder);
            
        }
        
        else
        {
            holder = (RecordHolder1) row.getTag();
           
        }
        
        
        Item_live_video item = data.get(position);
        
        holder.imgNetWorkView1.setImageUrl(item.getImage(), mImageLoader);
        
        // For date D and time T the label reads "On :D", then a line break, then " At :T".
        holder.time_date.setText("On :"+item.getDate()+ "\n" + " At :"+ item.getTime());
        holder.details.setText(item.getName());
       
        

        return row;
    }
	
	/**
	 * The loader is created once per adapter with a private LruBitmapCache, on the request queue
	 * the whole app uses.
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

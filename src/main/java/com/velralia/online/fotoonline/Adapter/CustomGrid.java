/*
 * Feeds a grid with one cell per item, showing the item's title in a font loaded from the app
 * assets and the item's image fetched over the network. The constructor stores the context, the
 * cell count and the item list, and builds an image loader on the app-wide request queue. getView
 * then inflates a cell or reuses one, and binds the item's data through a holder kept in the
 * view's tag.
 */
package com.velralia.online.fotoonline.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.velralia.online.fotoonline.Item.Item1;
import com.velralia.online.fotoonline.R;
import com.velralia.online.fotoonline.app.AppController;
import com.velralia.online.fotoonline.util.LruBitmapCache;

import java.util.ArrayList;

public class CustomGrid extends BaseAdapter {
    
	   private Context mContext;
	   int Count;
	
	   ArrayList<Item1> data = new ArrayList<Item1>();
	   ImageLoader imageLoader;
	 
	   /**
	    * getCount reports the count passed here, not data.size(), so the grid asks getView for
	    * positions 0 to count-1. The context must be an Activity, because getView casts it to
	    * inflate rows.
	    */
	   public CustomGrid(Context c,int count,ArrayList<Item1> data) {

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

        RecordHolder holder = null;
        
        // With no cell to recycle, a new one is inflated, its views are looked up once and they
        // are kept in a RecordHolder tag, so later reuse skips findViewById.
        if(row == null)
        {
            
            row = ((Activity) mContext).getLayoutInflater().inflate(R.layout.row_grid1, parent, false);
            holder = new RecordHolder();
           
            holder.txtTitle = (TextView) row.findViewById(R.id.item_text);
            
            // The font is read from the assets once for each newly inflated cell; a recycled cell
            // keeps the font it already has.
            Typeface myTypeface = Typeface.createFromAsset(mContext.getAssets(), "LobsterTwo-Italic.ttf");
            holder.txtTitle.setTypeface(myTypeface);
            holder.imgNetWorkView = (NetworkImageView) row.findViewById(R.id.imgNetwork);
            
            row.setTag(holder);
            
        }
        
        else
        {
            holder = (RecordHolder) row.getTag();
           
            
        }
        
        
        Item1 item = data.get(position);
        
       
        
        holder.txtTitle.setText(item.getTitle());
        
        holder.imgNetWorkView.setImageUrl(item.getImage(), mImageLoader);
       
        

        return row;
    }
	
	/**
	 * Takes the shared request queue and creates the loader only if there is none yet. The loader
	 * gets its own LruBitmapCache, so each adapter instance caches its bitmaps separately.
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

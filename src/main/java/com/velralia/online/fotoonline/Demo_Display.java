package com.velralia.online.fotoonline;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.velralia.online.fotoonline.app.AppController;
import com.velralia.online.fotoonline.util.LruBitmapCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pager that shows album images two per page. With status "final" it offers sharing, and with
 * "temp" it offers adding an image to the selection.
 */
public class Demo_Display extends FragmentActivity {

    //ViewPager Variables

    static int NUM_ITEMS = 3;
    static int pos;
    Button Img_Sel,Img_Share;

    public NetworkImageView niv1;
    ProgressDialog pDialog;

    ImageFragmentPagerAdapter imageFragmentPagerAdapter;
    ViewPager viewPager;
    public static String sel_img;
    public static ImageLoader mImageLoader;
    public static RequestQueue mRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display);
        NUM_ITEMS=getIntent().getIntExtra("count",0);
        // Each page shows two images, rounded up so an odd last image gets a page. For example, 7
        // images give 4 pages.
        NUM_ITEMS= (NUM_ITEMS+1)/2;
        pos=getIntent().getIntExtra("pos",0);
        getImageLoader();
        Img_Sel = (Button)findViewById(R.id.Img_select);
        Img_Share = (Button)findViewById(R.id.Img_share);

        // Datas.status must be non-null. Any value other than "temp" or "final" keeps the layout
        // defaults for both buttons.
        if(Datas.status.equals("temp")){
            Img_Sel.setVisibility(View.VISIBLE);
            Img_Share.setVisibility(View.GONE);
        }if(Datas.status.equals("final")){
            Img_Sel.setVisibility(View.GONE);
            Img_Share.setVisibility(View.VISIBLE);
        }
        imageFragmentPagerAdapter = new ImageFragmentPagerAdapter(getSupportFragmentManager());

        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(imageFragmentPagerAdapter);
        viewPager.setCurrentItem(pos/2);


    }

    public void share(View view){
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();
        // The left image of the page on screen, whose view is tagged with its page.
        niv1 = (NetworkImageView) viewPager.findViewWithTag(viewPager.getCurrentItem()).findViewById(R.id.imgNetwork);
        // Returns null if the view holds no bitmap yet, and then nothing is shared.
        Uri bmpUri = getLocalBitmapUri(niv1);
        pDialog.dismiss();
        if (bmpUri != null) {
            // Construct a ShareIntent with link to image
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "share");
            shareIntent.putExtra(Intent.EXTRA_TEXT, MapsActivity.ADDRESS);

            shareIntent.setType("image/*");
            // Launch sharing dialog for image
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        }
    }

    public void select(View view){
        // Adds the left image of the current page, which shows images 2*page and 2*page+1. A
        // duplicate is reported instead of being added again.
        boolean added =Album_Select.Select_image(Datas.imageIds[viewPager.getCurrentItem()*2]);
        if(added){
            Toast.makeText(getApplicationContext(), "Added To Seletion List", Toast.LENGTH_SHORT).show();

        }else{
            Toast.makeText(getApplicationContext(), "Allready Added To Seletion List", Toast.LENGTH_SHORT).show();

        }

    }


    // Returns the URI path to the Bitmap displayed in specified ImageView
    public Uri getLocalBitmapUri(NetworkImageView imageView) {
        // Extract Bitmap from ImageView drawable
        Drawable drawable = imageView.getDrawable();
        Bitmap bmp = null;
        if (drawable instanceof BitmapDrawable){
            bmp = ((BitmapDrawable) drawable).getBitmap();
        } else {
            return null;
        }
        // Store image to the public downloads directory
        Uri bmpUri = null;
        try {
            // The timestamp in the name keeps repeated shares from overwriting each other. PNG is
            // lossless, so the quality value 90 has no effect.
            File file =  new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "share_image_" + System.currentTimeMillis() + ".png");
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    public void getImageLoader() {
        // The app's one queue, which the static loader is built on once.
        mRequestQueue = AppController.getInstance().getRequestQueue();
        // Static, so every SwipeFragment in the process shares one loader and its LruBitmapCache.
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(mRequestQueue, new LruBitmapCache());
        }
    }



    public static class ImageFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the last page built, which may be a neighbour the pager created ahead, not the
         * page on screen.
         */
        public static int lastPosition = 0;

        public ImageFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }



        @Override
        public Fragment getItem(int position) {
            // Update the global position
            lastPosition = position;
            return SwipeFragment.newInstance(lastPosition);

        }

    }

    public static class SwipeFragment extends Fragment {
        /**
         * Static, so these always point at the views of the most recently created page.
         */
        public static NetworkImageView imgNetWorkViewRight,imgNetWorkView ;

        @Override
        public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
            View swipeView = inflater.inflate(R.layout.swipe_fragment_finel, container, false);
            final Bundle bundle = getArguments();
            imgNetWorkView = (NetworkImageView) swipeView.findViewById(R.id.imgNetwork);
            imgNetWorkViewRight = (NetworkImageView) swipeView.findViewById(R.id.imgNetwork111);
            int position = bundle.getInt("position");
            swipeView.setTag(position);
            // Each page shows two images side by side. After an odd last image the right slot is
            // null, and that view stays empty.
            final String imgUrl=Datas.imageIds[position*2];
            String imgUrlRight=Datas.imageIds[position*2+1];

            imgNetWorkView.setImageUrl(imgUrl, mImageLoader);

            imgNetWorkViewRight.setImageUrl(imgUrlRight, mImageLoader);

            // Set to the last page created, as text, for example "1".
            sel_img=""+position;
            imgNetWorkView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only the left image opens GalleryActivity, which receives its URL under the
                    // key "URL".
                    Intent intent = new Intent(getActivity(),GalleryActivity.class);
                    //Create the bundle
                    Bundle bundle = new Bundle();
                    //Add your data to bundle
                    bundle.putString("URL", imgUrl);
                    //Add the bundle to the intent.
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            return swipeView;
        }

        /**
         * The position travels in the argument bundle so it survives the system recreating the
         * fragment.
         */
        static SwipeFragment newInstance(int position) {
            SwipeFragment swipeFragment = new SwipeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            swipeFragment.setArguments(bundle);
            return swipeFragment;
        }
    }



}

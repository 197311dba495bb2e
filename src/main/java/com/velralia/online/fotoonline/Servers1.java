/*
 * Presents the services as swipeable pages. A ViewPager with a FragmentPagerAdapter creates one
 * SwipeFragment per position and passes the position in the fragment's arguments; each fragment
 * fills its title and details from the matching row of titles. A separate button opens the Booking
 * screen.
 */
package com.velralia.online.fotoonline;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class Servers1 extends FragmentActivity {

	/**
	 * Opens the Booking screen through the listener set in onCreate.
	 */
	Button booking;
	
	/**
	 * titles has four rows but the pager shows only the first NUM_ITEMS = 3.
	 */
	static final int NUM_ITEMS = 3;
	ImageFragmentPagerAdapter imageFragmentPagerAdapter;
	/**
	 * Static, so it stays reachable from outside any instance of this screen.
	 */
	public static ViewPager viewPager;
	/**
	 * Each row is a {title, details} pair, and a row's index is the pager position that shows it.
	 */
	public static String[][] titles={{" CANDID PHOTO &VIDEO","A candid photograph is a photograph captured mostly in motion, without creating a posed appearance. This is achieved by avoiding prior preparation of the subject and by either surprising the subject or by not distracting the subject during the process of taking photos. Thus, the candid character of a photo is unrelated to the subject's knowledge about or consent to the fact that photos are being taken, and unrelated to the subject's permission for subsequent usage such as distribution. The crucial factor is the actual absence of posing. If the subject is absolutely unaware of being photographed and does not even expect it, then such photography is secret photography, which is a special case of candid photography."},{"LIVE STREAMING & PRINTING","This facility is help you to share your moments lively through our website. photographs from the spot of event lively."},{"SPOT VIDEO EDITING & DELIVERY","The Online Video creation platform to tell meaningful stories about your life and events,and we will make your candid video highlighton the same day."},{"CINEMATIC WEDDING HIGHLIGHT VIDEO","A wedding video resembling a movie sequence is no more a dream. We put into perfect frames and use sophisticated equipment to capture the moments with profound clarity and perfection. We are keen to make sure that it matches your choice, as we are always in touch with you through the entire process, from capturing to re touching to printing. You get the most personalized yet professional output!!"}
	};

    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service1);


		// Uses the support fragment manager, which the adapter needs to add and keep the page
		// fragments.
		imageFragmentPagerAdapter =	new ImageFragmentPagerAdapter(getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.pager1);
		booking = (Button) findViewById(R.id.booking);
		booking.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(Servers1.this, Booking.class);
				startActivity(intent);
			}
		});		viewPager.setAdapter(imageFragmentPagerAdapter);

	}
	/**
	 * Supplies getCount pages and builds each one through SwipeFragment.newInstance. The pager
	 * calls getItem only for pages it does not already hold.
	 */
	public static class ImageFragmentPagerAdapter extends FragmentPagerAdapter {

		public ImageFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override public int getCount() {
			return NUM_ITEMS;
		}

		@Override public Fragment getItem(int position) {
			return SwipeFragment.newInstance(position);
		}
	}

	/**
	 * Must be created through newInstance: otherwise getArguments returns null and onCreateView
	 * fails at bundle.getInt.
	 */
	public static class SwipeFragment extends Fragment {

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			View swipeView = inflater.inflate(R.layout.swipe_fragment_service,
					container, false);

			Bundle bundle = getArguments();

			ImageButton left = (ImageButton) swipeView.findViewById(R.id.left1);
			ImageButton right = (ImageButton) swipeView
					.findViewById(R.id.right1);

			TextView title =  (TextView) swipeView.findViewById(R.id.service_name);
			TextView details = (TextView) swipeView.findViewById(R.id.service_details);

			// Must be below titles.length, which holds while getCount returns NUM_ITEMS.
			int pos =  bundle.getInt("position");

			title.setText(titles[pos][0]);
			details.setText(titles[pos][1]);			

			return swipeView;

		}

		/**
		 * Puts the position in the argument bundle, where it survives the fragment being recreated
		 * by the system.
		 */
		static SwipeFragment newInstance(int position) {
			SwipeFragment swipeFragment = new SwipeFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("position", position);
			swipeFragment.setArguments(bundle);
			return swipeFragment;
		}

	}
	/**
	 * Closes the services screen.
	 */
	public void back(View view){
		finish();
	}
 
	
	
	
}

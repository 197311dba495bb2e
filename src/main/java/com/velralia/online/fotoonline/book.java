package com.velralia.online.fotoonline;

import android.app.Activity;
import android.os.Bundle;

/**
 * Screen that only shows the book layout.
 */
public class book extends Activity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book);
    }
}

/*
 * Shows the about screen, whose map button opens MapsActivity and whose back handler closes this
 * screen.
 */
package com.velralia.online.fotoonline;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class AboutActivity extends AppCompatActivity  {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Button mapViewButton  = (Button)findViewById(R.id.map_view_show);
        // Each tap starts a new MapsActivity on top of this one.
        mapViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AboutActivity.this, MapsActivity.class);
                startActivity(intent);

            }
        });
    }

    /**
     * Public with a View parameter, matching the signature a layout onClick attribute calls.
     */
    public void back(View view){
        finish();
    }

}

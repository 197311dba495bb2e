package com.velralia.online.fotoonline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The home screen's popup panel: a layout that shows its buttons over a see-through background.
 */
public class Transparent extends LinearLayout {

    public Transparent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x99000000);
    }
}

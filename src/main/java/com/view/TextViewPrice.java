package com.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import org.unionapp.jph.R;

/**
 * A price in the app's colour, shown with the yuan sign.
 */
public class TextViewPrice extends TextView {

    public TextViewPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(ContextCompat.getColor(context, R.color.app_home_color));
    }

    public void setmPrice(String price) {
        setText("¥" + price);
    }
}

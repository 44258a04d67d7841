/*
 * Shows a home section's item titles one at a time in a flipper, with one single-line text view
 * per item.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.entity.HomeNewEntity;

import java.util.List;

/**
 * One line that cycles through the titles of a home section's items.
 */
public class MarqueeViewHome extends ViewFlipper {

    public MarqueeViewHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each title stays 3000 milliseconds, three seconds, before the next.
        setFlipInterval(3000);
    }

    public void startWithList(List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> items) {
        // Clears titles from an earlier call, so a reload does not append a second set.
        removeAllViews();
        for (HomeNewEntity.ListBean.SectionBean.SectionDatasBean item : items) {
            TextView title = new TextView(getContext());
            title.setSingleLine();
            title.setText(item.getTitle());
            addView(title);
        }
        startFlipping();
    }
}

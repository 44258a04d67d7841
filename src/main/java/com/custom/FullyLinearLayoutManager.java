package com.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical list that measures to the full height of its rows when its own height wraps them,
 * so that it can sit inside a scrolling parent; RecyclerView's auto-measure does the measuring.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}

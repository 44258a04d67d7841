package com.cjj;

/**
 * Stand-in for com.cjj's MaterialRefreshLayout library (not served here): told of a pull down
 * (refresh) and a pull up (load more).
 */
public interface MaterialRefreshListener {
    void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout);
}

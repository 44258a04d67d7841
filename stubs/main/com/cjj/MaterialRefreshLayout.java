package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for com.cjj's MaterialRefreshLayout library (not served here). A pull down while its
 * content is at the top calls onRefresh; a pull up while the content is at its end and load-more is
 * on calls onRefreshLoadMore. Each stays running, and is not asked again, until finished.
 */
public class MaterialRefreshLayout extends FrameLayout {
    private final int mTouchSlop;
    private MaterialRefreshListener mListener;
    private boolean mLoadMore;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mDownY;

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        mListener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
    }

    public void finishRefresh() {
        mRefreshing = false;
    }

    public void finishRefreshLoadMore() {
        mLoadingMore = false;
    }

    private boolean pullsDown(float dy) {
        return dy > mTouchSlop && !getChildAt(0).canScrollVertically(-1);
    }

    private boolean pullsUp(float dy) {
        return dy < -mTouchSlop && mLoadMore && !getChildAt(0).canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        }
        float dy = ev.getY() - mDownY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && (pullsDown(dy) || pullsUp(dy));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - mDownY;
            if (pullsDown(dy) && !mRefreshing) {
                mRefreshing = true;
                mListener.onRefresh(this);
            } else if (pullsUp(dy) && !mLoadingMore) {
                mLoadingMore = true;
                mListener.onRefreshLoadMore(this);
            }
        }
        return true;
    }
}

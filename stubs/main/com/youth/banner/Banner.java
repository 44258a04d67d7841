package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for youth's Banner library (not served here): shows its images one at a time, moving
 * on every few seconds until stopAutoPlay, and tells its listener of a tap with the shown image's
 * place counted from 1.
 */
public class Banner extends ImageView {
    private static final long DELAY = 3000;
    private List<?> mImages = new ArrayList<>();
    private int mCurrent;
    private OnBannerClickListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            show((mCurrent + 1) % mImages.size());
            mHandler.postDelayed(this, DELAY);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (mListener != null) {
                mListener.OnBannerClick(mCurrent + 1);
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        mImages = imageUrls;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        mListener = listener;
        return this;
    }

    public Banner start() {
        stopAutoPlay();
        if (!mImages.isEmpty()) {
            show(0);
            mHandler.postDelayed(mNext, DELAY);
        }
        return this;
    }

    public void stopAutoPlay() {
        mHandler.removeCallbacks(mNext);
    }

    private void show(int position) {
        mCurrent = position;
        Glide.with(getContext()).load(mImages.get(position)).into(this);
    }
}

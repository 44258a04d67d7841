/*
 * Wraps Glide so that image views can be filled from an address. The context is either passed with
 * each call or held by an instance.
 */
package com.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images from their address into image views.
 */
public class ImageLoad {
    private final Context mContext;

    public ImageLoad(Context context) {
        mContext = context;
    }

    public static void glideLoader(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public void displayImage(ImageView img, String url) {
        glideLoader(mContext, img, url);
    }

    /**
     * override fixes the decoded size in pixels, so the image is loaded at width by height instead
     * of at the view's own size.
     */
    public void displayImage(ImageView img, String url, int width, int height) {
        Glide.with(mContext).load(url).override(width, height).into(img);
    }
}

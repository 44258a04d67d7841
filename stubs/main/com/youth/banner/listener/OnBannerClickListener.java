package com.youth.banner.listener;

/**
 * Stand-in for youth's Banner library (not served here): told of a tap on the banner, with the
 * shown image's place counted from 1.
 */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}

package com.common;

import android.content.Context;

import com.entity.HomeNewEntity;
import com.module.home1.HomeNewItemAdapterV2;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Carousel helpers shared by the screens that show one.
 */
public class ClassUtils {

    /**
     * Fills the banner with each item's "img" and starts it.
     */
    public static void CommonCarouse(Context context, Banner banner, ArrayList<Map<String, String>> list) {
        List<String> images = new ArrayList<>();
        for (Map<String, String> map : list) {
            images.add(map.get("img"));
        }
        banner.setImages(images);
        banner.start();
    }

    /**
     * Opens the tapped carousel item by the same href rules as a home item.
     */
    public static void ivCarouselHome(Context context, List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> list, int position) {
        new HomeNewItemAdapterV2(context, 0, list, null).initClick(list.get(position));
    }
}

/*
 * Finds the carousel Banner of layout/home_carousel by id and tags the root, so this binding can
 * be recovered from the view.
 */
package org.unionapp.jph.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.youth.banner.Banner;

import org.unionapp.jph.R;

/**
 * Binding of layout/home_carousel.
 */
public class HomeCarouselBinding extends BindingBase {
    public final Banner banner;

    public HomeCarouselBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        banner = root.findViewById(R.id.banner);
        setRootTag(root);
    }
}

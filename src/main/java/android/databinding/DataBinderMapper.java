/*
 * Picks the binding class for a layout resource id so that data binding can wrap an inflated view.
 * It also maps a root view's tag back to a layout id. Ids and tags it does not know give null or
 * 0.
 */
package android.databinding;

import android.view.View;

import org.unionapp.jph.R;
import org.unionapp.jph.databinding.Fragment1v2Binding;
import org.unionapp.jph.databinding.FragmentMyScoreBinding;
import org.unionapp.jph.databinding.HomeCarouselBinding;

/**
 * Maps the app's bound layouts to their binding classes for DataBindingUtil.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;

    /**
     * Each known layout id builds its own binding around the given root view. Any other id falls
     * through to null, which the caller must handle.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.fragment1v2:
                return new Fragment1v2Binding(bindingComponent, view);
            case R.layout.home_carousel:
                return new HomeCarouselBinding(bindingComponent, view);
            case R.layout.fragment_my_score:
                return new FragmentMyScoreBinding(bindingComponent, view);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Only the exact tag of the carousel layout's root maps to its id. Any other tag gives 0, and
     * a null tag gives 0 rather than throwing, because equals is called on the literal.
     */
    int getLayoutId(String tag) {
        return "layout/home_carousel_0".equals(tag) ? R.layout.home_carousel : 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}

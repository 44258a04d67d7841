/*
 * Binds layout/fragment_my_score by finding its swipe-to-refresh container and its record list
 * once by id. It then tags the root, so DataBindingUtil.getBinding can return this binding from
 * that view.
 */
package org.unionapp.jph.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.unionapp.jph.R;

/**
 * Binding of layout/fragment_my_score.
 */
public class FragmentMyScoreBinding extends BindingBase {
    public final SwipeRefreshLayout swipe;
    public final RecyclerView recyclerview;

    public FragmentMyScoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        swipe = root.findViewById(R.id.swipe);
        recyclerview = root.findViewById(R.id.recyclerview);
        setRootTag(root);
    }
}

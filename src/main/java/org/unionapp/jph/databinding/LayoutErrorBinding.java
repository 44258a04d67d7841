/*
 * Finds the failure view's container and its retry button by id and tags the root. Built on the
 * root of an include, its lookups stay inside that subtree.
 */
package org.unionapp.jph.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.unionapp.jph.R;

/**
 * Binding of layout/layout_error, the failure view that other layouts include.
 */
public class LayoutErrorBinding extends BindingBase {
    public final LinearLayout layout;
    /**
     * Tapping this reloads the page after a failed request, as HomeTest checks.
     */
    public final Button btnOk;

    public LayoutErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        layout = root.findViewById(R.id.layout);
        btnOk = root.findViewById(R.id.btn_ok);
        setRootTag(root);
    }
}

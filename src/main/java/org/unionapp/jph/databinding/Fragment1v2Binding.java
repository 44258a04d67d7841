/*
 * Looks up every view of the home page layout once by id and exposes each as a final field, so
 * callers need no repeated findViewById. The included error layout gets its own
 * LayoutErrorBinding, built on the include's root, so its ids resolve inside that subtree.
 * setRootTag comes last and lets DataBindingUtil.getBinding recover this binding from the root
 * view later, which is how AppRun.launchHome reaches it.
 */
package org.unionapp.jph.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.unionapp.jph.R;

/**
 * Binding of layout/fragment1v2, the home page.
 */
public class Fragment1v2Binding extends BindingBase {
    public final LinearLayout toolbar;
    public final LinearLayout llLoc;
    public final ImageView IvLoc;
    public final TextView tvLoc;
    public final TextView tvToolBar;
    public final LinearLayout llSearch;
    public final ImageView ivSou;
    public final TextView tvSou;
    public final ImageView ivZxing;
    public final RelativeLayout rIvmessage;
    public final ImageView ivMessage;
    public final RelativeLayout relBottom;
    public final TextView imgClose;
    public final MaterialRefreshLayout refresh;
    /**
     * appBarRoot receives the header sections, each followed by a separator line (HomeTest expects
     * twelve children for six sections); rvPage holds the paged product grid.
     */
    public final LinearLayout appBarRoot;
    public final RecyclerView rvPage;
    public final LayoutErrorBinding include;

    public Fragment1v2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        llLoc = root.findViewById(R.id.ll_loc);
        IvLoc = root.findViewById(R.id.Iv_loc);
        tvLoc = root.findViewById(R.id.tv_loc);
        tvToolBar = root.findViewById(R.id.tv_tool_bar);
        llSearch = root.findViewById(R.id.ll_search);
        ivSou = root.findViewById(R.id.iv_sou);
        tvSou = root.findViewById(R.id.tv_sou);
        ivZxing = root.findViewById(R.id.iv_zxing);
        rIvmessage = root.findViewById(R.id.r_ivmessage);
        ivMessage = root.findViewById(R.id.iv_message);
        relBottom = root.findViewById(R.id.rel_bottom);
        imgClose = root.findViewById(R.id.img_close);
        refresh = root.findViewById(R.id.refresh);
        appBarRoot = root.findViewById(R.id.app_bar_root);
        rvPage = root.findViewById(R.id.rv_page);
        // The view with id include is passed as the root, so btnOk and layout are looked up only
        // inside the included error layout.
        include = new LayoutErrorBinding(bindingComponent, root.findViewById(R.id.include));
        setRootTag(root);
    }
}

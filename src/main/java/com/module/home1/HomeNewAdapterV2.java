/*
 * Renders the home page as a vertical list of sections, where each row is its own RecyclerView,
 * set up by section type with a layout manager and a HomeNewItemAdapterV2 over that section's
 * items. getItemViewType turns section_type strings into codes 1 to 6. onBindViewHolder switches
 * on that code to choose the item layout and arrangement: a table grid sized by item count,
 * vertical lists, a horizontal product row, or a two-column grid. convert, initView, initClick and
 * initActivity serve a titled row layout instead: they set header visibility and text, route
 * header taps by section_title_href and run a flash-sale countdown.
 */
package com.module.home1;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.activity.ActivityApplyClassify;
import com.activity.ActivityAskToBuyClassify;
import com.activity.ActivityGetCoupon;
import com.activity.ActivityInformations;
import com.activity.ActivityMywallet;
import com.activity.ActivityProduct;
import com.activity.ActivityShopClassify;
import com.activity.ActivityTimelimit;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.HomeNewEntity;

import java.util.List;

import org.unionapp.jph.R;

/**
 * 首页
 */
public class HomeNewAdapterV2 extends RecyclerView.Adapter<HomeNewAdapterV2.MHolder> {

    private Context mContext;
    /**
     * Kept by reference, not copied; getItemCount and binding read it directly.
     */
    private List<HomeNewEntity.ListBean.SectionBean> mData;

    public HomeNewAdapterV2(Context mContext, List<HomeNewEntity.ListBean.SectionBean> data) {

        this.mContext = mContext;
        this.mData = data;
    }

    @Override
    public MHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is a bare RecyclerView built in code, and what it shows is decided only when
        // it is bound.
        return new MHolder(new RecyclerView(mContext));
    }

    @Override
    public void onBindViewHolder(MHolder holder, int position) {
        HomeNewEntity.ListBean.SectionBean item = mData.get(position);
        RecyclerView rv_view = (RecyclerView) holder.itemView;
        // View type 0, given to unknown section types, reaches the default branch, so such a row
        // stays an empty RecyclerView with no layout manager or adapter.
        switch (holder.getItemViewType()) {
            case 1://type=1 表格+tab
                initTable(item, rv_view);
                break;
            case 2://type=2 滚动
                initLinearLayoutManager(item, R.layout.rv_home_new_scroll_item, rv_view, "scroll");

                break;
            case 3://type=3 多栏
                initLinearLayoutManager(item, R.layout.rv_home_activity_diverse_item, rv_view, "activity_diverse");
                break;
            case 4://type=4 产品流
                initHORIZONTAL(item, R.layout.rv_home_new_product_row_item, rv_view, "product_row");

                break;
            case 5://type=5 主题图
                initLinearLayoutManager(item, R.layout.rv_home_new_theme_item, rv_view, "theme");
                break;
            case 6://type=6 企业图片栏
                // Since "page" is not "grid", initGridLayout skips the margin step and only sets a
                // two-column grid.
                initGridLayout(item, R.layout.rv_home_new_page_item, rv_view, "page", 2);
                break;

            default:
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        int type = 1;
        // A null section_type throws NullPointerException here, because switching on a String
        // calls its hashCode.
        switch (mData.get(position).getSection_type()) {
            case "table":
                type = 1;
                break;
            case "scroll":
                type = 2;
                break;
            case "activity_diverse":
                type = 3;
                break;
            case "product_row":
                type = 4;
                break;
            case "theme":
                type = 5;
                break;
            case "page":
                type = 6;
                break;


            default:
                // RecyclerView.Adapter returns 0 by default, so every unrecognized type shares
                // code 0.
                type = super.getItemViewType(position);
                break;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Wires up a titled section row. Its layout must contain all nine views looked up here:
     * initView sets header visibility and text, a header tap routes through initClick, and a tap
     * on the flash-sale strip opens ActivityTimelimit.
     */
    protected void convert(final BaseViewHolder helper, final HomeNewEntity.ListBean.SectionBean item) {
        LinearLayout llnews = helper.getView(R.id.llnews);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_title_sub = helper.getView(R.id.tv_title_sub);
        TextView tv_lin = helper.getView(R.id.tv_lin);
        TextView tv_lins = helper.getView(R.id.tv_lins);
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        RecyclerView rv_view = helper.getView(R.id.rv_view);
        LinearLayout llrusp = helper.getView(R.id.llrusp);
        CountdownView cv_countdownView = helper.getView(R.id.cv_countdownView);

        initView(item, llnews, tv_title, tv_title_sub, tv_lin, tv_lins, iv_arrow);

        llnews.setOnClickListener(v -> {
            // The tap is acted on only when CommonUntil.onClick() returns false.
            if (!CommonUntil.onClick()) {


                initClick(item);
            }
        });


        llrusp.setOnClickListener(v -> {
            if (!CommonUntil.onClick()) {
                // ActivityTimelimit is started only when UserUntil.isLogin returns true.
                if (UserUntil.isLogin(mContext)) {
                    CommonUntil.StartActivity(mContext, ActivityTimelimit.class);
                }

            }
        });

    }

    /**
     * Builds a grid with spanCount columns. The 6dp margins apply only when pageItem is "grid", and
     * the cast requires the RecyclerView's layout params to be LinearLayout.LayoutParams.
     */
    private void initGridLayout(final HomeNewEntity.ListBean.SectionBean item, int layout, RecyclerView rv_view, String pageItem, int spanCount) {
        //网格
        if (pageItem.equals("grid")) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_view.getLayoutParams();
            layoutParams.leftMargin = CommonUntil.dip2px(mContext, 6);
            layoutParams.rightMargin = CommonUntil.dip2px(mContext, 6);
            layoutParams.topMargin = CommonUntil.dip2px(mContext, 6);
            layoutParams.bottomMargin = CommonUntil.dip2px(mContext, 6);
            rv_view.setLayoutParams(layoutParams);//设置布局边距
        }
        rv_view.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        rv_view.setAdapter(new HomeNewItemAdapterV2(mContext, layout, item.getSection_datas(), item));
    }


    /**
     * Lays the section's items out in one horizontally scrolling row on a white background.
     */
    private void initHORIZONTAL(final HomeNewEntity.ListBean.SectionBean item, int layout, RecyclerView rv_view, String productRow) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_view.setLayoutManager(linearLayoutManager);
        rv_view.setBackgroundResource(R.color.app_text_white);
        rv_view.setAdapter(new HomeNewItemAdapterV2(mContext, layout, item.getSection_datas(), item));
    }



    private void initLinearLayoutManager(final HomeNewEntity.ListBean.SectionBean item, int layout, RecyclerView rv_view, String scrollType) {
        // LinearLayoutManager is vertical by default, so these sections stack their items top to
        // bottom.
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));
        rv_view.setAdapter(new HomeNewItemAdapterV2(mContext, layout, item.getSection_datas(), item));
    }

    private void initView(HomeNewEntity.ListBean.SectionBean item, LinearLayout llnews, TextView tv_title, TextView tv_title_sub, TextView tv_lin, TextView tv_lins, ImageView iv_arrow) {
        // Only the exact value "10" turns a separator on, and these views are never hidden again
        // here, so any other value leaves them as the layout or an earlier bind left them.
        if (item.getSection_bottom().equals("10")) {
            tv_lins.setVisibility(View.VISIBLE);
        }
        if (item.getSection_top().equals("10")) {
            tv_lin.setVisibility(View.VISIBLE);
        }

        // The header shows only when section_title_show is "1". A hidden arrow uses INVISIBLE so
        // its space is kept, while a hidden header uses GONE and takes no space.
        if (item.getSection_title_show().equals("1")) {
            llnews.setVisibility(View.VISIBLE);
            if (item.getSection_title_arrow().equals("1")) {
                iv_arrow.setVisibility(View.VISIBLE);
            } else {
                iv_arrow.setVisibility(View.INVISIBLE);
            }
        } else {
            llnews.setVisibility(View.GONE);
        }
        //标题
        tv_title.setText(item.getSection_title_text());
        //子标题
        tv_title_sub.setText(item.getSection_title_sub());
    }

    /**
     * Turns a section into a flash-sale strip: it hides the normal header, shows the countdown bar
     * and lists the products horizontally.
     */
    private void initActivity(HomeNewEntity.ListBean.SectionBean item, LinearLayout llnews, RecyclerView rvView, LinearLayout llrusp, CountdownView cvCountdownView) {
        llnews.setVisibility(View.GONE);
        llrusp.setVisibility(View.VISIBLE);
        // section_magic holds seconds, so "3600" gives 3,600,000 ms, which is one hour. A
        // non-numeric value makes Long.valueOf throw NumberFormatException.
        cvCountdownView.start(1 * Long.valueOf(item.getSection_magic()) * 1000);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvView.setLayoutManager(linearLayoutManager);
        rvView.setBackgroundResource(R.color.app_text_white);

        rvView.setAdapter(new HomeNewItemAdapterV2(mContext, R.layout.rv_home_new_product_row_item, item.getSection_datas(), item));
    }

    /**
     * Picks the column count from the item count so rows come out full where possible. Up to 3
     * items use 3 columns, and 6 uses 3 (two rows); 4, 7, 8 and 12 use 4; 5, 9 and 10 use 5; any
     * other count falls back to 4. For example, 7 items fill one row of four and one of three.
     */
    private void initTable(HomeNewEntity.ListBean.SectionBean item, RecyclerView rv_view) {
        int spanCount;
        if (item.getSection_datas().size() <= 3) {
            spanCount = 3;
        } else if (item.getSection_datas().size() == 4) {
            spanCount = 4;
        } else if (item.getSection_datas().size() == 5) {
            spanCount = 5;
        } else if (item.getSection_datas().size() == 6) {
            spanCount = 3;
        } else if (item.getSection_datas().size() == 7) {
            spanCount = 4;
        } else if (item.getSection_datas().size() == 8) {
            spanCount = 4;
        } else if (item.getSection_datas().size() == 9) {
            spanCount = 5;
        } else if (item.getSection_datas().size() == 10) {
            spanCount = 5;
        } else if (item.getSection_datas().size() == 12) {
            spanCount = 4;
        } else {
            spanCount = 4;
        }
        rv_view.setLayoutManager(new GridLayoutManager(mContext,
                spanCount));
        rv_view.setAdapter(new HomeNewItemAdapterV2(mContext, R.layout.rv_home_new_table_item
                , item.getSection_datas(),
                item));
    }

    /**
     * Each href value is tested separately and at most one can match; an unknown href starts
     * nothing. The coupon, wallet and flash-sale screens open only for a logged-in user, and the
     * coupon screen also gets a companyid extra.
     */
    private void initClick(HomeNewEntity.ListBean.SectionBean item) {
        if (item.getSection_title_href().equals("product_list")) {

            CommonUntil.StartActivity(mContext, ActivityProduct.class);
        }

        if (item.getSection_title_href().equals("news_list")) {

            CommonUntil.StartActivity(mContext, ActivityInformations.class);
        }

        if (item.getSection_title_href().equals("company_list")) {

            CommonUntil.StartActivity(mContext, ActivityShopClassify.class);
        }

        if (item.getSection_title_href().equals("need_list")) {

            CommonUntil.StartActivity(mContext, ActivityAskToBuyClassify.class);
        }

        if (item.getSection_title_href().equals("coupon_receive_list")) {

            if (UserUntil.isLogin(mContext)) {
                Bundle bundle = new Bundle();
                bundle.putString("companyid", "");
                CommonUntil.StartActivity(mContext, ActivityGetCoupon.class, bundle);
            }

        }

        if (item.getSection_title_href().equals("mine_wallet")) {

            if (UserUntil.isLogin(mContext)) {
                CommonUntil.StartActivity(mContext, ActivityMywallet.class);
            }

        }

        if (item.getSection_title_href().equals("flash_list")) {

            if (UserUntil.isLogin(mContext)) {
                CommonUntil.StartActivity(mContext, ActivityTimelimit.class);
            }

        }

        if (item.getSection_title_href().equals("apply_list")) {

            CommonUntil.StartActivity(mContext, ActivityApplyClassify.class);
        }

    }


    /**
     * A plain holder around the row's RecyclerView that adds nothing to the base class.
     */
    class MHolder extends RecyclerView.ViewHolder {
        public MHolder(View itemView) {
            super(itemView);
        }
    }
}

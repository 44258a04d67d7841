/*
 * Adapts one home-page section into a RecyclerView list of tiles, one tile per entry of the
 * section's data list. The section's type string picks a single view-type code for every row. That
 * code then chooses which holder subclass wraps the inflated layout and which entry fields
 * onBindViewHolder writes into it. A tap on any tile sends the entry to initClick, which opens a
 * screen according to the entry's link model. Banner clicks arrive through OnBannerClick and are
 * handed to a shared helper together with the section's data list.
 */
package com.module.home1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.activity.ActivityApplyClassify;
import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityAskToBuyClassify;
import com.activity.ActivityCategoryProduct;
import com.activity.ActivityClassifyProduct;
import com.activity.ActivityCompanyAdd;
import com.activity.ActivityFriendCicle;
import com.activity.ActivityGetCoupon;
import com.activity.ActivityInformations;
import com.activity.ActivityInformationsDetails;
import com.activity.ActivityMyTopUp;
import com.activity.ActivityMywallet;
import com.activity.ActivityProduct;
import com.activity.ActivityProductDetail;
import com.activity.ActivityShopClassify;
import com.activity.ActivityShopManagement;
import com.activity.ActivityTimelimit;
import com.activity.ActivityWeb;
import com.blankj.utilcode.utils.PhoneUtils;
import com.bumptech.glide.Glide;
import com.common.ClassUtils;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.DialogTool;
import com.custom.MarqueeViewHome;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.HomeNewEntity;
import com.view.TextViewPrice;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.List;

import org.unionapp.jph.R;

/**
 * Every row of one adapter has the same view type, because the type comes from the parent section
 * and not from the row, so one instance renders a single kind of tile.
 */
public class HomeNewItemAdapterV2 extends
        RecyclerView.Adapter<HomeNewItemAdapterV2.ParentHolder> implements OnBannerClickListener {

    private static final String CAROUSEL = "carousel";//轮播
    private static final String WINDOW = "window";//裸窗图片
    private static final String TABLE = "table";//表格
    private static final String ROW_TWO = "row_two";//两列二行
    private static final String ACTIVITY_ROW = "activity_row";//首页秒杀
    private static final String ACTIVITY_DIVERSE = "activity_diverse";//多个活动
    private static final String GRID = "grid";//9宫格
    private static final String SCROLL = "scroll";//单行轮播
    private static final String ACTIVITY_THREE = "activity_three";//三个活动
    private static final String PRODUCT_ROW = "product_row";//首页推荐
    private static final String THEME = "theme";//主题模块
    private static final String TABLE_ROW = "table_row";
    private static final String PAGE = "page";
    private static final String TABLE_COLUMN = "news_column";

    /**
     * The section this adapter renders; its type drives getItemViewType, and its title icon and
     * data list are read in the scroll case and on banner clicks.
     */
    private HomeNewEntity.ListBean.SectionBean mParentData;


    private Context mContext;
    /**
     * Row source: getItemCount returns its size and onBindViewHolder reads the entry at each
     * position.
     */
    private List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> mData;
    private String mType;
    private DialogTool mDialogTool = null;
    /**
     * One layout resource used for every holder, so it must contain the view ids that the holder
     * class for this section type looks up.
     */
    private int mLayoutId;

    public HomeNewItemAdapterV2(Context context, int layoutResId, List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> data, HomeNewEntity.ListBean.SectionBean parentData) {
        this.mContext = context;
        this.mParentData = parentData;
        this.mLayoutId = layoutResId;
        mData = data;
    }

    /**
     * Maps the section type to codes 1 to 6, with the same result for every position: for example
     * a "theme" section yields 5 for all rows. Any other type falls through to the superclass
     * value, and onCreateViewHolder has no case for that.
     */
    @Override
    public int getItemViewType(int position) {
        int res;
        switch (mParentData.getSection_type()) {
            case TABLE:
                res = 1;
                break;
            case SCROLL:
                res = 2;
                break;
            case ACTIVITY_DIVERSE:
                res = 3;
                break;
            case PRODUCT_ROW:
                res = 4;
                break;
            case THEME:
                res = 5;
                break;
            case PAGE:
                res = 6;
                break;
            default:
                res= super.getItemViewType(position);
                break;
        }
        return res;
    }

    /**
     * The viewType codes here must stay in step with the codes assigned in getItemViewType;
     * changing one without the other puts the wrong holder on the wrong layout.
     */
    @Override
    public ParentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ParentHolder res = null;
        // The layout is inflated before the holder is chosen, so each holder class only looks up
        // its own views in it.
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        switch (viewType) {
            case 1:
                res = new TableHolder(itemView);
                break;
            case 2:
                res = new ScrollHolder(itemView);
                break;
            case 3:
                res = new ActivityDiverseHolder(itemView);
                break;
            case 4:
                res = new ProductRowHolder(itemView);
                break;
            case 5:
                res = new ThemeHolder(itemView);
                break;
            case 6:
                res = new PageHolder(itemView);
                break;
            default:
                break;

        }
        return res;
    }

    /**
     * Binding reads the entry at this position and fills only the views that belong to the holder
     * for this section type.
     */
    @Override
    public void onBindViewHolder(ParentHolder holder, int position) {
        HomeNewEntity.ListBean.SectionBean.SectionDatasBean itemData = mData.get(position);
        // The listener is reset on each bind, so a recycled view always opens the entry it
        // currently shows rather than the entry it showed before.
        holder.itemView.setOnClickListener(v -> initClick(itemData));
        switch (holder.getItemViewType()) {
            case 1:
                TableHolder tableHolder = (TableHolder) holder;
                tableHolder.tv.setText(itemData.getTitle());
                Glide.with(mContext).load(itemData.getImg()).into(tableHolder.iv);
                break;
            case 2:
                ScrollHolder scrollHolder = (ScrollHolder) holder;
                // With an empty section data list, the top bar is hidden first, though the
                // position check below sets visibility again on every bind.
                if (mParentData.getSection_datas().size() == 0){
                    scrollHolder.root.setVisibility(View.GONE);
                }
                // Only the first row shows the bar; it gets the section icon and a marquee that
                // runs over the whole data list. Later rows hide their bar, so a section with 5
                // entries displays a single scrolling bar and 4 hidden rows.
                if (position==0){
                    scrollHolder.root.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(mParentData.getSection_title_icon()).into(scrollHolder.image);
                    scrollHolder.marquee.startWithList(mData);
                }else {
                    scrollHolder.root.setVisibility(View.GONE);
                }
                break;
            case 3:
                ActivityDiverseHolder activityDiverseHolder = (ActivityDiverseHolder) holder;
                // The entry's time is read as a decimal count of seconds and multiplied by 1000 to
                // get the milliseconds the countdown expects: "90" becomes a 90000 ms countdown. A
                // value that is not a number makes Long.valueOf throw while binding.
                activityDiverseHolder.tv_time.start(1000L * Long.valueOf(itemData.getTime()));
                activityDiverseHolder.title.setText(itemData.getTitle());
                Glide.with(mContext).load(itemData.getImg()).into(activityDiverseHolder.image);
                break;

            case 4:
                ProductRowHolder productRowHolder = (ProductRowHolder) holder;
                // Price goes through the custom price view's setter rather than setText, so that
                // view handles its own price formatting.
                productRowHolder.price.setmPrice(itemData.getPrice());
                productRowHolder.title.setText(itemData.getTitle());
                Glide.with(mContext).load(itemData.getImg()).into(productRowHolder.image);
                break;
            case 5:
                ThemeHolder themeHolder = (ThemeHolder) holder;
                Glide.with(mContext).load(itemData.getImg()).into(themeHolder.image);
                break;
            case 6:
                PageHolder pageHolder = (PageHolder) holder;
                pageHolder.content.setText(itemData.getSub_title());
                pageHolder.title.setText(itemData.getTitle());
                pageHolder.price.setmPrice(itemData.getPrice());
                Glide.with(mContext).load(itemData.getImg()).into(pageHolder.image);
                break;
            default:
                break;

        }
    }

    /**
     * Row count follows the data list alone; the section type does not add or remove rows.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Wraps the shared BaseViewHolder with this adapter's context; none of the binding paths in
     * this adapter create it.
     */
    class SubHolder extends BaseViewHolder {
        public SubHolder(View itemView) {
            super(mContext, itemView);
        }

    }

    /**
     * Common base type so one adapter type parameter can hold every section-specific holder.
     * onBindViewHolder downcasts it based on the view type.
     */
    class ParentHolder extends RecyclerView.ViewHolder {
        public ParentHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Table tiles show a name and an image; the ids looked up here must exist in the layout passed
     * to the constructor.
     */
    class TableHolder extends ParentHolder {

        TextView tv;
        ImageView iv;

        public TableHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tvName);
            iv = itemView.findViewById(R.id.ivImage);

        }


    }

    /**
     * The scroll holder keeps the bar container so binding can hide it on every row except the
     * first.
     */
    class ScrollHolder extends ParentHolder {
        LinearLayout root;
        ImageView image;
        MarqueeViewHome marquee;

        public ScrollHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.llTop);
            image = itemView.findViewById(R.id.iv_image);
            marquee = itemView.findViewById(R.id.viewfli);
        }
    }

    /**
     * The countdown view is started on each bind with the entry's remaining time.
     */
    class ActivityDiverseHolder extends ParentHolder {

        CountdownView tv_time;
        TextView title;
        ImageView image;

        public ActivityDiverseHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            title = itemView.findViewById(R.id.tv_title);
            image = itemView.findViewById(R.id.iv_image);
        }
    }

    /**
     * Product tiles combine image, title and a price view.
     */
    class ProductRowHolder extends ParentHolder {
        ImageView image;
        TextView title;
        TextViewPrice price;

        public ProductRowHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            title = itemView.findViewById(R.id.tvTitle);
            price = itemView.findViewById(R.id.tvmName);
        }
    }

    /**
     * Theme tiles carry only an image; the whole tile is the click target.
     */
    class ThemeHolder extends ParentHolder {
        ImageView image;

        public ThemeHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
        }
    }

    /**
     * Page tiles add a subtitle line under the title, next to price and image.
     */
    class PageHolder extends ParentHolder {
        TextViewPrice price;
        TextView title,content;
        ImageView image;

        public PageHolder(View itemView) {
            super(itemView);
            price = itemView.findViewById(R.id.tvmPrice);
            title = itemView.findViewById(R.id.tvTitle);
            content = itemView.findViewById(R.id.tvContent);
            image = itemView.findViewById(R.id.ivImage);
        }
    }

    /**
     * Builds an explicit intent from the adapter's context and attaches the bundle only when one
     * is given.
     */
    private void StartActivity(Class<? extends Activity> class1, Bundle bundle) {
        Intent intent = new Intent(mContext, class1);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }


    /**
     * Overload for screens that need no extras.
     */
    private void StartActivity(Class<? extends Activity> class1) {
        StartActivity(class1, null);
    }

    /**
     * Each link-model check is a separate if, but all the model strings differ, so at most one
     * branch runs for a given entry. An unknown model opens nothing. Within most branches, a link
     * type of "2" opens a native screen using the entry's data id. Any other type opens the web
     * screen with the entry's href under "url".
     */
    public void initClick(HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {


        // Web links carry the target address in the entry's data id, not in href, and pass an
        // empty "flag" extra.
        if (item.getHref_model().equals("weburl")) {//h5
            Bundle bundle = new Bundle();
            bundle.putString("url", item.getData_id());
            bundle.putString("flag", "");
            CommonUntil.StartActivity(mContext, ActivityWeb.class,bundle);
        }

        // Branches that add a UserUntil.isLogin check open their screen only when that check
        // returns true; otherwise the tap does nothing here.
        if (item.getHref_model().equals("flash_list") && UserUntil.isLogin(mContext)) {//秒杀首页
            CommonUntil.StartActivity(mContext, ActivityTimelimit.class);
        }

        if (item.getHref_model().equals("news_detail")) {//资讯详情
            // Link type "2" means the detail is shown natively by id; any other type opens the
            // href in the web screen.
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityInformationsDetails.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }

        }
        if (item.getHref_model().equals("news_list")) {//资讯首页
            if (item.getHref_type().equals("2")) {
                StartActivity(ActivityInformations.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }

        }

        // Column and category links both open the information list with the data id under "id";
        // the plain news list opens it with no extras.
        if (item.getHref_model().equals("artcategory_category")) {//资讯机构专栏
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getData_id());
            StartActivity(ActivityInformations.class, bundle);
        }

        if (item.getHref_model().equals("news_category")) {//资讯分类
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getData_id());
            StartActivity(ActivityInformations.class, bundle);
        }

        if (item.getHref_model().equals("circle_list")) {//圈子
            StartActivity(ActivityFriendCicle.class);
        }

        if (item.getHref_model().equals("need_detail")) {//求购信息详情

            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }

        }
        if (item.getHref_model().equals("need_list")) {//求购信息首页

            if (item.getHref_type().equals("2")) {
                StartActivity(ActivityAskToBuyClassify.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }

        }

        if (item.getHref_model().equals("company_home")) {//专营店详情
            // An empty data id shows a "no company" toast instead of navigating, and the link type
            // is only checked once an id is present.
            if (item.getData_id().equals("")) {
                CommonUntil.Toast(mContext, "暂无企业");
            } else {

               if (item.getHref_type().equals("2")) {
                   Bundle bundle = new Bundle();
                   bundle.putString("id", item.getData_id());
                   GoToActivity.gotoCompany(mContext, bundle);
                } else {
                   Bundle bundle = new Bundle();
                   bundle.putString("url", item.getHref());
                   StartActivity(ActivityWeb.class, bundle);
                }

            }
        }

        if (item.getHref_model().equals("company_list")) {//经营首页（排行）
            StartActivity(ActivityShopClassify.class);
        }

        if (item.getHref_model().equals("company_member") && UserUntil.isLogin(mContext)) {//企业升级
            // Writes the "onRefresh" preference before opening the company screens. The three
            // company member, apply and status branches all set it the same way.
            LSharePreference.getInstance(mContext).setString("onRefresh","onRefresh1");
            StartActivity(ActivityShopManagement.class);
        }

        if (item.getHref_model().equals("company_apply") && UserUntil.isLogin(mContext)) {//企业入住
            LSharePreference.getInstance(mContext).setString("onRefresh","onRefresh1");
            Bundle bund = new Bundle();
            // The "company_apply" extra tells the company screen which mode to open in: the
            // literal "company_apply" here, and "company_status" in the status branch below.
            bund.putString("company_apply", "company_apply");
            StartActivity(ActivityCompanyAdd.class, bund);
        }

        if (item.getHref_model().equals("company_status")) {//入驻审批（进度查询）
            LSharePreference.getInstance(mContext).setString("onRefresh","onRefresh1");
            Bundle bund = new Bundle();
            bund.putString("company_apply", "company_status");
            StartActivity(ActivityCompanyAdd.class, bund);
        }

        if (item.getHref_model().equals("product_detail")) {//商品详情

            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityProductDetail.class, bundle);
            } else {
               Bundle bundle = new Bundle();
               bundle.putString("url", item.getHref());
               StartActivity(ActivityWeb.class, bundle);
            }
        }

        if (item.getHref_model().equals("product_list")) {//商品首页（销量）

            if (item.getHref_type().equals("2")) {
                StartActivity(ActivityProduct.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }

        if (item.getHref_model().equals("product_category")) {//商品下一级分类页

            // Category links pass the id under "cid" together with the entry's title, unlike the
            // other native branches, which pass only "id".
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("cid", item.getData_id());
                bundle.putString("title", item.getTitle());
                StartActivity(ActivityCategoryProduct.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }

        if (item.getHref_model().equals("category_detail")) {//商品下二级分类页（最终页）
           if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityClassifyProduct.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }


        if (item.getHref_model().equals("company_category")) {//经营首页（分类）

            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityShopClassify.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }

        if (item.getHref_model().equals("apply_list")) {//找职位首页
            if (item.getHref_type().equals("2")) {
                StartActivity(ActivityApplyClassify.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }

        // Top-up opens without a login check, unlike the wallet and coupon branches that follow.
        if (item.getHref_model().equals("recharge") ) {//充值
            StartActivity(ActivityMyTopUp.class);
        }

        if (item.getHref_model().equals("mine_wallet")&& UserUntil.isLogin(mContext) ) {//我的钱包
            StartActivity(ActivityMywallet.class);
        }
        if (item.getHref_model().equals("coupon_receive_list")&& UserUntil.isLogin(mContext)) {//领券中心
            Bundle bundle=new Bundle();
            // The coupon centre is opened with an empty "companyid" extra.
            bundle.putString("companyid", "");
            CommonUntil.StartActivity(mContext, ActivityGetCoupon.class,bundle);
        }
        // For phone links the number to dial is taken from the entry's time field.
        if (item.getHref_model().equals("service_phone")) {//拨打电话
            PhoneUtils.call(mContext,item.getTime());
        }


    }

    /**
     * Banner click positions are shifted down by one before lookup, so a click reported as 1 uses
     * entry 0 of the section data list.
     */
    @Override
    public void OnBannerClick(int position) {
        ClassUtils.ivCarouselHome(mContext, mParentData.getSection_datas(), position - 1);
    }

}

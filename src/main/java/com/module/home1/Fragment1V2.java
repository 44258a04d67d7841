/*
 * Builds a home screen from a paged server answer: each section becomes a view stacked into a
 * container, a "page" section fills a two-column grid that grows on load-more, and a navigation
 * array styles the toolbar and routes its taps. Every request goes through initData with the
 * shared page counter, and responseSucceed with code 0 either rebuilds (page 1, also caching the
 * raw JSON) or appends to the last section. Location comes from a one-shot map location client and
 * a bound location service, and both write the city label and the stored coordinates.
 * onActivityCreated fixes the start order: loading indicator, location, view state, first request,
 * then click handlers.
 */
package com.module.home1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityMyMessage;
import com.activity.ActivitySearchNew;
import com.activity.ActivityShoppingCar;
import com.activity.mapactivity.ActivityOverlayMap;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.blankj.utilcode.utils.CleanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.ClassUtils;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.custom.ACache;
import com.entity.HomeNewEntity;
import com.module.SignIn.SignIn;
import com.services.LocationService;
import com.youth.banner.listener.OnBannerClickListener;
import com.zxing.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.unionapp.jph.R;
import org.unionapp.jph.databinding.Fragment1v2Binding;
import org.unionapp.jph.databinding.HomeCarouselBinding;

/**
 * 首页界面
 */
public class Fragment1V2 extends BaseFragment implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener,
        AMapLocationListener, OnBannerClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Holds appBarRoot, which getData refills with section views on page 1, and rvPage, the grid
     * reused for paged products.
     */
    private Fragment1v2Binding mBinding = null;
    /**
     * Replaced by every code-0 answer, so after a load-more it holds only that page's sections,
     * not the merged result.
     */
    private HomeNewEntity mEntity = null;
    private HomeNewAdapterV2 mAdapter = null;
    /**
     * One-based page number sent with each request; 1 means rebuild the screen, anything higher
     * means append to the paged grid.
     */
    private int page = 1;
    /**
     * Relative path completed by initData, e.g. page 2 with token "abc" becomes
     * "apps/index/index?page=2&token=abc".
     */
    private final static String url = "apps/index/index?page=";

    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient = null;

    /**
     * Set only when a carousel section is built and left null otherwise, which is why onDestroy
     * checks it.
     */
    private HomeCarouselBinding mHeadBinding = null;

    /**
     * getData points this at the entity's own section list, so the last section's data list is the
     * same object handed to the page adapter and appending to it changes what the grid shows.
     */
    private List<HomeNewEntity.ListBean.SectionBean> mList = new ArrayList<>();
    /**
     * Toolbar slots by position: index 0 drives the location area, 1 the search bar or site name,
     * 2 the message or sign-in icon.
     */
    private List<HomeNewEntity.ListBean.NavigationBean.NavigationItemsBean> mListNavigation = new ArrayList<>();
    private SignIn signIn;
    /**
     * Stores the raw page-1 answer under "Fragment1" and the start-screen answer under
     * "ActivityWelcome".
     */
    private ACache mAcache = null;
    private String home1json;
    private LocationService mLocationService;

    /**
     * When the service binds, a listener is registered on it; the callback is wrapped in
     * runOnUiThread so the label and preferences are updated on the main thread whatever thread
     * the service reports from.
     */
    ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            mLocationService = ((LocationService.LocationBinder)service).getService();
            //获取定位信息
            mLocationService.setOnGetLocationListener((lastLatitude, lastLongitude, latitude, longitude, country, locality, street) -> {
                context.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Uses the same "locLat" and "loclng" keys as onLocationChanged, so
                        // whichever source reports last decides the stored coordinates.
                        mBinding.tvLoc.setText(locality.toString());
                        LSharePreference.getInstance(context).setString("locLat", latitude);
                        LSharePreference.getInstance(context).setString("loclng", longitude);
                    }

                });
            });

        }
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment1v2, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarCompat2.setStatusBarColor(context);
        // The loading view is shown before any request; responseSucceed and requestFailure both
        // call stopLoad to clear it.
        startLoad(1);
        initLoc();
        // initView must run before initData so the cache and refresh listener exist before the
        // answer arrives.
        initView();
        initData();
        initClick();

    }

    private void initStart() {
        OkHttp.GetRequset(this, "apps/start/index", null, null, 2);
    }

    /**
     * Reads the cached page-1 answer: with none it shows loading state 4 and requests; otherwise
     * it builds from the cache only when its "code" is "40000", and malformed JSON is only logged.
     */
    private void initJson() {
        home1json = mAcache.getAsString("Fragment1");
        if (home1json == null) {
            startLoad(4);
            initData();
        } else {
            try {
                stopLoad();
                if (new JSONObject(home1json).optString("code").equals("40000")) {
                    mEntity = JSON.parseObject(home1json, HomeNewEntity.class);
                    getData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds a full-width 10 dp bar in the app background colour, used as a gap above or below a
     * section.
     */
    private TextView getItemLine() {
        TextView line = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CommonUntil.dip2px(context, 10));
        line.setBackgroundColor(getResources().getColor(R.color.app_backgroud));
        line.setLayoutParams(params);
        return line;
    }

    /**
     * On page 1 the container is emptied and each section is rebuilt by type, with a gap added
     * before it when section_top is "10" and after it when section_bottom is "10"; an unknown type
     * adds only the gaps. On later pages no views are built and the grid adapter is notified once
     * per section.
     */
    private void getData() {
        mList = mEntity.getList().getSection();
        mListNavigation = mEntity.getList().getNavigation().getNavigation_items();
        mAdapter = new HomeNewAdapterV2(context, mList);
        if (page == 1) {
            mBinding.appBarRoot.removeAllViews();
        }
        for (int i = 0; i < mEntity.getList().getSection().size(); i++) {
            String type = mEntity.getList().getSection().get(i).getSection_type();
            HomeNewEntity.ListBean.SectionBean parentBean = mEntity.getList().getSection().get(i);
            List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> childBeans = mEntity.getList().getSection().get(i).getSection_datas();
            if (page == 1) {
                if (parentBean.getSection_top().equals("10")) {
                    mBinding.appBarRoot.addView(getItemLine());
                }
                switch (type) {
                    case "carousel": //焦点图
                        // The header is inflated and bound first because initCarousel fills the
                        // banner held in mHeadBinding.
                        View head = getHeadView();
                        mBinding.appBarRoot.addView(head);
                        initCarousel();
                        break;
                    case "table": //表格
                        RecyclerView rvTable = new RecyclerView(context);
                        // Column count comes from the number of items, so rows stay balanced.
                        GridLayoutManager layoutManager = new GridLayoutManager(context, getTableCount(parentBean));
                        rvTable.setLayoutManager(layoutManager);
                        rvTable.setAdapter(new HomeNewItemAdapterV2(context, R.layout.rv_home_new_table_item,
                                childBeans, parentBean));
                        mBinding.appBarRoot.addView(rvTable);
                        break;
                    case "scroll": //滚动消息
                        RecyclerView rvScroll = new RecyclerView(context);
                        rvScroll.setLayoutManager(new LinearLayoutManager(context));
                        rvScroll.setAdapter(new HomeNewItemAdapterV2(context, R.layout.rv_home_new_scroll_item,
                                childBeans, parentBean));
                        mBinding.appBarRoot.addView(rvScroll);
                        break;
                    case "activity_diverse": //热门活动
                        RecyclerView rvActivityDiverse = new RecyclerView(context);
                        rvActivityDiverse.setLayoutManager(new LinearLayoutManager(context));
                        rvActivityDiverse.setAdapter(new HomeNewItemAdapterV2(context, R.layout.rv_home_activity_diverse_item,
                                childBeans, parentBean));
                        mBinding.appBarRoot.addView(rvActivityDiverse);

                        break;
                    case "theme": //主题
                        RecyclerView rvTheme = new RecyclerView(context);
                        rvTheme.setLayoutManager(new LinearLayoutManager(context));
                        rvTheme.setAdapter(new HomeNewItemAdapterV2(context, R.layout.rv_home_new_theme_item,
                                childBeans, parentBean));
                        mBinding.appBarRoot.addView(rvTheme);
                        break;
                    case "product_row": //商品横滑
                        RecyclerView rvProductRow = new RecyclerView(context);
                        // Horizontal orientation lets product cards scroll sideways inside the
                        // vertical page.
                        rvProductRow.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        rvProductRow.setAdapter(new HomeNewItemAdapterV2(context, R.layout.rv_home_new_product_row_item,
                                childBeans, parentBean));
                        mBinding.appBarRoot.addView(rvProductRow);
                        break;
                    case "page": //分页商品
                        // Unlike the other types this reuses the layout's grid instead of creating
                        // one, so it outlives the container rebuild and later pages can append to
                        // its adapter's list.
                        RecyclerView rvPage = mBinding.rvPage;
                        rvPage.setLayoutManager(new GridLayoutManager(context, 2));
                        rvPage.setAdapter(new HomeNewItemAdapterV2(context, R.layout.rv_home_new_page_item,
                                childBeans, parentBean));
                        break;
                }
                if (parentBean.getSection_bottom().equals("10")) {
                    mBinding.appBarRoot.addView(getItemLine());
                }
            } else {
                // Runs once for every section of the later page, redrawing the grid after
                // responseSucceed has appended the new items.
                mBinding.rvPage.getAdapter().notifyDataSetChanged();
            }
        }
        // Toolbar styling runs after the sections because it reads mListNavigation, which this
        // method has just replaced.
        initWebName();
    }

    //根据表格项数确定列数
    private int getTableCount(HomeNewEntity.ListBean.SectionBean item) {
        // Traced: 0 to 3 items give 3 columns, 6 gives 3 (two rows of 3), 7 gives 4 (rows of 4 and
        // 3), 9 or 10 give 5, and 11 or 13 and more fall to 4.
        int spanCount = 0;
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
        return spanCount;
    }

    private View getHeadView() {
        // Each call replaces mHeadBinding, so only the most recently built carousel is stopped in
        // onDestroy.
        View view = View.inflate(context, R.layout.home_carousel, null);
        mHeadBinding = DataBindingUtil.bind(view);
        return view;
    }

    private void initClick() {
        // The retry button on the error layout shows loading and repeats the request for the
        // current page.
        mBinding.include.btnOk.setOnClickListener(v -> {
            startLoad(1);
            initData();
        });
        mBinding.rIvmessage.setOnClickListener(v -> {
            // Each toolbar tap goes through only when CommonUntil.onClick() returns false; the
            // slot index passed matches the order initWebName uses.
            if (!CommonUntil.onClick()) {
                setClicks(2);
            }
        });
        mBinding.ivZxing.setOnClickListener(v -> {
            if (!CommonUntil.onClick()) {
                StartActivity(CaptureActivity.class);
            }
        });
        mBinding.llLoc.setOnClickListener(v -> {
            if (!CommonUntil.onClick()) {
                setClicks(0);
            }
        });
        mBinding.tvSou.setOnClickListener(v -> {
            if (!CommonUntil.onClick()) {
                setClicks(1);
            }
        });
        mBinding.relBottom.setOnClickListener(v -> {
            // The sign-in prompt starts sign-in and hides itself only for a logged-in user;
            // otherwise the tap does nothing.
            if (UserUntil.isLogin(context)) {
                signIn.initData();
                mBinding.relBottom.setVisibility(View.GONE);
            }
        });
        mBinding.imgClose.setOnClickListener(v -> {
            mBinding.relBottom.setVisibility(View.GONE);
        });
    }

    private void setClicks(int po) {
        // Before the first answer, or while a pull-to-refresh reloads, there is no slot to follow.
        if (po >= mListNavigation.size()) {
            return;
        }
        // The checks are independent ifs on href_model; "message" and "sign_in" also need a login,
        // and a value that matches none of them does nothing.
        if (mListNavigation.get(po).getHref_model().equals("near_list")) {
            StartActivity(ActivityOverlayMap.class);
        }
        if (mListNavigation.get(po).getHref_model().equals("search")) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "product");
            StartActivity(ActivitySearchNew.class, bundle);
        }
        if (mListNavigation.get(po).getHref_model().equals("message") && UserUntil.isLogin(context)) {
            StartActivity(ActivityMyMessage.class);
        }
        if (mListNavigation.get(po).getHref_model().equals("cart")) {
            StartActivity(ActivityShoppingCar.class);
        }
        if (mListNavigation.get(po).getHref_model().equals("sign_in") && UserUntil.isLogin(context)) {
            signIn.initData();
            mBinding.relBottom.setVisibility(View.GONE);
        }
    }

    private void initData() {
        String web_url;
        // Both branches send request code 0, which responseSucceed treats as a home-page answer;
        // the token is added only when one is stored.
        if (UserUntil.getToken(context) != null) {
            web_url = url + page + "&token=" + UserUntil.getToken(context);
            httpGetRequset(this, web_url, null, null,
                    0);
        } else {
            web_url = url + page;
            httpGetRequset(this, web_url, null, null, 0);
        }
    }

    private void initView() {
        // Creates the cache, the sign-in helper and an empty entity before any answer arrives.
        mAcache = ACache.get(context);
        signIn = new SignIn(context);
        mEntity = new HomeNewEntity();

        //设置刷新数据
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more is switched back on here because responseSucceed turns it off when
                // paging runs out.
                mBinding.refresh.setLoadMore(true);
                mList.clear();
                mListNavigation.clear();
                // A pull-to-refresh always restarts at page 1, so the answer goes through the
                // rebuild path.
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // page is advanced before the request, so the response handler sees the page it
                // asked for. After a failure, shown by the error layout, the failed page is asked
                // again.
                if (mBinding.include.layout.getVisibility() != View.VISIBLE) {
                    page++;
                }
                initData();
            }
        });
        
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // Every success, whatever its code, hides the error layout and ends both refresh
        // indicators.
        mBinding.include.layout.setVisibility(View.GONE);
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        if (type == 0) {
            // Parsing happens before the page check, so mEntity holds only the new page when the
            // append branch reads it.
            mEntity = JSON.parseObject(s, HomeNewEntity.class);
            if (page == 1) {
                // Only page 1 is cached, so initJson can later rebuild the first screen without
                // the network.
                mAcache.remove("Fragment1");
                mAcache.put("Fragment1", s);
                getData();
            } else {
                // Paging continues only while there is a last known section, it is "page" and the new
                // response's first section has items. Otherwise load-more is switched off until a
                // pull-to-refresh turns it back on.
                if (!mList.isEmpty() && mList.get(mList.size() - 1).getSection_type().equals("page")) {
                    // The appended items come from the first section of the new answer, e.g. a
                    // page-3 answer of 10 products grows the grid by 10.
                    if (mEntity.getList().getSection().get(0).getSection_datas().size() > 0) {
                        mList.get(mList.size() - 1).getSection_datas().addAll(mEntity.getList().getSection().get(0).getSection_datas());
                        mBinding.rvPage.getAdapter().notifyDataSetChanged();
                    } else {
                        mBinding.refresh.setLoadMore(false);
                    }
                } else {
                    mBinding.refresh.setLoadMore(false);
                }
            }
        }
        //闪屏广告页缓存处理
        if (type == 2) {
            // Code 2 is the start-screen answer; when it differs from the cached copy, the app
            // caches and files are cleared and the new answer is stored.
            if (!mAcache.getAsString("ActivityWelcome").equals(s)){
                mAcache.remove("ActivityWelcome");
                CleanUtils.cleanExternalCache(context);
                CleanUtils.cleanInternalCache(context);
                CleanUtils.cleanInternalFiles(context);
                mAcache.put("ActivityWelcome",s);
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        mBinding.include.layout.setVisibility(View.VISIBLE);
    }

    private void initCarousel() {
        // Each item of the first section becomes a map with five keys (data_id, href_type, img,
        // href_model, href) that ClassUtils.CommonCarouse uses to fill the banner.
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < mEntity.getList().getSection().get(0).getSection_datas().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("data_id", mEntity.getList().getSection().get(0).getSection_datas().get(i).getData_id());
            map.put("href_type", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref_type());
            map.put("img", mEntity.getList().getSection().get(0).getSection_datas().get(i).getImg());
            map.put("href_model", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref_model());
            map.put("href", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref());
            list.add(map);
        }
        ClassUtils.CommonCarouse(context, mHeadBinding.banner, list);
        mHeadBinding.banner.setOnBannerClickListener(this);

    }

    private void initWebName() {
        // Empty icon, text or colour strings leave the layout's defaults in place; non-empty
        // colours go through Color.parseColor, which throws IllegalArgumentException on a
        // malformed value.
        if (mListNavigation.size() > 0) {
            if (!mListNavigation.get(0).getIcon().equals("")) {
                ImageLoad.glideLoader(context, mBinding.IvLoc,
                        mListNavigation.get(0).getIcon());
                mBinding.tvLoc.setTextColor(
                        Color.parseColor(mListNavigation.get(0).getText_color()));
            }
            if (!mListNavigation.get(2).getIcon().equals("")) {
                ImageLoad.glideLoader(context, mBinding.ivMessage,
                        mListNavigation.get(2).getIcon());
            }
            //签到弹出层
            if (mListNavigation.get(2).getType().equals("sign_in")) {
                if (mListNavigation.get(2).getRemind().equals("1")) {
                    if (UserUntil.getLogin(context)) {
                        mBinding.relBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBinding.relBottom.setVisibility(View.GONE);
                }
            }
            // A "webname" slot swaps the search bar for a plain title; any other type shows the
            // search bar styled from slot 1.
            if (mListNavigation.get(1).getType().equals("webname")) {
                mBinding.tvToolBar.setVisibility(View.VISIBLE);
                mBinding.llSearch.setVisibility(View.GONE);
                mBinding.tvToolBar.setText(mListNavigation.get(1).getText());
                mBinding.tvToolBar.setTextColor(Color.parseColor(mListNavigation.get(1).getText_color()));
                if (!mListNavigation.get(0).getBg_color().equals("")) {
                    mBinding.toolbar.setBackgroundColor(Color.parseColor(mListNavigation.get(0).getBg_color()));
                }
            } else {
                mBinding.tvLoc.setTextColor(Color.parseColor(mListNavigation.get(0).getText_color()));
                if (!mListNavigation.get(0).getBg_color().equals("")) {
                    mBinding.toolbar.setBackgroundColor(Color.parseColor(mListNavigation.get(0).getBg_color()));
                }
                mBinding.tvToolBar.setVisibility(View.GONE);
                mBinding.llSearch.setVisibility(View.VISIBLE);
                if (!mListNavigation.get(1).getText().equals("")) {
                    mBinding.tvSou.setText(mListNavigation.get(1).getText());
                }
                if (!mListNavigation.get(1).getText_color().equals("")) {
                    mBinding.tvSou.setTextColor(Color.parseColor(mListNavigation.get(1).getText_color()));
                }
                if (!mListNavigation.get(1).getIcon().equals("")) {
                    ImageLoad.glideLoader(context, mBinding.ivSou,
                            mListNavigation.get(1).getIcon());
                    // The scan icon uses sub_icon and is loaded only when slot 1 also has a main
                    // icon.
                    ImageLoad.glideLoader(context, mBinding.ivZxing,
                            mListNavigation.get(1).getSub_icon());
                }
            }

        }
    }

    //初始化定位服务
    private void initLoc() {
        // Continuous high-accuracy updates every 2000 ms. onLocationChanged stops them after the
        // first fix or a null result, onDestroy at the latest.
        mLocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //开启WiFi主动扫描
        mLocationOption.setWifiActiveScan(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        // BIND_AUTO_CREATE starts the service if it is not running; its listener is set in conn
        // once binding completes.
        context.bindService(new Intent(context, LocationService.class), conn, Context.BIND_AUTO_CREATE);
    }


    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // A non-zero error code is ignored and updates keep coming every 2000 ms until a
            // success or onDestroy stops them.
            if (aMapLocation.getErrorCode() == 0) {
                Log("xx 定位成功  ");
                String locLat = String.valueOf(aMapLocation.getLatitude());
                String locLng = String.valueOf(aMapLocation.getLongitude());
                Log("xx " + "  locLat:  " + locLat + "  loclng: " + locLng);
                // The trailing city character is dropped for a shorter label, e.g. "杭州市" is shown
                // as "杭州".
                if (aMapLocation.getCity().toString().contains("市")) {
                    mBinding.tvLoc.setText(aMapLocation.getCity().toString().replace("市", ""));
                } else {
                    mBinding.tvLoc.setText(aMapLocation.getCity().toString());
                }
                Log("xx" + aMapLocation.getCity() + "--" + aMapLocation.getAddress() + "--" + aMapLocation.getAdCode());
                LSharePreference.getInstance(context).setString("locLat", locLat);
                LSharePreference.getInstance(context).setString("loclng", locLng);
                mLocationClient.stopLocation();
            }
        } else {
            Log("xx 定位失败 ");
            // A null result shows the all-country text and stops updates, so no later fix will
            // replace it.
            mBinding.tvLoc.setText(context.getString(R.string.tips_all_country));
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the map location client, which otherwise keeps polling when no fix has arrived.
        mLocationClient.stopLocation();
        // 轮播头部仅在有焦点图时才会创建
        if (mHeadBinding != null) {
            mHeadBinding.banner.stopAutoPlay();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Position is shifted down by one before indexing the first section, so position 1 maps to
        // its first item.
        ClassUtils.ivCarouselHome(context, mList.get(0).getSection_datas(), position - 1);
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter's load-more advances the page unconditionally, unlike onRefreshLoadMore,
        // which keeps the page after a failure.
        page++;
        initData();
    }
}

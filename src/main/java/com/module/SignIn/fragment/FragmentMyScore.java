/*
 * Shows the user's score records for one record type as a paged list, fetched over HTTP and parsed
 * with fastjson into WyqMyScoreEntity. The type comes from the "id" argument and is sent with the
 * token and the page number. onRefresh and getData start again at page 1, onLoadMoreRequested
 * moves to the next page, and isRefresh tells responseSucceed whether to replace the data or
 * append to it. A first load needs both isPrepared and visibility, whichever of onActivityCreated
 * and setUserVisibleHint comes last.
 */
package com.module.SignIn.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.UserUntil;
import com.custom.FullyLinearLayoutManager;
import com.module.SignIn.adapter.WyqMyScoreAdapter;
import com.module.SignIn.entity.WyqMyScoreEntity;

import java.io.IOException;

import okhttp3.Request;

import org.unionapp.jph.R;
import org.unionapp.jph.databinding.FragmentMyScoreBinding;

public class FragmentMyScore extends BaseFragment implements IHttpRequest,SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private FragmentMyScoreBinding mBinding = null;
    private WyqMyScoreAdapter adapter;
    private WyqMyScoreEntity mEntity = new WyqMyScoreEntity();
    /**
     * A 1-based page sent with each request: refresh and getData set it to 1, load-more raises it
     * before asking, and a failed load-more lowers it again.
     */
    private int page = 1;
    private boolean isRefresh = true;
    private String id = "";
    /**
     * Becomes true only after the adapter is set up in onActivityCreated, so a visibility callback
     * that arrives before the view exists starts no request.
     */
    private boolean isPrepared = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_score,container,false);


        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The fragment needs an arguments Bundle, and its "id" becomes the type parameter of every
        // request.
        id = getArguments().getString("id");

        //首先列表状态样式
        initAdapter();

        isPrepared = true;
        if(getUserVisibleHint()){
            getData();
        }

    }

    /**
     * Sets up pull-to-refresh and load-more but leaves the RecyclerView without an adapter;
     * responseSucceed attaches one when a refresh first returns records.
     */
    private void initAdapter(){
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context,R.color.app_home_color));
        mBinding.swipe.setOnRefreshListener(this);

        //列表初始化
        adapter = new WyqMyScoreAdapter(context,null);
        adapter.setOnLoadMoreListener(this);
        mBinding.recyclerview.setLayoutManager(new FullyLinearLayoutManager(context));
    }

    /**
     * 请求数据
     */
    private void initData() {
        // With page 2 and id "1" the query ends in "&page=2&type=1".
        String url = "apps/member/myScore?token=" + UserUntil.getToken(context) + "&page=" + page + "&type=" + id;
        httpGetRequset(this,url,null,mBinding.swipe,0);
    }

    @Override
    public void onRefresh() {
        // The list stays hidden while a request is pending; its answer or failure shows it again.
        mBinding.recyclerview.setVisibility(View.INVISIBLE);
        page = 1;
        isRefresh = true;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        mBinding.recyclerview.setVisibility(View.INVISIBLE);
        page++;
        isRefresh = false;
        initData();
    }

    @Override
    public void responseSucceed(int type, String data, Object mClass) {
        stopLoad();
        mEntity = JSONObject.parseObject(data,WyqMyScoreEntity.class);

        // An empty refresh leaves whatever the list already shows. On load-more an empty page
        // calls loadComplete to stop paging, so if page 3 returns nothing the list ends after page
        // 2.
        if(isRefresh){
            //刷新
            if(mEntity.getList().getRecordList().size() > 0){
                //不为0
                adapter.setNewData(mEntity.getList().getRecordList());
                mBinding.recyclerview.setAdapter(adapter);
            }
        }else{
            //加载更多
            if(mEntity.getList().getRecordList().size() == 0){
                //没有更多数据了
                adapter.loadComplete();
            }else{
                adapter.addData(mEntity.getList().getRecordList());
            }
        }

        mBinding.recyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // The page that failed is asked again by the next load-more.
        stopLoad();
        if (!isRefresh) {
            page--;
        }
        mBinding.recyclerview.setVisibility(View.VISIBLE);
    }

    /**
     * 获取数据
     */
    private void getData() {
        if (isPrepared) {
            startLoad(1);
            page = 1;
            isRefresh = true;
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The list reloads from page 1 each time the fragment becomes visible; calls made before
        // onActivityCreated do nothing because isPrepared is still false.
        if (isVisibleToUser) {
            getData();
        }
    }
}

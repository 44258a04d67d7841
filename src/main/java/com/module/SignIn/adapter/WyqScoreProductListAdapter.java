/*
 * Lists products bought with points, showing a title, a short title, a cash-plus-points price and
 * an image, and opens ActivityWyqProductDetail when a row is tapped. The score string given at
 * construction goes with the tapped product's id on every launch. Image loading and activity
 * launching both use the context kept at construction, with a new ImageLoad for each image.
 */
package com.module.SignIn.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.module.SignIn.activity.ActivityWyqProductDetail;
import com.module.SignIn.entity.WyqScoreProductListEntity;

import java.util.List;

import org.unionapp.jph.R;

public class WyqScoreProductListAdapter extends BaseQuickAdapter<WyqScoreProductListEntity.ListBean.ProductListBean> {

    private Context context;
    /**
     * Carried unchanged into the "score" extra of every detail launch; rows never display it.
     */
    private String score;

    public WyqScoreProductListAdapter(Context context, List<WyqScoreProductListEntity.ListBean.ProductListBean> data,String score){
        super(R.layout.layout_wyq_scoreproductlist, data);
        this.context = context;
        this.score = score;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WyqScoreProductListEntity.ListBean.ProductListBean productListBean) {

        TextView tv_title = baseViewHolder.getView(R.id.tv_title);
        TextView tv_short_title = baseViewHolder.getView(R.id.tv_short_title);
        TextView tv_score = baseViewHolder.getView(R.id.tv_score);
        ImageView img = baseViewHolder.getView(R.id.img);

        tv_title.setText(productListBean.getTitle());
        tv_short_title.setText(productListBean.getShort_title());
        // A product with score_price 9.9 and score 100 shows as "¥9.9+100积分".
        tv_score.setText("¥" + productListBean.getScore_price() + "+" + productListBean.getScore() + "积分");
        LoadImage(img,productListBean.getImg());

        // The listener is set again on every bind, so a recycled row always opens the product it
        // currently shows.
        baseViewHolder.getConvertView().setOnClickListener(v -> openProductDetail(productListBean,v));


    }

    /**
     * Puts the product id under "id" and the adapter's score under "score", then starts the detail
     * screen through StartActivity.
     */
    void openProductDetail(WyqScoreProductListEntity.ListBean.ProductListBean productListBean,View v){
        Bundle bundle = new Bundle();
        bundle.putString("id",productListBean.getProduct_id());
        bundle.putString("score",score);
        StartActivity(ActivityWyqProductDetail.class,bundle);
    }

    /**
     * 显示图片
     *
     * @param img 图片存放控件
     * @param url 图片地址
     */
    protected void LoadImage(ImageView img, String url) {
        ImageLoad loadImg = new ImageLoad(context);
        loadImg.displayImage(img, url);
    }

    /**
     * 按指定宽高显示图片
     *
     * @param img    图片存放控件
     * @param url    图片地址
     * @param width  宽
     * @param height 高
     */
    protected void LoadImage(ImageView img, String url, int width, int height) {
        ImageLoad loadImg = new ImageLoad(context);
        loadImg.displayImage(img, url, width, height);
    }

    /**
     * 页面跳转
     *
     * @param activity 跳转页面
     * @param data     数据
     */
    protected void StartActivity(Class<?> activity, Bundle data) {
        // No new-task flag is added, so this relies on the stored context being an Activity, since
        // Android requires that flag when starting an activity from other contexts.
        Intent intent = new Intent(context, activity);
        intent.putExtras(data);
        context.startActivity(intent);
    }

}

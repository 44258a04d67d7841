/*
 * Binds each sign-in rule to a list row that shows the rule's score inside a circle and its date
 * beneath it, and styles the circle by whether that day is signed in. The base adapter from the
 * custom package gets the context and row layout and calls convert once per row; the stored
 * context resolves the text colors.
 */
package com.module.SignIn.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.module.SignIn.entity.WyqHomeEntity;

import java.util.List;

import org.unionapp.jph.R;

public class WyqHomeAdapter extends BaseQuickAdapter<WyqHomeEntity.ListBean.SignInBean.RuleListBean> {

    private Context context;

    public WyqHomeAdapter(Context context, List<WyqHomeEntity.ListBean.SignInBean.RuleListBean> data) {
        super(context,R.layout.layout_wyq_home, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WyqHomeEntity.ListBean.SignInBean.RuleListBean item, int position) {

        TextView tv_cicle = helper.getView(R.id.tv_cicle);
        TextView tv_date = helper.getView(R.id.tv_time);

        // Only the exact flag "0" gets the unsigned style and every other value gets the signed
        // style; both branches set color and background, so a recycled row never keeps the
        // previous item's look.
        if(item.getSignInFlag().equals("0")){
            //没签到
            tv_cicle.setTextColor(ContextCompat.getColor(context,R.color.app_btn));
            tv_cicle.setBackgroundResource(R.drawable.wyq_circle2);
        }else{
            //已签到
            tv_cicle.setTextColor(ContextCompat.getColor(context,R.color.app_text_white));
            tv_cicle.setBackgroundResource(R.drawable.wyq_circle1);
        }

        tv_cicle.setText(item.getScore());
        tv_date.setText(item.getDate());

    }
}

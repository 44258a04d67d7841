/*
 * Binds each score-history record to a row showing its title, creation time and score, like
 * WyqMyScoreAdapter but with its own row layout.
 */
package com.module.SignIn.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.SignIn.entity.WyqScoreHistoryEntity;

import java.util.List;

import org.unionapp.jph.R;

public class WyqScoreHistoryAdapter extends BaseQuickAdapter<WyqScoreHistoryEntity.ListBean.RecordListBean> {


    private Context context;

    public WyqScoreHistoryAdapter(Context context, List<WyqScoreHistoryEntity.ListBean.RecordListBean> data){
        super(R.layout.layout_wyq_score_history, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WyqScoreHistoryEntity.ListBean.RecordListBean recordListBean) {

        TextView tv_content = baseViewHolder.getView(R.id.tv_content);
        TextView tv_date = baseViewHolder.getView(R.id.tv_time);
        TextView tv_score = baseViewHolder.getView(R.id.tv_score);

        tv_content.setText(recordListBean.getTitle());
        tv_date.setText(recordListBean.getCtime());
        // The points unit is appended to the score, so a score of 20 reads "20积分", while
        // WyqMyScoreAdapter shows the bare value.
        tv_score.setText(recordListBean.getScore() + "积分");

    }
}

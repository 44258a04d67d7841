/*
 * Fills each row of the score-record list with a record's title, creation time and score, shown as
 * given. FragmentMyScore creates it with a null list and later supplies records through setNewData
 * on refresh and addData on load-more.
 */
package com.module.SignIn.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.SignIn.entity.WyqMyScoreEntity;

import java.util.List;

import org.unionapp.jph.R;

public class WyqMyScoreAdapter extends BaseQuickAdapter<WyqMyScoreEntity.ListBean.RecordListBean> {

    private Context context;

    public WyqMyScoreAdapter(Context context, List<WyqMyScoreEntity.ListBean.RecordListBean> data){
        // This base adapter takes only the layout and the data, so the context is kept in a
        // separate field.
        super(R.layout.layout_wyq_my_score, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WyqMyScoreEntity.ListBean.RecordListBean recordListBean) {

        TextView tv_content = baseViewHolder.getView(R.id.tv_content);
        TextView tv_date = baseViewHolder.getView(R.id.tv_time);
        TextView tv_score = baseViewHolder.getView(R.id.tv_score);

        tv_content.setText(recordListBean.getTitle());
        tv_date.setText(recordListBean.getCtime());
        tv_score.setText(recordListBean.getScore());

    }
}

/*
 * Sends today's sign-in request with the stored token and handles the answer itself, acting as its
 * own callback. A code of "40000" counts as success and shows the week's days as a seven-column
 * grid inside a dialog. Any other code shows the server's message as a toast. A failed request
 * shows a load-failed text.
 */
package com.module.SignIn;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.module.SignIn.adapter.WyqHomeAdapter;
import com.module.SignIn.entity.WyqHomeEntity;

import java.io.IOException;

import okhttp3.Request;

import org.unionapp.jph.R;

/**
 * Signs the signed-in user in for today, then shows the week's sign-in days in a dialog.
 */
public class SignIn implements IHttpRequest {
    private final Activity context;

    public SignIn(Activity context) {
        this.context = context;
    }

    public void initData() {
        // When nobody is signed in, the token is null and string concatenation appends the text
        // "null". No caller object is needed, so null and type 0 are passed.
        OkHttp.GetRequset(this, "apps/member/signIn?token=" + UserUntil.getToken(context), null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String body, Object mClass) {
        // Runs on the main thread, since OkHttp posts it there, so views and the dialog can be
        // built here.
        WyqHomeEntity entity = JSON.parseObject(body, WyqHomeEntity.class);
        if (!"40000".equals(entity.getCode())) {
            CommonUntil.Toast(context, entity.getMsg());
            return;
        }
        RecyclerView week = new RecyclerView(context);
        // Seven columns, one per day of the week, so seven days fill exactly one row.
        week.setLayoutManager(new GridLayoutManager(context, 7));
        week.setAdapter(new WyqHomeAdapter(context, entity.getList().getSignIn().getRuleList()));
        // The OK button has a null listener, so it only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(R.string.tips_sign_in_title)
                .setView(week)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        CommonUntil.Toast(context, context.getString(R.string.tips_load_failed));
    }
}

package com.base;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;

/**
 * Base of the app's fragments: the hosting activity as context, a loading indicator, requests
 * and screen starts.
 */
public class BaseFragment extends Fragment {
    protected Activity context;
    private ProgressDialog mLoading = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    /**
     * Shows the loading indicator until stopLoad.
     */
    protected void startLoad(int type) {
        if (mLoading == null) {
            mLoading = new ProgressDialog(context);
        }
        mLoading.show();
    }

    protected void stopLoad() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    /**
     * GET on the shop's server; url is relative to its address.
     */
    protected void httpGetRequset(IHttpRequest request, String url, Object mClass, SwipeRefreshLayout swipe, int type) {
        OkHttp.GetRequset(request, url, mClass, swipe, type);
    }

    protected void StartActivity(Class<?> activity) {
        CommonUntil.StartActivity(context, activity);
    }

    protected void StartActivity(Class<?> activity, Bundle bundle) {
        CommonUntil.StartActivity(context, activity, bundle);
    }

    protected void Log(String msg) {
        android.util.Log.d(getClass().getSimpleName(), msg);
    }
}

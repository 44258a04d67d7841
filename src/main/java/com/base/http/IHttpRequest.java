package com.base.http;

import java.io.IOException;

import okhttp3.Request;

/**
 * Receives the answer of a request made through OkHttp, on the main thread.
 */
public interface IHttpRequest {

    /**
     * @param type  the type the caller gave with the request, telling its answers apart
     * @param body  the answer's body
     * @param mClass the object the caller gave with the request
     */
    void responseSucceed(int type, String body, Object mClass);

    void requestFailure(Request request, IOException e);
}

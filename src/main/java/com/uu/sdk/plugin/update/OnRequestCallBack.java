/*
 * HttpUtil posts onSuccess for HTTP 200 and onError otherwise, both on the main looper.
 */
package com.uu.sdk.plugin.update;

/**
 * 网络请求结果回调，在主线程执行
 */

public interface OnRequestCallBack {

    void onSuccess(String result);

    void onError(String result);
}

package com.example.luyuntong.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * Outcome of a BaseOkHttpClient request, delivered on the main thread.
 */
public interface BaseCallBack<T> {
    /** The body's code was 0; result is the whole body. */
    void onSuccess(T result, String msg);

    /** The body's code was not 0 (its msg), or the HTTP status was an error. */
    void onError(int code, String msg);

    /** The request could not be made or read. */
    void onFailure(Call call, IOException e);
}

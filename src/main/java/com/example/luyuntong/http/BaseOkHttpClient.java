/*
 * Builds one request and runs it asynchronously. The Builder collects the url, the method and the
 * params, and build() picks a JSON, multipart or form body. enqueue runs the call on OkHttp's
 * threads, then posts the result to the main looper. There it checks the HTTP status first and
 * then the envelope's code. All requests share one OkHttpClient.
 */
package com.example.luyuntong.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request to the back end: params sent as JSON (json()), as a form, or as multipart when files
 * are added. The answer envelope {"code","msg",...} is mapped onto BaseCallBack on the main thread.
 */
public class BaseOkHttpClient {
    /**
     * One shared client lets all requests reuse OkHttp's connection pool and dispatcher threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    private final Request request;

    private BaseOkHttpClient(Request request) {
        this.request = request;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void enqueue(Activity activity, final BaseCallBack<String> callBack) {
        // The handler is bound to the main looper, so callbacks run on the UI thread whichever
        // thread called enqueue.
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is taken here before any branch, including
                // the error branch that does not use it.
                String body = response.body().string();
                // A non-2xx status reports the HTTP code and reason phrase, for example 500 with
                // "Internal Server Error", and the body is not parsed.
                if (!response.isSuccessful()) {
                    main.post(() -> callBack.onError(response.code(), response.message()));
                    return;
                }
                JSONObject json = JSON.parseObject(body);
                // getIntValue yields 0 when "code" is absent, so a body without a code is treated
                // as success.
                int code = json.getIntValue("code");
                String msg = json.getString("msg");
                // onSuccess receives the whole raw body, so the caller maps the envelope to its
                // own bean.
                main.post(() -> {
                    if (code == 0) {
                        callBack.onSuccess(body, msg);
                    } else {
                        callBack.onError(code, msg);
                    }
                });
            }
        });
    }

    /** Used by the list screens; no loading dialog is shown here, so it is the same request. */
    public void enqueueDimissDialog(Activity activity, BaseCallBack<String> callBack) {
        enqueue(activity, callBack);
    }

    public static class Builder {
        private String url;
        private boolean post;
        private boolean json;
        /**
         * Insertion order is kept in both the JSON and the form output. Adding the same key again
         * replaces its earlier value.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        private final MultipartBody.Builder files = new MultipartBody.Builder().setType(MultipartBody.FORM);
        private boolean hasFiles;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder addFile(String key, String fileName, File file) {
            // The file's bytes are read when the request is sent, not here.
            files.addFormDataPart(key, fileName, RequestBody.create(file, FILE_TYPE));
            hasFiles = true;
            return this;
        }

        public Builder json() {
            json = true;
            return this;
        }

        public Builder post() {
            post = true;
            return this;
        }

        public BaseOkHttpClient build() {
            RequestBody body = null;
            // A GET builds no body, and params added with addParam are not sent. Any query values
            // must already be in the url.
            if (post) {
                // json() takes precedence, so files added alongside it are left out of the
                // request.
                if (json) {
                    body = RequestBody.create(JSON.toJSONString(params), JSON_TYPE);
                } else if (hasFiles) {
                    // Params become text parts after the file parts; a null value is sent as the
                    // text "null".
                    for (Map.Entry<String, Object> e : params.entrySet()) {
                        files.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
                    }
                    body = files.build();
                } else {
                    FormBody.Builder form = new FormBody.Builder();
                    for (Map.Entry<String, Object> e : params.entrySet()) {
                        form.add(e.getKey(), String.valueOf(e.getValue()));
                    }
                    body = form.build();
                }
            }
            // When post is true, body is never null here, as OkHttp requires for POST.
            return new BaseOkHttpClient(new Request.Builder().url(url).method(post ? "POST" : "GET", body).build());
        }
    }
}

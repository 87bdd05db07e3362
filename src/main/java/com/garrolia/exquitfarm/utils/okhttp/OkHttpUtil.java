package com.garrolia.exquitfarm.utils.okhttp;

import android.content.Intent;

import com.garrolia.exquitfarm.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Every call to the server. The token travels in the "token" header; an HTTP 401 sends the exit
 * broadcast, which logs the user out.
 */
public class OkHttpUtil {
    private static final String TOKEN_HEADER = "token";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * GET with the bean's public fields (url and nulls left out) as query parameters.
     */
    public static void doGet(BaseRequest req, String token, OkHttpStatusCallBack callBack) {
        HttpUrl.Builder url = HttpUrl.parse(req.url).newBuilder();
        JsonObject fields = new Gson().toJsonTree(req).getAsJsonObject();
        fields.remove("url");
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            url.addQueryParameter(field.getKey(), queryValue(field.getValue()));
        }
        send(new Request.Builder().url(url.build()).get(), token, callBack);
    }

    private static String queryValue(JsonElement value) {
        if (!value.isJsonArray()) return value.getAsString();
        StringBuilder joined = new StringBuilder();
        for (JsonElement item : (JsonArray) value) {
            if (joined.length() > 0) joined.append(',');
            joined.append(item.getAsString());
        }
        return joined.toString();
    }

    public static void doPost(BaseRequest req, String token, OkHttpStatusCallBack callBack) {
        send(new Request.Builder().url(req.url).post(new FormBody.Builder().build()), token, callBack);
    }

    /**
     * POST a JSON body; callBack may be null when the answer does not matter.
     */
    public static void doPostJson(String url, String json, String token, OkHttpStatusCallBack callBack) {
        send(new Request.Builder().url(url).post(RequestBody.create(JSON, json)), token, callBack);
    }

    public static void upFile(BaseRequest req, String token, String name, File file, OkHttpStatusCallBack callBack) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        addFile(body, name, file);
        send(new Request.Builder().url(req.url).post(body.build()), token, callBack);
    }

    public static void upParamAndFile(BaseRequest req, String token, String name, Map<String, File> files,
                                      OkHttpStatusCallBack callBack) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files.values()) addFile(body, name, file);
        send(new Request.Builder().url(req.url).post(body.build()), token, callBack);
    }

    private static void addFile(MultipartBody.Builder body, String name, File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        body.addFormDataPart(name, file.getName(),
                RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
    }

    /**
     * Downloads url into the callback's file, with progress.
     */
    public static void getFile(String url, Callback<File> callBack) {
        send(new Request.Builder().url(url).get(), null, callBack);
    }

    private static <T> void send(Request.Builder builder, String token, final Callback<T> callBack) {
        if (token != null) builder.header(TOKEN_HEADER, token);
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                if (callBack != null) utils.runOnMain(() -> callBack.onError(call, e, 0));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try (Response r = response) {
                    if (r.code() == 401) {
                        utils.runOnMain(() -> BaseApplication.getAppContext().sendBroadcast(
                                new Intent(BaseApplication.getExitsAction())
                                        .setPackage(BaseApplication.getAppContext().getPackageName())));
                    }
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    if (callBack == null) return;
                    final T result = callBack.parseNetworkResponse(r, 0);
                    utils.runOnMain(() -> callBack.onResponse(result, 0));
                } catch (final Exception e) {
                    if (callBack != null) utils.runOnMain(() -> callBack.onError(call, e, 0));
                }
            }
        });
    }
}

package com.garrolia.exquitfarm.utils.okhttp;

import com.zhy.http.okhttp.callback.StringCallback;

/**
 * A request's answer as text, on the main thread; a failed or non-2xx request reaches onError.
 */
public abstract class OkHttpStatusCallBack extends StringCallback {
}

/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), which no registry serves. Sharing hands the
 * link to the QQ app with a plain ACTION_SEND; with no QQ app the listener gets an error.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        String text = params.getString("title", "") + "\n" + params.getString("summary", "")
                + "\n" + params.getString("targetUrl", "");
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage("com.tencent.mobileqq")
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text.trim());
        try {
            activity.startActivity(intent);
            if (listener != null) listener.onComplete(params);
        } catch (ActivityNotFoundException e) {
            if (listener != null) listener.onError(new UiError(-1, "QQ not installed", appId));
        }
    }
}

package com.garrolia.exquitfarm.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.garrolia.exquitfarm.config.Config;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat: scene 0 a chat, 1 the moments.
 */
public class WeChatShareUtil {
    private static WeChatShareUtil instance;
    private final IWXAPI api;

    private WeChatShareUtil(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), Config.WX_APPID, true);
        api.registerApp(Config.WX_APPID);
    }

    public static synchronized WeChatShareUtil getInstance(Activity activity) {
        if (instance == null) instance = new WeChatShareUtil(activity);
        return instance;
    }

    public boolean shareUrl(String url, String title, Bitmap thumb, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}

package com.garrolia.exquitfarm.service;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送 SDK 通信用的服务
 */
public class PushService extends JCommonService {
}

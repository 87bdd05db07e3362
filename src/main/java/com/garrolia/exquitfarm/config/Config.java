/*
 * Gathers app-wide constants: storage directories, message type codes, user-detail strings, share
 * text defaults, page addresses, a request code and numeric message codes. Code elsewhere reads
 * them as static fields, and nothing here computes them.
 */
package com.garrolia.exquitfarm.config;

public class Config {
    /**
     * Both directory paths start and end with '/', so a file name can be appended with no
     * separator added.
     */
    public static final String DIR_CRASH_LOG = "/wisdomFarm/crash/";

    public static final String DIR_CACHE_IMAGE = "/wisdomFarm/image/";

    /**
     * These codes are strings, not ints, so they must be compared with equals.
     */
    public static final String MESSAGE_REGIST = "1";

    public static final String MESSAGE_LOGIN = "2";

    public static final String MESSAGE_MODIFY = "3";

    public static final String WX_APPID = "YOUR_WX_APPID";

    public static final String QQ_APPID = "YOUR_QQ_APPID";

    //默认授权用户的Id
    public static final String userId = "userId";
    /**
     * As with the other user entries, the value is the field's own name spelled out, so the stored
     * string and the field name match.
     */
    public static final String token = "token";
    //用户昵称
    public static final String nickName = "nickname";
    //用户手机号
    public static final String phone = "phone";

    public static final String uuid = "uuid";

    //是否是第一次登录
    public static final String firstLogin = "firstLogin";

    //用户头像地址
    public static final String userHeadUrl = "userHeadUrl";

    //用户职位
    public static final String userPostion = "userPostion";

    public static final String defaultTitle = "精致农服";

    public static final String defaultContent = "开启您的健康生活";

    public static final String defaultUrl = "http://www.farm-service.example/wap/download-jingzhi.html";

    //选择视频或图片请求码
    public static int Request_Code_VideoOrImage = 1001;

    /**
     * event bus 标识码
     */

    //登录或退出后发出的消息
    public static int EventBus_Code_LoginOrExit = 1101;

    //修改用户信息后发出的消息
    public static int EventBus_Code_ModifyUserInfo = 1102;


    //签到成功后，发出刷新signfrag的消息
    public static int EventBus_Code_FrushSign = 1103;

    //通知资讯详情里面的评论信息
    public static int EventBus_Code_CommentInfo = 1104;

    //通知问答详情页，回答详情的改变
    public static int EventBus_Code_CommentQuestion = 1105;

    //提出问题后发出的消息
    public static int EventBus_Code_askQuestion = 1106;

    //添加生产进程
    public static int EventBus_Code_addProcess = 1107;

    //切换到资讯栏目
    public static int EventBus_Code_ToNewsFrag = 1108;

    //通知资讯列表刷新
    public static int EventBus_Code_FrushNewsList = 1109;

    //关闭忘记密码页面
    public static int EventBus_Code_ColseFogetActivity = 1110;

    //读取到未读消息
    public static int EventBus_Code_messageUnread = 1111;

    /**
     * The Request_Code and EventBus_Code ints are 1001 and 1101 to 1112, each distinct, so a new
     * code must not reuse one. They are static but not final, so they are not compile-time
     * constants and cannot serve as switch case labels.
     */
    public static int EventBus_Code_agressOrder = 1112;


    //资料-用户条款
    public static final String REGISTER_AGREEMENT = "http://www.farm-service.example/wap/agreementUser-jingzhi.html";
    //资料-隐私协议
    public static final String REGISTER_PRIVACY = "http://www.farm-service.example/wap/privacy-jingzhi.html";


}

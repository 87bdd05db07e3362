/*
 * Profile update request bound to Url.updateUserInfo. headPic is typed as
 * UploadFileRes.ResultDataBean, so an upload result object can be attached as is, while
 * headPictureurl carries a picture as a plain string.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.bean.res.UploadFileRes;
import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class UpdateUserInfoReq extends BaseRequest{
    public UpdateUserInfoReq() {
        this.url= Url.updateUserInfo;
    }
    public String userName;
    public UploadFileRes.ResultDataBean headPic;
    public String userId;
    public String sex;
    public String headPictureurl;
    public String address;
}

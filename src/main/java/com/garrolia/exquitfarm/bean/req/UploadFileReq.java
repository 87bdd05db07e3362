/*
 * Parameterless request; the constructor only points url at Url.uploadFile.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class UploadFileReq extends BaseRequest{
    public UploadFileReq() {
        this.url= Url.uploadFile;
    }
}

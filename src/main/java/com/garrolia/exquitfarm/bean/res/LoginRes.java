/*
 * Reply to a login. resultData gives the session token and the user's id, phone, name and role
 * name, all read-only.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

/**
 * The login answer: the new token and who signed in.
 */
public class LoginRes extends CommonRes {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        /**
         * The token whose rejection by the server sends the broadcast named by
         * BaseApplication.getExitsAction.
         */
        private String token;
        private String userId;
        private String phone;
        private String userName;
        private String roleName;

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserName() {
            return userName;
        }

        public String getRoleName() {
            return roleName;
        }
    }
}

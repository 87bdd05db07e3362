/*
 * Describes the current user's profile as parsed from a JSON reply. ResultDataBean holds identity,
 * contact, role, sex, address and an integer point total. It is Serializable so the profile can be
 * written out with Java serialization. Its fields are filled only by JSON key name.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.io.Serializable;

public class UserInfoRes extends CommonRes {
    /**
     * A single profile object rather than a list.
     */
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    /**
     * All fields are Strings or an int, so this class is all that serialization needs.
     */
    public static class ResultDataBean implements Serializable {
        private String userId;
        private String userName;
        private String mobile;
        private String headPictureurl;
        private String roleName;
        private String sex;
        private String address;
        /**
         * Stays 0 when the key is missing from the reply.
         */
        private int integral;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHeadPictureurl() {
            return headPictureurl;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getSex() {
            return sex;
        }

        public String getAddress() {
            return address;
        }

        public int getIntegral() {
            return integral;
        }
    }
}

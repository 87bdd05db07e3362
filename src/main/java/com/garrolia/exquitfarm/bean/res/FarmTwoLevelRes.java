/*
 * Holds a response that carries, besides whatever CommonRes provides, a list of entries that each
 * name an item and its parent item by id and name. A caller reads getResultData() and walks the
 * entries, and grouping them by varietiesParentId rebuilds the parent-to-child relation.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.util.List;

public class FarmTwoLevelRes extends CommonRes{


    /**
     * Null until setResultData is called. The getter hands back this same list object, so changes
     * a caller makes to it show up in this response.
     */
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        /**
         * These four fields are typed Object, so any value can be stored in them, and a caller
         * must check the runtime type before casting.
         */
        private Object createTime;
        private Object createtor;
        private Object isValid;
        private Object type;
        private String varietiesId;
        private String varietiesName;
        /**
         * Parent id and parent name are set separately, and nothing here checks that they agree
         * with each other.
         */
        private String varietiesParentId;
        private String varietiesParentName;

        public String getVarietiesId() {
            return varietiesId;
        }

        public void setVarietiesId(String varietiesId) {
            this.varietiesId = varietiesId;
        }

        public String getVarietiesParentId() {
            return varietiesParentId;
        }

        public void setVarietiesParentId(String varietiesParentId) {
            this.varietiesParentId = varietiesParentId;
        }

        public String getVarietiesName() {
            return varietiesName;
        }

        public void setVarietiesName(String varietiesName) {
            this.varietiesName = varietiesName;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getCreatetor() {
            return createtor;
        }

        public void setCreatetor(Object createtor) {
            this.createtor = createtor;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getIsValid() {
            return isValid;
        }

        public void setIsValid(Object isValid) {
            this.isValid = isValid;
        }

        public String getVarietiesParentName() {
            return varietiesParentName;
        }

        public void setVarietiesParentName(String varietiesParentName) {
            this.varietiesParentName = varietiesParentName;
        }
    }
}

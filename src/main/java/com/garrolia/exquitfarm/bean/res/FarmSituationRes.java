/*
 * Reply with one page of market prices. resultData holds the page's rows and the total. Each row
 * is a product with its delivery city, top price and unit, publish date and a trend code. All
 * values are read-only, and prices stay as text.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.util.List;

/**
 * One page of market prices: {list, total}.
 */
public class FarmSituationRes extends CommonRes {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        /**
         * The count of all rows, not just this page's; a total of 45 at 20 rows a page means three
         * pages, the last holding 5.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String productName;
            private String deliverCity;
            /**
             * Kept as text, so no rounding happens; priceUnit holds the unit shown beside it.
             */
            private String maxPrice;
            private String priceUnit;
            private String publishDate;
            /**
             * 1 up, 2 down, 3 flat.
             */
            private int riseOrDescend;

            public String getProductName() {
                return productName;
            }

            public String getDeliverCity() {
                return deliverCity;
            }

            public String getMaxPrice() {
                return maxPrice;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public String getPublishDate() {
                return publishDate;
            }

            /**
             * A value missing from the reply stays 0, which is none of the three trend codes.
             */
            public int getRiseOrDescend() {
                return riseOrDescend;
            }
        }
    }
}

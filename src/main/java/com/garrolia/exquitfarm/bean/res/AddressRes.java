package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.util.List;

/**
 * One level of the region list (provinces, a province's cities or a city's areas), read through a
 * TypeToken of AddressRes&lt;AddressBean&gt;.
 */
public class AddressRes<T> extends CommonRes {
    private List<T> resultData;

    public List<T> getResultData() {
        return resultData;
    }
}

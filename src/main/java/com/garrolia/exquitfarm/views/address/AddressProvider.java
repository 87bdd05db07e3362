package com.garrolia.exquitfarm.views.address;

import java.util.List;

/**
 * Supplies BottomDialog's three levels. Each level is asked with the name of the entry chosen
 * above it; sending null or an empty list ends the choice at the level above.
 */
public interface AddressProvider {
    void provideProvinces(AddressReceiver<AddressBean> addressReceiver);

    void provideCitiesWith(String provinceName, AddressReceiver<AddressBean> addressReceiver);

    void provideCountiesWith(String cityName, AddressReceiver<AddressBean> addressReceiver);

    interface AddressReceiver<T> {
        void send(List<T> data);
    }
}

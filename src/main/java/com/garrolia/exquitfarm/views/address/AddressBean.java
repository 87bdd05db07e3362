package com.garrolia.exquitfarm.views.address;

/**
 * One entry of a level of BottomDialog (a province, a city, a crop group, a crop...); other holds
 * what the caller wants to keep with it.
 */
public class AddressBean {
    private String id;
    private String name;
    private String other;

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOther(String other) {
        this.other = other;
    }
}

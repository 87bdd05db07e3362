package com.garrolia.exquitfarm.utils;

/**
 * An EventBus message: one of Config's EventBus codes, with optional data.
 */
public class EventBean<T> {
    private int eventCode;
    private T data;

    public EventBean(int eventCode) {
        this.eventCode = eventCode;
    }

    public EventBean(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}

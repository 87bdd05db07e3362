package com.garrolia.exquitfarm.utils.okhttp;

/**
 * A request bean: url is where it goes; its other public fields are what it sends.
 */
public class BaseRequest {
    public String url;
}

/*
 * Carries a payment result to the caller, with a code, a message and a url.
 */
package com.priterel.paylibrary.impl;

/**
 * A payment's result as the caller reads it: code, message and a url.
 */
public class InitiaPayResultIml {

    public int code;
    public String msg;
    public String url;

    public InitiaPayResultIml(int code, String msg, String url) {
        this.code = code;
        this.msg = msg;
        this.url = url;
    }
}

/*
 * Carries one pay-server result to a callback. A failed call gives code -1 with the exception
 * text, and an answer that isn't readable JSON gives the HTTP status with the raw body. Otherwise
 * it holds the answer's own code and msg with the whole object.
 */
package com.priterel.paylibrary.http;

import com.google.gson.JsonObject;

/**
 * One answer of the pay server: its code and message, and the whole answer as data.
 */
public class InitiaHttpResult {

    public int code;
    public String msg;
    public JsonObject data;

    public InitiaHttpResult(int code, String msg, JsonObject data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonObject getData() {
        return data;
    }
}

/*
 * Wraps the JSON object that becomes one request body; callers add fields to it before sending.
 */
package com.priterel.paylibrary.http;

import com.google.gson.JsonObject;

/**
 * The fields of one request to the pay server.
 */
public class InitiaRequestParams {

    public JsonObject requestParams = new JsonObject();

    public JsonObject getRequestParams() {
        // Returns the held object itself, so changes through it go into the request.
        return requestParams;
    }
}

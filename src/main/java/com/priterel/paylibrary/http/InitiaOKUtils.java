/*
 * Sends JSON POST requests to the pay server through one shared OkHttp client. sendInitiaData
 * serializes the params, enqueues the call, turns whatever comes back into an InitiaHttpResult,
 * and hands it to deliver. deliver posts the callback to the main looper, so callers may update
 * views directly. Network errors, unreadable answers and good answers all reach the callback, each
 * with a different code.
 */
package com.priterel.paylibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priterel.paylibrary.interfaces.InitiaOKResponseCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts requests to the pay server and hands each answer, a failed call too, to its callback on
 * the main thread.
 */
public class InitiaOKUtils {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created lazily by getInstance under the class lock, so concurrent first calls still get one
     * object.
     */
    public static InitiaOKUtils instance;

    /**
     * One client for all calls, so OkHttp's connection pool and dispatcher are shared.
     */
    public OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper when the instance is built, so callbacks always run on the UI
     * thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized InitiaOKUtils getInstance() {
        if (instance == null) {
            instance = new InitiaOKUtils();
        }
        return instance;
    }

    public void sendInitiaData(String url, InitiaRequestParams params, final InitiaOKResponseCallBack callBack) {
        // The params are serialized at this point; fields added afterwards don't reach this
        // request.
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, params.getRequestParams().toString()))
                .build();
        // enqueue runs the call on OkHttp's own threads and returns at once.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures, such as an unreachable host or a timeout, get code -1, the
                // exception text as msg and no data.
                deliver(callBack, new InitiaHttpResult(-1, e.toString(), null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string for both branches
                // below.
                String body = response.body().string();
                try {
                    JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                    // On success, data is the whole answer with code and msg included. The HTTP
                    // status is ignored here: a 500 whose body is {"code":5,"msg":"x"} gives code
                    // 5.
                    deliver(callBack, new InitiaHttpResult(answer.get("code").getAsInt(), answer.get("msg").getAsString(), answer));
                } catch (RuntimeException e) {
                    // Covers a body that isn't JSON, isn't an object, or has a missing or
                    // non-primitive code or msg. An HTML error page with status 502, for example,
                    // gives code 502 with the page as msg.
                    deliver(callBack, new InitiaHttpResult(response.code(), body, null));
                }
            }
        });
    }

    public void deliver(final InitiaOKResponseCallBack callBack, final InitiaHttpResult result) {
        // Posting rather than calling directly keeps the callback off OkHttp's worker thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(result);
            }
        });
    }
}

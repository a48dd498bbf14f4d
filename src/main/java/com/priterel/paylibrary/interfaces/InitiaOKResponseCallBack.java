/*
 * Receives each pay-server result, which InitiaOKUtils delivers on the main thread.
 */
package com.priterel.paylibrary.interfaces;

import com.priterel.paylibrary.http.InitiaHttpResult;

public interface InitiaOKResponseCallBack {
    void onResponse(InitiaHttpResult result);
}

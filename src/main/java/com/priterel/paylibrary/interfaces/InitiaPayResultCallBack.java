package com.priterel.paylibrary.interfaces;

import com.priterel.paylibrary.impl.InitiaPayResultIml;

/**
 * What the caller of the pay dialog is told.
 */
public interface InitiaPayResultCallBack {
    /** Paid: code 200. */
    void onSuccess(InitiaPayResultIml result);

    /** Left with Back: code 300. */
    void onCancle(InitiaPayResultIml result);
}

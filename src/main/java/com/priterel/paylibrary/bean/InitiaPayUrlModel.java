/*
 * Maps the pay server's create answer; data is null when the answer has no data field.
 */
package com.priterel.paylibrary.bean;

/**
 * The pay server's answer to a create call.
 */
public class InitiaPayUrlModel {

    public PayOrder data;

    public class PayOrder {
        public String orderid;
    }
}

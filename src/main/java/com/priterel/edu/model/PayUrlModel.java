/*
 * Holds a response whose data carries a qrcode string and a unicode string.
 */
package com.priterel.edu.model;

public class PayUrlModel {

    public int code;
    public String msg;
    public int cost;
    public PayQRInfo data;

    public class PayQRInfo {
        public String qrcode;
        public String unicode;
    }

}

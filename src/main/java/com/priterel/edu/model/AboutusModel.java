/*
 * Holds a response with the status fields code, msg, cost and expire, plus one nested payload
 * carrying a single text string.
 */
package com.priterel.edu.model;

public class AboutusModel {

    public int code;
    public String msg;
    public int cost;
    public int expire;
    public AgreementData data;

    public class AgreementData {
        public String privacyagt;
    }

}

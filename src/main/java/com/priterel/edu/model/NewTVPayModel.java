/*
 * Holds a response that uses errorCode and errorMessage in place of code and msg, with two URL
 * strings in data.
 */
package com.priterel.edu.model;

public class NewTVPayModel {

    public int errorCode;
    public String errorMessage;
    public NewTVData data;

    public class NewTVData{
        public String code_url;
        public String qrcode_url;
    }
}

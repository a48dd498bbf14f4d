/*
 * Holds a response whose data gives qqurl, wxurl, unicode and privilege strings beside the status
 * fields.
 */
package com.priterel.edu.model;

public class LoginUrlModel {

    public int code;
    public String msg;
    public int cost;
    public LoginInfo data;

    public class LoginInfo {
        public String qqurl;
        public String wxurl;
        public String unicode;
        public String privilege;
    }

}

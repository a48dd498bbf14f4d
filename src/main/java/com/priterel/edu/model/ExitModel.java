/*
 * Holds a response whose data carries a scan_text and scan_url pair next to the status fields.
 */
package com.priterel.edu.model;

public class ExitModel{

    public int code;
    public String msg;
    public int cost;
    public int expire;
    public Exit data;

    public class Exit {
        public String scan_text;
        public String scan_url;
    }
}

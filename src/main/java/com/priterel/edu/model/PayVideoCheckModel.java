/*
 * Holds a response whose data has an int paymode, a gradelist of strings, and curtime, duration,
 * free and count kept as Strings.
 */
package com.priterel.edu.model;

import java.util.ArrayList;

public class PayVideoCheckModel {
    public int code;
    public String msg;
    public int cost;
    public int expire;
    public CheckData data;

    public class CheckData {
        public int paymode;
        public String curtime;
        public String duration;
        public ArrayList<String> gradelist;
        public String free;
        public String count;
    }
}

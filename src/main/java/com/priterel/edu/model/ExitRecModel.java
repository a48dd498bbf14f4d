/*
 * Holds a response whose data pairs a txt string with a list of ExitItem entries.
 */
package com.priterel.edu.model;

import java.util.ArrayList;

public class ExitRecModel {

    public int code;
    public String msg;
    public int cost;
    public int expire;
    public ExitRec data;

    public class ExitRec{
        public String txt;
        public ArrayList<ExitItem> items;
    }

    /**
     * Every ExitItem field, including islogin and id, is a String, so callers compare text rather
     * than booleans or numbers.
     */
    public class ExitItem{
        public String name;
        public String pic;
        public String intent_type;
        public String intent_value;
        public String id;
        public String islogin;
    }
}
